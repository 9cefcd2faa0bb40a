/*
 * Builds the swap-face screen in Compose as a scrollable column holding a background preview, a
 * title, a face preview, a submit button and a face-pick button. PickSwapFacePage and
 * ImagePreviews each unwrap the context to the same ViewModelStoreOwner, so they share one
 * PostFeedViewModel. URIs picked through the PickEditImageActivity launchers go into setBgImage or
 * setFgImage. The view model's URI, error, caption and canSubmit streams then flow back into the
 * previews and buttons. The background is picked by tapping its preview, while the face is picked
 * from the button under submit.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.content.ContextWrapper
import android.graphics.Point
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.toAnnotatedString
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme

/**
 * Shows an error message in the error colour, centred, after a 12 dp gap; callers compose it only
 * while their error state is non-null.
 */
@Composable
private fun ErrorText(error: PostFeedViewModel.ErrorState.ErrorMessage) {
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = error.text.display(),
        color = colorResource(R.color.text_error),
        textAlign = TextAlign.Center,
        style = AppTypography.BodyM4R.textStyle
    )
}

/**
 * Declared on ColumnScope so it can use weight; lays out the background preview, the title, and
 * the face preview with its caption and error.
 */
@Composable
private fun ColumnScope.ImagePreviews() {
    // Walk up the context wrappers to the hosting ViewModelStoreOwner so the view model is shared with it
    var context = LocalContext.current
    while (context !is ViewModelStoreOwner && context is ContextWrapper) {
        context = context.baseContext
    }
    // The loop stops at the first owner or at a context that is no wrapper; if that last context
    // is not an owner, this cast throws.
    val owner = context as ViewModelStoreOwner
    val viewModel = viewModel<PostFeedViewModel>(viewModelStoreOwner = owner)
    // A null URI, as when the picker returns no image, leaves the current background unchanged.
    val launcher = rememberLauncherForActivityResult(PickEditImageActivity.PickImage()) { uri ->
        if (uri != null) {
            viewModel.setBgImage(uri)
        }
    }
    // Weighted with 1f, so this column takes whatever height the parent column gives its weighted
    // child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Until the flow emits, bgUri is null and the preview gets no image request.
        val bgUri by viewModel.bgUri.collectAsState(initial = null)
        val bgError by viewModel.bgError.collectAsState()
        AndroidViewBinding(
            factory = BgImageInflater,
            modifier = Modifier
                .width(dimensionResource(R.dimen.swap_face_image_size))
                .height(dimensionResource(R.dimen.swap_face_bg_image_height))
                .clickable {
                    // Only the background preview is clickable; it asks the picker for the
                    // background file name with no fixed aspect.
                    launcher.launch(PickEditImageActivity.Params("FILE_NAME_SWAP_FACE_BG"))
                }
        ) {
            // A null URI passes a null request, so the preview shows no image.
            setImageRequest(bgUri?.let { CoilRequestSrc.Uri(it.uri) })
            setVisible(true)
            // Highlighted exactly while bgError is non-null, the same condition that shows the
            // error text below.
            setHighlighted(bgError != null)
        }
        bgError?.let { ErrorText(it) }

        Spacer(modifier = Modifier.height(24.dp))
        val titleHtml = stringResource(R.string.swap_face_pick_face_title)
        // Remembered without keys, so the HTML is parsed once and reused on later recompositions.
        val title = remember {
            HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString()
        }
        Text(text = title, style = AppTypography.HeadingM2S.textStyle)
        Spacer(modifier = Modifier.height(24.dp))

        val fgUri by viewModel.fgUri.collectAsState(initial = null)
        val fgError by viewModel.fgError.collectAsState()
        AndroidViewBinding(
            factory = FgImageInflater,
            modifier = Modifier
                .width(dimensionResource(R.dimen.swap_face_image_size))
                .height(dimensionResource(R.dimen.swap_face_image_size))
        ) {
            setImageRequest(fgUri?.let { CoilRequestSrc.Uri(it.uri) })
            setVisible(false)
            setHighlighted(fgError != null)
        }
        // LiveData holds no value until one is set, so the caption falls back to an empty string.
        val fgImageCaption by viewModel.fgImageCaption.observeAsState()
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = fgImageCaption ?: "", style = AppTypography.HeadingM3S.textStyle)
        fgError?.let { ErrorText(it) }
    }
}

/**
 * Entry composable: owns the face-picker launcher while ImagePreviews owns the background one, and
 * both write into the same view model.
 */
@Composable
fun PickSwapFacePage() {
    // Walk up the context wrappers to the hosting ViewModelStoreOwner so the view model is shared with it
    var context = LocalContext.current
    while (context !is ViewModelStoreOwner && context is ContextWrapper) {
        context = context.baseContext
    }
    val owner = context as ViewModelStoreOwner
    val viewModel = viewModel<PostFeedViewModel>(viewModelStoreOwner = owner)
    // A null URI from the picker is ignored, leaving the face unchanged.
    val launcher = rememberLauncherForActivityResult(PickEditImageActivity.PickImage()) { uri ->
        if (uri != null) {
            viewModel.setFgImage(uri)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        ImagePreviews()
        Spacer(modifier = Modifier.height(12.dp))
        val canSubmit by viewModel.canSubmit.collectAsState()
        // Enabled only while canSubmit is true; the click simply calls submit on the view model.
        Button(
            onClick = { viewModel.submit() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = canSubmit,
            colors = ButtonColorScheme.AccentPurple.getColors()
        ) {
            Text(text = stringResource(R.string.swap_face_submit))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Point(1, 1) requests a 1:1 crop, matching the face preview, which is
        // swap_face_image_size both wide and high, unlike the background preview.
        Button(
            onClick = {
                launcher.launch(
                    PickEditImageActivity.Params("FILE_NAME_SWAP_FACE_FG", fixAspect = Point(1, 1))
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonColorScheme.OppositeToTheme.getColors()
        ) {
            Text(text = stringResource(R.string.swap_face_pick_face))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.swap_face_pick_face_hint),
            style = AppTypography.BodyM4R.textStyle
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
