/*
 * Renders the persona summary step of character creation and submits the request from it. A single
 * MutableState holding the CreateInfluencerRequest is shared by all sections: the roleplay switch
 * writes to it, attribute cards read from it, and two derived states are recomputed from it. The
 * first derived state decides whether the scenarios entry shows; the second decides whether the
 * continue button is enabled. Attribute cards never edit values themselves; they only report an
 * attribute and an optional index through navToEditAttrPage. On continue, a coroutine runs the
 * supplied suspend creator while a loading dialog is up, then passes any non-null result to
 * onNext.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.wrapPersonaType as toPersonaAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.wrapPluralAttr as toPluralAttr
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.chats.filter.LoadingDialog
import dialog.MessageDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import app.navigation.createIntent as createActivityIntent
import app.ui.theme.AppColors
import app.ui.theme.ButtonStyle
import theme.text.BodyText
import theme.text.LabelText
import theme.text.TitleText
import widget.StyledButton
import com.lorvavio.android.vaib.http.model.createinfluencer.PersonaType as PT

/**
 * Attributes shown in the required section. Every value is true, so when merged into the continue
 * check each of them is always a candidate for validation, subject only to its own isRequired.
 */
private val mandatoryAttrs: ImmutableMap<MixedAttr, Boolean> =
    listOf<MixedAttr>(
        PT.Intro.toPersonaAttr(),
        PT.UnifiedPersonality.toPersonaAttr(),
        PluralAttr.Tags.toPluralAttr(),
    ).associateWith { true }.toImmutableMap()

// Optional attributes with their visibility; the scenarios entry follows the roleplay switch
private val attrDefaults: PersistentMap<MixedAttr, Boolean> =
    persistentMapOf(
        PluralAttr.RoleplayScenarios.toPluralAttr() to false,
        PluralAttr.RoleplayFirstMessages.toPluralAttr() to true,
        PT.UnifiedExampleDialogues.toPersonaAttr() to true,
    )

/**
 * Hosts the scrollable summary above a fixed continue button. The summary takes all leftover
 * height through weight(1f), so the button stays pinned at the bottom however long the attribute
 * list grows.
 */
