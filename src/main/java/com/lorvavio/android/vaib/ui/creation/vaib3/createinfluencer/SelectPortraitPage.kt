/*
 * Shows a portrait picker that pages horizontally through generated portrait options, with a
 * regenerate button and a confirm button. The list comes from providePortraits on every
 * recomposition, and its images are queued for preloading. The pager's settled page decides which
 * card gets a border and which option is confirmed, while the dots follow the pager's current
 * page. Confirming runs in a coroutine: it shows the loading dialog, records the choice, calls
 * selectPortrait, then runs the suspend function from generateAllPersonas, and calls onNext only
 * when that returns true.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chats.filter.LoadingDialog
import app.extension.launchIn
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import com.lorvavio.android.vaib.R as Res
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent

/**
 * Draws one dot per page in a row, with dots spaced 4.dp apart. The dot whose index equals
 * currentPage is 6.dp and uses the emphasis color, and the others are 4.dp in the stroke color.
 * For example, count 3 with currentPage 1 highlights the middle dot.
 */
@Composable
private fun DotsIndicator(count: Int, currentPage: Int, modifier: Modifier = Modifier) {
	LazyRow(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(4.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Keys are the dot indices, so each dot keeps a stable identity while the count stays the
		// same.
		items(
			count = count,
			key = { it },
			contentType = { "dot" }
		) { index ->
			val isSelected = index == currentPage
			Box(
				modifier = Modifier
					.size(if (isSelected) 6.dp else 4.dp)
					.clip(CircleShape)
					.background(
						if (isSelected) colorResource(Res.color.app_media_emphasis)
						else colorResource(Res.color.app_stroke),
						CircleShape
					)
			)
		}
	}
}

/**
 * Height comes from the option's aspectRatio applied to the full width. For example, a ratio of
 * 0.75 on a 300.dp-wide card gives a 400.dp-tall image, cropped to fill it.
 */
@Composable
fun PortraitOptionCard(
	option: PortraitOption,
	isSelected: Boolean
) {
	val shape = RoundedCornerShape(10.dp)
	val base = Modifier
		.fillMaxWidth()
		.aspectRatio(option.aspectRatio)
		.clip(shape)

	AsyncImage(
		model = option.image.toImageRequest(Res.drawable.placeholder),
		contentDescription = "portrait",
		modifier = if (isSelected) {
			// The border uses the same rounded shape as the clip, so the outline follows the
			// clipped corners.
			base.then(Modifier.border(1.dp, colorResource(Res.color.app_stroke_dark), shape))
		} else {
			base
		},
		contentScale = ContentScale.Crop
	)
}

@Composable
fun SelectPortraitPage(
	providePortraits: @Composable () -> ImmutableList<PortraitOption>,
	selectPortrait: (PortraitOption) -> Unit,
	generateAllPersonas: () -> suspend () -> Boolean,
	onNext: () -> Unit,
	onRegenerate: () -> Unit
) {
	// providePortraits is itself composable and is read on each recomposition of this page.
	val portraits = providePortraits()

	PageEventTracker(EventPageKind.CreateInfluencerPortraitSelection)

	val context = LocalContext.current

	// Preload every portrait image into the image loader
	LaunchedEffect(portraits) {
		// The effect is keyed on the list, so it runs again whenever a different portraits
		// instance arrives. Each request is queued without being awaited.
		val imageLoader = context.imageLoader
		portraits.forEach {
			imageLoader.enqueue(ImageRequest.Builder(context).data(it.image.data).build())
		}
	}

	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState()),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// This single flag drives the loading dialog, and the confirm handler sets and clears it.
		val isGenerating = remember { mutableStateOf(false) }
		LoadingDialog(showing = isGenerating, messageRes = Res.string.generating)

		Spacer(Modifier.height(40.dp))
		Text(
			text = stringResource(Res.string.my_influencer),
			style = AppTypography.HeadingM3S.toTextStyle(),
		)

		Spacer(Modifier.height(16.dp))

		// The minimum size is lowered to 1.dp so that the custom padding alone sets the button's
		// size.
		Button(
			onClick = { onRegenerate() },
			modifier = Modifier
				.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
			enabled = true,
			colors = ButtonDefaults.buttonColors(
				containerColor = colorResource(Res.color.app_stroke_dark).copy(alpha = .4f),
				contentColor = colorResource(Res.color.app_text),
			),
			contentPadding = PaddingValues(horizontal = 36.dp, vertical = 8.dp),
			interactionSource = remember { MutableInteractionSource() },
			content = {
				Text(
					stringResource(Res.string.generate_again),
					style = AppTypography.BodyS2.toTextStyle()
				)
			}
		)

		Spacer(Modifier.height(16.dp))

		// The page count is read through a lambda, so the pager follows changes in the list size.
		// An empty list gives no pages.
		val pagerState = rememberPagerState(pageCount = { portraits.size })
		HorizontalPager(
			state = pagerState,
			modifier = Modifier
				.fillMaxWidth(),
			contentPadding = PaddingValues(horizontal = 32.dp),
			pageSpacing = 12.dp
		) { page ->
			PortraitOptionCard(portraits[page], pagerState.settledPage == page)
		}

		Spacer(Modifier.height(16.dp))

		DotsIndicator(
			count = portraits.size,
			currentPage = pagerState.currentPage
		)

		Spacer(Modifier.weight(1f))

		Spacer(Modifier.height(16.dp))

		// This scope belongs to the composition, so the launched work is cancelled when the page
		// leaves composition.
		val coroutineScope = rememberCoroutineScope()

		Button(
			onClick = {
				coroutineScope.launchIn {
					isGenerating.value = true

					try {
						// getOrNull covers an empty list. In that case nothing is tracked or
						// selected, but the finally block still hides the dialog.
						val p = portraits.getOrNull(pagerState.settledPage)
						if (p != null) {
							AnalyticsTracker.track(
								TrackingEvent.CreateInfluencerPortraitConfirmButtonClicked(
									p.gender
								)
							)
							selectPortrait(p)
							// generateAllPersonas returns a suspend function, which is invoked
							// here. A false result leaves the user on this page without advancing.
							if (generateAllPersonas()()) {
								onNext()
							}
						}
					} finally {
						// This runs on success, on failure, on an exception and on cancellation,
						// so the dialog is not left showing.
						isGenerating.value = false
					}
				}
			},
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 24.dp),
			colors = ButtonColorScheme.AccentPurple.getColors(),
			content = {
				Text(
					text = stringResource(Res.string.confirm_select),
					style = AppTypography.HeadingM3S.toTextStyle()
				)
			})

		Spacer(Modifier.height(52.dp))
	}
}
