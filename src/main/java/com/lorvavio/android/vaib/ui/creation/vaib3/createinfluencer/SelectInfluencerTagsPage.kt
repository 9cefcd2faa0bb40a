/*
 * Shows a full-screen picker where the user chooses up to two tags for an influencer-creation
 * request. SelectInfluencerTagsPage takes the shared request state from its caller, asks
 * CharPropertyInputViewModel to fetch the tag list once, and hands that list to PageContent.
 * PageContent keeps the working selection in its own state, draws the tags as a three-column grid
 * of ItemTag cells, and writes back only when Next is pressed, which calls onConfirm and then
 * onDismiss. ItemTag reports its tag and its current selected flag, and one shared toggle lambda
 * decides whether to add or remove it.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.wrapPluralAttr
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentSet
import app.ui.theme.AppColors
import app.ixdetra.AppTypography
import app.ui.theme.ButtonStyle

@Composable
fun SelectInfluencerTagsPage(
    provideCreateInfluencerRequestState: @Composable () -> MutableState<CreateInfluencerRequest>,
    onDismissRequest: () -> Unit,
) {
    PageEventTracker(EventPageKind.EditCharacterCardEditTag)

    val viewModel: CharPropertyInputViewModel = viewModel()
    // The provider is called during composition, so the state object belongs to the caller, and
    // any assignment through the delegated var below writes straight into that shared
    // MutableState, where the caller sees the new tagList.
    val createInfluencerRequestState = provideCreateInfluencerRequestState()
    var createInfluencerRequest by createInfluencerRequestState

    // initialSelected only seeds the remembered selection inside PageContent, so later changes to
    // the request's tagList do not reset a selection already on screen; the tag flow is collected
    // inside the composable lambda, so new tag lists recompose PageContent.
    PageContent(
        onDismiss = onDismissRequest,
        provideAllTags = { viewModel.tags.collectAsState(EmptyCoroutineContext).value.toImmutableSet() },
        initialSelected = createInfluencerRequest.tagList.toImmutableSet(),
        onConfirm = { selectedTags ->
            createInfluencerRequest =
                createInfluencerRequest.copy(tagList = selectedTags.toList())
        },
    )

    // Keyed on Unit, the fetch starts once when the page enters composition and is not repeated on
    // recomposition; until the view model's tags flow emits, the grid shows whatever value that
    // flow currently holds.
    LaunchedEffect(Unit) {
        viewModel.fetchAllTags()
    }
}

@Composable
private fun PageContent(
    onDismiss: () -> Unit,
    provideAllTags: @Composable () -> ImmutableSet<String>,
    initialSelected: ImmutableSet<String>,
    onConfirm: (ImmutableSet<String>) -> Unit
) {
    val colors = AppColors.current
    // Supplies nameRes for the top bar title and descriptionRes for the text under it.
    val definition = PluralAttr.Tags.wrapPluralAttr()

    Column(
        modifier = Modifier.fillMaxSize()
            .background(colors.background)
            .padding(bottom = 52.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(definition, onDismiss)

        // Description
        Text(
            text = stringResource(definition.descriptionRes),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = AppTypography.Headline.small,
            color = colors.textPrimary
        )

        // Tags grid
        val allTags = provideAllTags().toImmutableList()
        // Remembered with no keys, so it is built from initialSelected only once; the persistent
        // set's add and remove return new sets, and assigning that new instance is what triggers
        // recomposition.
        var selectedTags by remember { mutableStateOf(initialSelected.toPersistentSet()) }
        // The lambda is remembered once but reads and writes the delegated state at call time, so
        // it always sees the current selection; the flag is the tag's state before the tap, so
        // true means remove, e.g. {A, B} with a tap on A gives {B}.
        val onTagSelected = remember {
            { tag: String, selected: Boolean ->
                selectedTags = if (selected) {
                    // Remove from selection
                    selectedTags.remove(tag)
                } else {
                    // Add to selection (only if under limit)
                    when {
                        // Caps the selection at two: with {A, B} selected, tapping C finds size 2,
                        // which is not below 2, so the set is returned unchanged and the tap does
                        // nothing.
                        selectedTags.size < 2 -> selectedTags.add(tag)
                        else -> selectedTags
                    }
                }
            }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each tag string is used as its item key; the list comes from a set, so keys stay
            // unique as the lazy grid requires.
            items(
                count = allTags.size,
                key = { index -> allTags[index] },
                contentType = { null }
            ) { index ->
                val tag = allTags[index]
                ItemTag(
                    text = tag,
                    selected = selectedTags.contains(tag),
                    onTagSelected = onTagSelected
                )
            }
        }

        // Next Button
        val buttonStyle = ButtonStyle.Primary
        // Next stays disabled while nothing is selected, so this button never passes an empty set
        // to onConfirm.
        val enabled = selectedTags.isNotEmpty()
        val interactionSource = remember { MutableInteractionSource() }
        // The pressed flag feeds the style's button colors, so the button changes colour while it
        // is held down.
        val isPressed = interactionSource.collectIsPressedAsState()
        val buttonColors = AppColors.current
        // onConfirm runs before onDismiss so the request is updated before the page is closed.
        Button(
            onClick = {
                onConfirm(selectedTags)
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(50),
            elevation = ButtonDefaults.buttonElevation(),
            enabled = enabled,
            colors = buttonStyle.buttonColors(isPressed.value),
            border = when (buttonStyle) {
                // With the style fixed to Primary above, this branch is the one taken and the
                // button has no border.
                ButtonStyle.Primary, ButtonStyle.Tertiary -> null
                // Only Secondary draws a one-dp outline, switching to the disabled border colour
                // when nothing is selected.
                ButtonStyle.Secondary -> BorderStroke(
                    1.dp,
                    if (enabled) buttonColors.border else buttonColors.borderDisabled
                )
            },
            contentPadding = ButtonDefaults.ContentPadding,
            interactionSource = interactionSource
        ) {
            Text(text = "Next")
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    definition: MixedAttr,
    onBack: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(definition.nameRes),
                style = AppTypography.Title.medium
            )
        },
        actions = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Outlined.KeyboardArrowLeft, "")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}

/**
 * The cell does not flip its own state; it passes its tag and current selected value to the shared
 * toggle, which enforces the two-tag limit.
 */
@Composable
private fun ItemTag(
    text: String,
    selected: Boolean,
    onTagSelected: (String, wasSelected: Boolean) -> Unit
) {
    val colors = AppColors.current
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = when {
                    // The background colour is the only visual sign that a tag is chosen.
                    selected -> colors.tagSelected
                    else -> colors.tagUnselected
                },
                shape = RoundedCornerShape(4.dp)
            )
            .clickable { onTagSelected(text, selected) }
            .padding(vertical = 9.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.Body.medium
    )
}