@Composable
fun PersonaSummaryPage(
    provideInfluencerAvatar: @Composable () -> CoilRequestSrc,
    provideCreateInfluencerRequestState: @Composable () -> MutableState<CreateInfluencerRequest>,
    provideInfluencerUpdate: () -> FeaturesResponse.InfluencerUpdate,
    navToEditAttrPage: (MixedAttr, index: Int?) -> Unit,
    createInfluencer: () -> (suspend () -> Influencer?),
    onNext: (Influencer) -> Unit,
) {
    PageEventTracker(EventPageKind.CreateInfluencerPersona)

    // Shadows the parameter so every edit tap is tracked first. Inside the lambda the name still
    // resolves to the parameter, because a Kotlin local is not in scope in its own initializer;
    // this means the call does not recurse.
    val navToEditAttrPage =
        { attr: MixedAttr, index: Int? ->
            AnalyticsTracker.track(TrackingEvent.EditCharacterCardEditAttributeButtonClicked(attr))
            navToEditAttrPage(attr, index)
        }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 54.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same MutableState instance is passed down to every section, so a write from the
        // roleplay switch is seen by both derived states below.
        val state = provideCreateInfluencerRequestState()
        // PersistentMap.put returns a new map and leaves attrDefaults unchanged, so only the
        // scenarios flag ever differs from the defaults. It is recomputed whenever state.value
        // changes, and the structural policy skips recomposition when the resulting map is equal
        // to the previous one.
        val attrFlags by remember {
            derivedStateOf(structuralEqualityPolicy()) {
                attrDefaults.put(
                    PluralAttr.RoleplayScenarios.toPluralAttr(),
                    state.value.roleplayEnabled,
                )
            }
        }
        // attrFlags is passed in as the optional section's map, so toggling roleplay shows or
        // hides the scenarios card without any other wiring.
        AllInfos(provideInfluencerAvatar, state, provideInfluencerUpdate, attrFlags, Modifier.weight(1f), navToEditAttrPage)
        Spacer(Modifier.height(24.dp))
        // Drives LoadingDialog below; it is set only inside the click coroutine.
        val showLoading = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // Merges both maps, keeps entries whose attribute is required and whose flag is true, then
        // checks that each one has content. A persona attribute passes when its text is not blank.
        // A plural attribute passes when at least one element is not blank. Example: with roleplay
        // off, the scenarios flag is false, so scenarios is skipped even if it is required; with
        // roleplay on and scenarios equal to [" "], the check fails. An empty filtered set makes
        // all() return true.
        val isNextEnable by remember {
            derivedStateOf(structuralEqualityPolicy()) {
                (mandatoryAttrs + attrFlags)
                    .filter { it.key.isRequired && it.value }
                    .all { (attr, _) ->
                        when (attr) {
                            is MixedAttr.PersonaType -> state.value.get(attr.personaType).isNotBlank()
                            is MixedAttr.PluralAttr ->
                                state.value.get(attr.pluralAttr).run { isNotEmpty() && any { it.isNotBlank() } }
                        }
                    }
            }
        }
        StyledButton(
            style = ButtonStyle.Primary,
            onClick = {
                coroutineScope.launch {
                    // Set before the network call so the dialog appears immediately.
                    showLoading.value = true
                    try {
                        // createInfluencer returns a suspend function, which is then invoked; a
                        // null result leaves the user on this page with no navigation.
                        createInfluencer().invoke()?.let(onNext)
                    } finally {
                        // Runs in finally, so the dialog is dismissed even when creation throws or
                        // the scope is cancelled.
                        showLoading.value = false
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isNextEnable,
        ) {
            Text(stringResource(R.string.continue_), style = BodyText.strong)
        }
        // LoadingDialog receives the same state object, so its visibility follows the flag set in
        // the click handler.
        LoadingDialog(showLoading, R.string.creating_character)
    }
}

/**
 * Lays out the scrollable part: the main info row, the guide button, the roleplay switch, then the
 * required and optional attribute sections. The three lambdas built here read state.value only
 * when a card invokes them, so cards see the latest request.
 */
@Composable
private fun AllInfos(
    provideAvatar: @Composable () -> CoilRequestSrc,
    state: MutableState<CreateInfluencerRequest>,
    provideInfluencerUpdate: () -> FeaturesResponse.InfluencerUpdate,
    attrFlags: ImmutableMap<MixedAttr, Boolean>,
    modifier: Modifier,
    navToEditAttrPage: (MixedAttr, Int?) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gives a single display string per attribute. For plural attributes only the first
        // element is used, or an empty string when the list is empty, which the long text card
        // then treats as having no text.
        val attrValueText =
            { attr: MixedAttr ->
                when (attr) {
                    is MixedAttr.PersonaType -> state.value.get(attr.personaType)
                    is MixedAttr.PluralAttr -> state.value.get(attr.pluralAttr).firstOrNull().orEmpty()
                }
            }
        // Copied into an ImmutableList so the tag card receives a stable parameter type.
        val provideInfluencerTags = { state.value.tagList.toImmutableList() }
        // Wraps a persona value in a one-element list, so callers can treat both kinds uniformly.
        // A blank persona value still yields a list of size one.
        val attrValue2Values =
            { attr: MixedAttr ->
                when (attr) {
                    is MixedAttr.PersonaType -> listOf(state.value.get(attr.personaType)).toImmutableList()
                    is MixedAttr.PluralAttr -> state.value.get(attr.pluralAttr).toImmutableList()
                }
            }
        // The request is supplied as a lambda so the preview dialogs read the current value when
        // they open.
        SectionMainInfo(provideAvatar) { state.value }
        Spacer(Modifier.height(24.dp))
        ButtonGuide()
        Spacer(Modifier.height(24.dp))
        // Replaces the whole request with a copy rather than mutating it, which is what makes both
        // derived states in PersonaSummaryPage recompute.
        SectionRoleplayEnabled(state.value.roleplayEnabled) {
            state.value = state.value.copy(roleplayEnabled = it)
        }
        Spacer(Modifier.height(24.dp))
        // For the required section, every key is required, so SectionAttrs marks the title with an
        // asterisk and passes enabled = false to its cards.
        SectionAttrs(
            R.string.all_req_infos,
            mandatoryAttrs,
            attrValueText,
            provideInfluencerTags,
            attrValue2Values,
            provideInfluencerUpdate,
            navToEditAttrPage,
        )
        Spacer(Modifier.height(24.dp))
        // The optional section uses the roleplay-dependent flags, so a false flag hides the
        // matching card through AnimatedVisibility.
        SectionAttrs(
            R.string.all_opt_infos,
            attrFlags,
            attrValueText,
            provideInfluencerTags,
            attrValue2Values,
            provideInfluencerUpdate,
            navToEditAttrPage,
        )
    }
}

/**
 * Shows the avatar next to two buttons that each open a dialog over the current request.
 */
@Composable
private fun SectionMainInfo(
    provideAvatar: @Composable () -> CoilRequestSrc,
    provideRequest: () -> CreateInfluencerRequest,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, the 102dp image, so the button
    // column's fillMaxHeight and the two weight(1f) buttons split exactly that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        val painterPlaceholder = painterResource(R.drawable.create_char_placeholder)
        // The same placeholder painter is used while loading, on error, and when the data is null,
        // so the slot never shows as empty.
        AsyncImage(
            model = provideAvatar().data,
            contentDescription = null,
            modifier = Modifier
                .size(102.dp)
                .clip(RoundedCornerShape(10.dp)),
            placeholder = painterPlaceholder,
            error = painterPlaceholder,
            fallback = painterPlaceholder,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each dialog owns its own visibility flag; the button only sets the flag to true, and
            // the dialog receives the state so it can reset it.
            val showPreviewAndUse = remember { mutableStateOf(false) }
            ButtonEye(
                R.string.view_as_character,
                Modifier.weight(1f)
            ) { showPreviewAndUse.value = true }
            CharacterPreviewDialog(showPreviewAndUse, provideRequest)
            val showDetails = remember { mutableStateOf(false) }
            ButtonEye(
                R.string.view_persona_details,
                Modifier.weight(1f)
            ) { showDetails.value = true }
            PersonaDetailsDialog(showDetails, provideRequest)
        }
    }
}

