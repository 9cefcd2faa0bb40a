package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chats.filter.LoadingDialog
import app.ixdetra.AppTypography
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlinx.coroutines.launch

/**
 * The last step: the influencer of args with its portrait, opening its posts or its profile. Without
 * an influencer (it was not made) the page offers to try the creation again, which opens the
 * profile of the influencer then made, or to go back to the persona summary.
 */
@Composable
fun CompletePage(
    onBack: () -> Unit,
    args: CompleteDestination.CompleteArgs,
    imgRequest: @Composable () -> CoilRequestSrc,
    onOpenPosts: (Influencer) -> Unit,
    onOpenProfile: (String, Boolean) -> Unit,
    getInfluencer: () -> suspend () -> Influencer?,
    onCreateAnother: () -> Unit,
) {
    val influencer = args.influencer
    val placeholder = painterResource(R.drawable.create_char_placeholder)
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.current.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AsyncImage(
            model = imgRequest().data ?: influencer?.profilePicUrlAbsolute,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.7f).aspectRatio(3f / 4f).clip(RoundedCornerShape(10.dp)),
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            contentScale = ContentScale.Crop,
        )
        if (influencer != null) {
            Text(stringResource(R.string.create_influencer_complete_title, influencer.name), style = AppTypography.HeadingM2S.textStyle)
            Button(onClick = { onOpenProfile(influencer.influencerId, influencer.isCreatedByMe) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.view_profile))
            }
            Button(onClick = { onOpenPosts(influencer) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.create_post))
            }
        } else {
            val loading = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            Text(stringResource(R.string.error_unknown), style = AppTypography.HeadingM3S.textStyle)
            Button(onClick = {
                scope.launch {
                    loading.value = true
                    try {
                        getInfluencer()()?.let { onOpenProfile(it.influencerId, true) }
                    } finally {
                        loading.value = false
                    }
                }
            }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.continue_)) }
            Button(onClick = onCreateAnother, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.back)) }
            LoadingDialog(loading, R.string.creating_character)
        }
    }
}
