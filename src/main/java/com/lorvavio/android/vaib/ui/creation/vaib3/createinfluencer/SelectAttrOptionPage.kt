/*
 * Renders a page where the user picks one value for a single attribute from a two-column grid,
 * then passes the chosen key to onNext. SelectAttrOptionPage gets its options from provideOptions
 * and keeps the pick as a saveable string key, seeded from the current request. Each option is
 * drawn by OptionView, and a RandomOption cell follows whenever the list is non-empty. The last
 * OptionView reports its measured height into page state, and RandomOption uses that height as its
 * minimum. The button stays disabled until some key is set.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppColors
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme

/**
 * Draws one option cell: a rounded, bordered box filled with the primary color when selected and
 * with a 10% alpha contrast tint otherwise, holding an optional image above the name.
 */
@Composable
private fun OptionView(
    option: AttrOption,
    selected: Boolean,
    onClick: () -> Unit,
    onHeightChange: ((Dp) -> Unit)?,
) {
    val vaibColor = AppColors.current
    val contrastColor = AppColors.contrast

    val density = LocalDensity.current
    val shape = RoundedCornerShape(12.dp)
    // The when is an expression with no else branch, so any new AttrOption kind needs its own
    // padding case here before this compiles.
    val padding = when (option) {
        is AttrOption.CircleImage -> Modifier.padding(18.dp)
        is AttrOption.RectImage -> Modifier.padding(8.dp)
        is AttrOption.PureText -> Modifier.padding(vertical = 40.dp)
        AttrOption.Random -> Modifier
    }

    // The height callback is attached only when one is given, and converts pixels to dp with the
    // current density: 300 px at density 2.0 gives 150.dp. It runs on each global positioning, so
    // it can repeat the same value. The padding comes last, so it sits inside the border, fill and
    // click area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = vaibColor.primary,
                shape = shape,
            )
            .background(
                color = if (selected) vaibColor.primary else contrastColor.copy(alpha = 0.1f),
                shape = shape,
            )
            .clickable(onClick = onClick)
            .then(
                onHeightChange?.let { Modifier.onGloballyPositioned { coordinates -> it(with(density) { coordinates.size.height.toDp() }) } } ?: Modifier)
            .then(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The inner when has no else branch, so CircleImage and RectImage cover every Image kind.
        // A rect image 150.dp wide with an aspect ratio of 1.5 is drawn 100.dp tall.
        if (option is AttrOption.Image) {
            AsyncImage(
                model = option.image.toImageRequest(R.drawable.attr_option_placeholder),
                contentDescription = "image",
                modifier = when (option) {
                    is AttrOption.CircleImage -> Modifier.size(36.dp).clip(CircleShape)
                    is AttrOption.RectImage -> Modifier.fillMaxWidth().aspectRatio(option.imageAspectRatio).clip(shape)
                },
                contentScale = ContentScale.Crop,
            )
        }

        // Every option kind, text-only ones included, shows its displayName, placed below any
        // image.
        Text(
            text = option.displayName,
            textAlign = TextAlign.Center,
            style = AppTypography.HeadingM3S.value,
        )
    }

}

// `selected` tells whether the options are images, `isRandom` whether this option is the current choice.
@Composable
private fun RandomOption(
    selected: Boolean,
    height: Dp,
    isRandom: Boolean,
    onClick: () -> Unit,
) {
    val vaibColor = AppColors.current
    val contrastColor = AppColors.contrast
    // The corner radius is 10.dp here, against 12.dp in OptionView.
    val shape = RoundedCornerShape(10.dp)

    // defaultMinSize lets the cell grow taller than the given height but never be shorter. It
    // starts at Dp.Hairline, so there is practically no minimum until the last option reports its
    // height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = height)
            .border(
                width = 1.dp,
                color = vaibColor.primary,
                shape = shape,
            )
            .background(
                color = if (isRandom) vaibColor.primary else contrastColor.copy(alpha = 0.1f),
                shape = shape,
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this content.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only lists of image options get the text_checked string at 36.sp above the label.
            if (selected) {
                Text(
                    text = stringResource(R.string.text_checked),
                    fontSize = 36.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 20.sp,
                )
            }
            // The label depends only on whether the options are images, not on whether this cell
            // is chosen. isRandom changes only the fill color.
            Text(
                text = stringResource(
                    when (selected) {
                        true -> R.string.u_attr_option_selected
                        else -> R.string.u_attr_option_random
                    },
                ),
                style = AppTypography.HeadingM3S.value,
            )
        }
    }
}