/**
 * Renders one titled group of attribute cards, choosing a card per attribute by its type. The map
 * value is the card's visibility flag.
 */
@Composable
private fun SectionAttrs(
    @StringRes titleRes: Int,
    attrFlags: ImmutableMap<MixedAttr, Boolean>,
    attrValueText: (MixedAttr) -> String,
    tags: () -> ImmutableList<String>,
    attrValueList: (MixedAttr) -> ImmutableList<String>,
    provideInfluencerUpdate: () -> FeaturesResponse.InfluencerUpdate,
    navToEditAttrPage: (MixedAttr, Int?) -> Unit,
) {
    // True for an empty map as well. When true, the title gets an asterisk and the individual long
    // text and plural cards get enabled = false. As a result, in an all-required section the
    // per-card asterisks are suppressed in favour of the one on the title.
    val allRequired = attrFlags.all { it.key.isRequired }
    SectionTitle(titleRes = titleRes, isRequired = allRequired)
    Spacer(Modifier.height(8.dp))
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each branch yields either a composable call (Unit) or null; only null triggers the elvis
        // fallback below, so a branch that returns Unit never also draws a long text card.
        attrFlags.forEach { (attr, enabled) ->
            // Attributes without a dedicated card fall back to a long text card
            when (attr) {
                is MixedAttr.PersonaType ->
                    when (attr.personaType) {
                        // These yield null, so they are drawn by the fallback AttrLongText. That
                        // fallback is not wrapped in AnimatedVisibility, so it shows regardless of
                        // the flag value.
                        PT.Intro,
                        PT.UnifiedPersonality,
                        -> null

                        // The card's enabled state comes from whether the dialogue text is
                        // non-blank, not from the section flag; the flag only controls visibility.
                        PT.UnifiedExampleDialogues ->
                            AnimatedVisibility(enabled) {
                                AttrExampleDialogue(
                                    attrValueText(attr).isNotBlank(),
                                ) { navToEditAttrPage(it, null) }
                            }
                    }

                is MixedAttr.PluralAttr ->
                    when (attr.pluralAttr) {
                        // The tag list is read through tags(), not through attrValueText, so all
                        // tags are shown rather than only the first.
                        PluralAttr.Tags ->
                            AnimatedVisibility(enabled) {
                                AttrTags(tags()) { navToEditAttrPage(it, null) }
                            }

                        // Shown only when the feature response allows at least one scenario;
                        // enabled here is !allRequired, which is true in the optional section.
                        PluralAttr.RoleplayScenarios -> {
                            val count = provideInfluencerUpdate().maxMultipleScenarios
                            if (count > 0) {
                                AnimatedVisibility(enabled) {
                                    AttrPluralText(
                                        attr = attr,
                                        values = attrValueList(attr),
                                        enabled = !allRequired,
                                        maxSelections = count,
                                        title = stringResource(R.string.events_scenario),
                                        hint = stringResource(R.string.events_scenario_hint),
                                    ) { requestAttr, index ->
                                        navToEditAttrPage(requestAttr, index)
                                    }
                                }
                            }
                            // Returns Unit explicitly so this branch is non-null even when count
                            // is 0; otherwise the elvis would draw a long text card for scenarios.
                            Unit
                        }

                        // Falls back to the long text card, which shows only the first message
                        // through attrValueText.
                        PluralAttr.RoleplayFirstMessages -> null
                    }
            } ?: AttrLongText(attr, attrValueText(attr), !allRequired) { navToEditAttrPage(it, null) }
        }
    }
}

/**
 * Two mutually exclusive buttons: one is selected when roleplayEnabled is false, the other when it
 * is true. Each passes its fixed value to the callback.
 */
@Composable
private fun SectionRoleplayEnabled(
    roleplayEnabled: Boolean,
    navToEditAttrPage: (Boolean) -> Unit,
) {
    SectionTitle(R.string.roleplay_longterm, false)
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ButtonRoleplaySelect(R.string.disable_roleplay, !roleplayEnabled, modifier = Modifier.weight(1f)) {
            navToEditAttrPage(false)
        }
        ButtonRoleplaySelect(R.string.enable_roleplay, roleplayEnabled, modifier = Modifier.weight(1f)) {
            navToEditAttrPage(true)
        }
    }
}

/**
 * Appends an asterisk when isRequired, for example "Title*".
 */
@Composable
private fun SectionTitle(
    @StringRes titleRes: Int,
    isRequired: Boolean,
) {
    Text(
        stringResource(titleRes) + if (isRequired) "*" else "",
        style = TitleText.strong,
    )
}

/**
 * Bordered, padded card container used by every attribute card except the scenario entries. The
 * clickable modifier comes before padding, so the whole card including its padding reacts to taps,
 * and it is added only when onClick is non-null.
 */
@Composable
private fun AttrBaseCard(
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppColors.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .border(1.dp, colors.border, RoundedCornerShape(10.dp))
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * A single-row card that always navigates on tap. When enabled is true it shows the supplied
 * content at the trailing side; otherwise it shows the "not required" label in the same place,
 * pushed right by the weighted spacer.
 */
@Composable
private fun AttrBaseNonText(
    attr: MixedAttr,
    enabled: Boolean,
    navToEditAttrPage: (MixedAttr) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    AttrBaseCard(
        onClick = { navToEditAttrPage(attr) },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(stringResource(attr.nameRes), style = BodyText.strong)
            if (enabled) {
                Spacer(Modifier.weight(1f))
                content()
            } else {
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.not_required),
                    style = BodyText.strong,
                )
            }
        }
    }
}

/**
 * The content slot is empty, so an enabled card shows only the attribute name and a disabled one
 * shows the "not required" label. The incoming attr is ignored in favour of the local one, which
 * is the same attribute.
 */
@Composable
private fun AttrExampleDialogue(
    enabled: Boolean,
    navToEditAttrPage: (MixedAttr) -> Unit,
) {
    val attr = PT.UnifiedExampleDialogues.toPersonaAttr()
    AttrBaseNonText(
        attr = attr,
        enabled = enabled,
        navToEditAttrPage = { navToEditAttrPage(attr) },
    ) {}
}

/**
 * The card counts as filled when at least one tag is non-blank. In that case the tags scroll
 * horizontally as pill chips; otherwise the "not required" label is shown.
 */