/**
 * The Random cell's key is stored in tempSelection like any option key, so onNext can receive
 * AttrOption.Random.key instead of an option's key.
 */
@Composable
fun SelectAttrOptionPage(
    @StringRes title: Int,
    @StringRes buttonText: Int = R.string.select_attr_option_next,
    attr: AttrType,
    currentGeneratePortraitRequest: GeneratePortraitRequest,
    provideOptions: @Composable (AttrType) -> ImmutableList<AttrOption>,
    onNext: (AttrType, String) -> Unit,
) {
    // provideOptions is composable and runs on each recomposition. Its list is a key of the
    // LaunchedEffect below, so a new list instance restarts that effect.
    val options = provideOptions(attr)

    var tempSelection by rememberSaveable { mutableStateOf<String?>(null) }
    // This reruns whenever the request or the option list changes, and on every entry into
    // composition. It only fills in a selection while none is set, so a pick the user made or that
    // rememberSaveable restored is kept. A blank stored value falls back to the first option's key.
    // An empty list leaves the selection null.
    LaunchedEffect(currentGeneratePortraitRequest, options) {
        if (tempSelection != null) return@LaunchedEffect
        // The request's value for attr is a non-null String and is not checked against the option
        // keys. With an empty value and options [a, b], the selection becomes a's key.
        val retrievedValue = currentGeneratePortraitRequest[attr]
        tempSelection = retrievedValue.takeIf { it.isNotBlank() } ?: options.firstOrNull()?.key
    }

    // The tracker is invoked only for attribute types whose eventPageKind is non-null.
    attr.eventPageKind?.let { eventPageKind ->
        PageEventTracker(eventPageKind)
    }

    // Height of the last option, used as the minimum height of the random option.
    var sliderWidth by remember { mutableStateOf(Dp.Hairline) }

    // The grid takes the remaining height by weight, so the button stays near the bottom between
    // the fixed 24.dp and 52.dp spacers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(40.dp))

        Text(
            text = stringResource(title),
            style = AppTypography.HeadingM3S.value,
        )

        Spacer(Modifier.height(24.dp))

        // The Random cell comes after all options, so with three options, indices 0 and 1 fill the
        // first row and index 2 shares the second row with Random, which borrows that neighbour's
        // height as its minimum.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(
                count = options.size,
                key = { idx -> options[idx].key },
                contentType = { "OptionView" },
            ) {
                // it is the item index, not the option.
                val option = options[it]
                // Only the last index gets a height callback, so sliderWidth follows that single
                // cell. A click replaces any earlier pick, Random included.
                OptionView(
                    option = option,
                    selected = option.key == tempSelection,
                    onClick = {
                        tempSelection = option.key
                    },
                    onHeightChange = if (it == options.lastIndex) {
                        { height -> sliderWidth = height }
                    } else {
                        null
                    },
                )
            }
            // With no options the Random cell is left out too. The button then stays disabled
            // unless the request held a non-blank value for attr.
            if (options.isNotEmpty()) {
                item(
                    key = AttrOption.Random.key,
                    contentType = "RandomOption",
                ) {
                    // The image check looks only at the first option, so a mixed list is judged by
                    // its first entry.
                    RandomOption(
                        selected = options.first() is AttrOption.Image,
                        height = sliderWidth,
                        isRandom = tempSelection == AttrOption.Random.key,
                        onClick = { tempSelection = AttrOption.Random.key }
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        // enable tracks only whether a key is set, not whether that key is among the current
        // options.
        val enable = tempSelection != null
        val buttonColors = ButtonColorScheme.AccentPurple.getColors()

        // The null check repeats the enabled rule, so onNext is never called without a key. attr
        // is passed back unchanged with the key.
        Button(
            onClick = {
                tempSelection?.let { key ->
                    onNext(
                        attr,
                        key,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enable,
            colors = buttonColors,
        ) {
            Text(
                text = stringResource(buttonText),
                style = AppTypography.HeadingM3S.value,
            )
        }

        Spacer(Modifier.height(52.dp))
    }
}