@Composable
private fun AttrTags(
    tags: ImmutableList<String>,
    navToEditAttrPage: (MixedAttr) -> Unit,
) {
    val attr = PluralAttr.Tags.toPluralAttr()
    val enabled = tags.isNotEmpty() && tags.any { it.isNotBlank() }
    AttrBaseNonText(
        attr = attr,
        enabled = enabled,
        navToEditAttrPage = navToEditAttrPage,
    ) {
        val colors = AppColors.current
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each tag, blank ones included, becomes a chip once at least one tag is non-blank.
            items(tags) {
                Text(
                    text = it,
                    modifier =
                        Modifier
                            .background(colors.primary, CircleShape)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                    style = BodyText.regular,
                )
            }
        }
    }
}

/**
 * Lists the values of a plural attribute as numbered, editable entries with a capped "add new"
 * action. A limit dialog explains the cap when it is reached.
 */
@Composable
private fun AttrPluralText(
    attr: MixedAttr,
    values: ImmutableList<String>,
    enabled: Boolean,
    maxSelections: Int = 1,
    title: String? = null,
    hint: String? = null,
    navToEditAttrPage: (MixedAttr, index: Int?) -> Unit,
) {
    // Returns before any state is remembered, so with a cap of 0 or less neither the card nor the
    // limit dialog is composed.
    if (maxSelections <= 0) return
    val showLimitDialog = remember { mutableStateOf(false) }
    // The card itself is clickable only when there are no values; it then asks to edit with a null
    // index. Once values exist, taps go to the individual entries instead.
    AttrBaseCard(
        onClick =
            if (values.isEmpty()) {
                { navToEditAttrPage(attr, null) }
            } else {
                null
            },
    ) {
        val hasValues = values.isNotEmpty()
        val name = stringResource(attr.nameRes)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = name + if (enabled && attr.isRequired) "*" else "",
                style = BodyText.strong,
            )
            Spacer(Modifier.weight(1f))
            if (hasValues) {
                // With a cap of 1, the add action is never shown, so the single existing entry can
                // only be edited.
                if (maxSelections > 1) {
                    Text(
                        text = stringResource(R.string.add_new_secnario),
                        modifier =
                            Modifier.clickable {
                                // The next index is the current size. Example with a cap of 3:
                                // size 2 navigates with index 2, while size 3 opens the limit
                                // dialog instead.
                                if (values.size < maxSelections) {
                                    navToEditAttrPage(attr, values.size)
                                } else {
                                    showLimitDialog.value = true
                                }
                            },
                        style = BodyText.strong,
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.not_required),
                    style = BodyText.strong,
                )
            }
        }
        if (hasValues) {
            Spacer(Modifier.height(16.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Entries are titled from 1, for example "Name #1", while the index passed back
                // stays zero-based. Only the first entry gets the active badge.
                values.forEachIndexed { index, value ->
                    AttrPluralTextCard(
                        title = "$name #${index + 1}",
                        text = value,
                        enabled = index == 0,
                    ) { navToEditAttrPage(attr, index) }
                }
            }
        }
    }
    // Uses title and hint as the dialog text; dismissing resets the flag, so the next tap at the
    // limit shows it again.
    MessageDialog(
        showLimitDialog,
        title,
        hint,
        stringResource(R.string.got_it),
        onDismiss = { showLimitDialog.value = false },
    )
}

/**
 * Shows an attribute name and, when non-blank, its text in a capped scrolling box. The whole card
 * navigates to the editor on tap.
 */
@Composable
private fun AttrLongText(
    attr: MixedAttr,
    text: String,
    enabled: Boolean,
    navToEditAttrPage: (MixedAttr) -> Unit,
) {
    val colors = AppColors.current
    // An asterisk is shown only when the card is enabled and the attribute is required, so it is
    // absent in the all-required section.
    val enabledRequired = enabled && attr.isRequired
    AttrBaseCard(
        onClick = {
            navToEditAttrPage(attr)
        },
    ) {
        val hasText = text.isNotBlank()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(attr.nameRes) + if (enabledRequired) "*" else "",
                style = BodyText.strong,
            )
            if (!hasText) {
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.not_required),
                    style = BodyText.strong,
                )
            }
        }
        if (hasText) {
            Spacer(Modifier.height(8.dp))
            // The 100dp cap comes before verticalScroll, so longer text scrolls inside the box
            // instead of growing the card; padding comes after the scroll, so it sits inside the
            // scrolled content.
            Text(
                text = text,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 100.dp)
                        .background(colors.surface.copy(.25f), RoundedCornerShape(10.dp))
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                style = BodyText.regular,
            )
        }
    }
}

/**
 * A tappable entry for one plural value. It shows the title, an optional "active" badge and an
 * edit label, then the value clipped to three lines with an ellipsis.
 */
@Composable
private fun AttrPluralTextCard(
    title: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppColors.current
    // Uses the Material3 Card overload that takes onClick, so the whole card is the tap target for
    // editing this index.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(10.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = colors.surface.copy(.25f),
                contentColor = colors.text,
            ),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, style = BodyText.regular)
                if (enabled) {
                    Text(
                        text = stringResource(R.string.active),
                        modifier =
                            Modifier
                                .background(colors.primary, CircleShape)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                        style = LabelText.compact.copy(fontSize = 8.sp),
                    )
                }
                Spacer(Modifier.weight(1f))
                Text(text = stringResource(R.string.edit), style = BodyText.regular)
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = text,
                style = BodyText.regular,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Full-width outlined button with a label and an eye icon. Callers pass a weighted modifier to
 * share height.
 */
@Composable
private fun ButtonEye(
    @StringRes textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = AppColors.current
    val border = BorderStroke(1.dp, colors.border)
    val shape = RoundedCornerShape(10.dp)
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = colors.highlight.copy(alpha = 0.1f),
            contentColor = colors.text,
        )
    val elevation = ButtonDefaults.buttonElevation()
    val contentPadding = ButtonDefaults.ContentPadding
    val interactionSource = remember { MutableInteractionSource() }
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = buttonColors,
        elevation = elevation,
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        Text(text = stringResource(textRes), style = BodyText.strong)
        // The weighted spacer pushes the icon to the trailing edge of the button's row content.
        Spacer(Modifier.weight(1f))
        Icon(
            painterResource(R.drawable.ic_eye),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * Tracks the click, then opens ChatWebActivity with a fixed guide address and no first parameter,
 * using the composition's context to start it.
 */
@Composable
private fun ButtonGuide() {
    val colors = AppColors.current
    val context = LocalContext.current
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = colors.accent,
            contentColor = colors.text,
        )
    val shape = RoundedCornerShape(10.dp)
    val contentPadding = PaddingValues(start = 16.dp, top = 14.dp, end = 20.dp, bottom = 14.dp)
    val elevation = ButtonDefaults.buttonElevation()
    val interactionSource = remember { MutableInteractionSource() }
    Button(
        onClick = {
            AnalyticsTracker.track(TrackingEvent.EditCharacterCardBotCreationGuideButtonClicked)
            context.startActivity(
                createActivityIntent(
                    context,
                    ChatWebActivity::class,
                    ChatWebActivity.Params(null, "https://guide.example/create-character/guide"),
                ),
            )
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        colors = buttonColors,
        elevation = elevation,
        shape = shape,
        border = null,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        Text(text = stringResource(R.string.create_character_guide), style = BodyText.strong)
    }
}

/**
 * Toggle-style button: filled with the primary colour when selected, transparent otherwise.
 */
@Composable
private fun ButtonRoleplaySelect(
    @StringRes textRes: Int,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = AppColors.current
    val shape = RoundedCornerShape(10.dp)
    // Shadows the parameter to add the outline through the modifier, which is why Button's own
    // border is set to null.
    val modifier =
        modifier
            .border(1.dp, colors.border, shape)
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = if (selected) colors.primary else Color.Transparent,
            contentColor = colors.text,
        )
    val elevation = ButtonDefaults.buttonElevation()
    val interactionSource = remember { MutableInteractionSource() }
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        colors = buttonColors,
        elevation = elevation,
        shape = shape,
        border = null,
        contentPadding = PaddingValues(16.dp),
        interactionSource = interactionSource,
    ) {
        Text(
            text = stringResource(textRes),
            style = BodyText.strong,
        )
    }
}
