/*
 * Runs one remote generation job for a WaitAction and shows a full-screen wait page until the job
 * ends. WaitProgressActivity takes its Params in onCreate, then uploads the inputs and polls the
 * job on the IO dispatcher. Each poll's progress goes into one state flow and any failure into
 * another, and PageContent reads both through provider lambdas. A finished job leaves with
 * RESULT_OK and an Intent that Contract turns back into a WaitResult.Success; leaving any other
 * way gives null. WaitProgressCarousel is a separate page body that cycles titles from lists
 * instead of Params.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import api.ApiService
import app.navigation.intentFor
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseComposeActivity
import com.lorvavio.android.vaib.http.model.JobResult
import com.lorvavio.android.vaib.http.model.JobStatus
import com.lorvavio.android.vaib.http.response.toResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.utils.compose.ComposeBackHandler
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import designsystem.CircularProgressIndicator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.ui.theme.AppColors
import theme.TextStyles

/**
 * Card dialog showing the error's title, message and an OK button; back press, a tap outside and
 * OK all call the same onDismiss.
 */
@Composable
private fun ErrorDialog(
    error: WaitResult.Error,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
        content = {
            Card(
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.white)
                ),
                content = {
                    val horizontalPadding = 20.dp
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = horizontalPadding),
                        text = error.title.display(),
                        style = AppTypography.HeadingM2S(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = horizontalPadding),
                        text = error.message.display(),
                        color = colorResource(R.color.text_color),
                        style = AppTypography.BodyM4R(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .clip(CircleShape),
                        colors = ButtonColorScheme.AccentPurple.getColors(),
                        onClick = onDismiss,
                        content = { Text(text = stringResource(R.string.ok)) }
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                }
            )
        }
    )
}

/**
 * Wait page body: it rotates the Params title and subtitle arrays over time, shows the circular
 * percent above them, offers Continue when early leaving is allowed, and overlays the error dialog
 * whenever errorProvider yields one.
 */
@Composable
private fun PageContent(
    onErrorDismiss: () -> Unit,
    params: WaitProgressActivity.Params,
    onContinue: () -> Unit,
    progressProvider: @Composable () -> Float?,
    errorProvider: @Composable () -> WaitResult.Error?,
) {
    // Back is routed to onContinue (the lambda yields true) only when early leaving is allowed;
    // otherwise the lambda yields false for every press.
    ComposeBackHandler {
        if (params.immediatePop()) {
            onContinue()
            true
        } else {
            false
        }
    }

    // Page tracking runs only for actions that name a page kind; a null kind tracks nothing.
    params.action.eventPageKind?.let {
        PageEventTracker(it)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.current.background)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A resource id of 0 means no title array, so the title Text and its timer are skipped
            // entirely.
            params.titles.takeIf { it != 0 }?.let { titlesRes ->
                val titles = stringArrayResource(titlesRes)
                var titleIndex by remember {
                    mutableIntStateOf(0)
                }

                // The fallback to the last title keeps the page showing the final entry if the
                // index ever runs past the end of the array.
                val currentTitle = titles.getOrNull(titleIndex) ?: titles.last()

                Text(
                    text = currentTitle,
                    color = colorResource(R.color.grey_color),
                    style = TextStyles.Title.primary,
                    textAlign = TextAlign.Center
                )

                // Steps to the next title after each delay and stops once the last one is reached
                LaunchedEffect(params) {

                    // Example with three titles and the default 5000 ms: index 0 shows at once,
                    // index 1 after 5 s, index 2 after 10 s, and the loop then breaks because 2
                    // equals lastIndex.
                    if (this.isActive) {

                        delay(params.timerDelayMs())

                        // The loop condition performs the next delay itself; delay returns Unit,
                        // so the comparison is always true once the wait completes, and
                        // cancellation of the effect ends the loop from inside delay.
                        do {

                            titleIndex++
                            if (titleIndex == titles.lastIndex) {
                                break
                            }

                        } while (this.isActive && delay(params.timerDelayMs()) == Unit)
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Same timing rules as the titles, with their own index, so the two arrays advance
            // together but stop independently at their own last entry.
            params.subtitles.takeIf { it != 0 }?.let { subtitlesRes ->
                val subtitles = stringArrayResource(subtitlesRes)
                var subtitleIndex by remember {
                    mutableIntStateOf(0)
                }

                val currentSubTitle = subtitles.getOrNull(subtitleIndex) ?: subtitles.last()

                Text(
                    text = currentSubTitle,
                    color = colorResource(R.color.sub_title_color),
                    style = TextStyles.Body.primary,
                    textAlign = TextAlign.Center
                )

                // Steps to the next subtitle after each delay and stops once the last one is reached
                LaunchedEffect(params) {
                    if (this.isActive) {

                        delay(params.timerDelayMs())

                        do {

                            subtitleIndex++
                            if (subtitleIndex == subtitles.lastIndex) {
                                break
                            }

                        } while (this.isActive && delay(params.timerDelayMs()) == Unit)
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // A null progress value passes through unchanged to ProgressViews, which then gives
            // the indicator no progress provider.
            ProgressViews(
                provideProgressValue = progressProvider,
                modifier = Modifier.size(130.dp)
            )
        }

        // The Continue button is drawn only when Params allow leaving early; it calls the same
        // onContinue as the back handler.
        if (params.immediatePop()) {
            Button(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .height(48.dp),
                colors = ButtonColorScheme.LightPurple.getColors(),
                onClick = onContinue,
                content = { Text(text = stringResource(R.string.continue_text)) }
            )
        }
    }

    // The dialog is composed after the page so it sits over it, and it disappears as soon as the
    // provider yields null.
    errorProvider()?.let {
        ErrorDialog(it, onErrorDismiss)
    }
}

/**
 * Circular progress with its percent in the centre; the value comes from a composable provider so
 * the read happens inside this Box.
 */
@Composable
fun ProgressViews(
    provideProgressValue: @Composable () -> Float?,
    modifier: Modifier,
    strokeWidth: Dp = 10.dp,
    textStyle: AppTypography = AppTypography.HeadingM1E
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {

        // The value is read once per composition and used both for the ring and for the percent
        // text.
        val progressValue: Float? = provideProgressValue()

        CircularProgressIndicator(
            progressProvider = progressValue?.let {
                {
                    it
                }
            },
            color = colorResource(id = R.color.purple),
            modifier = Modifier
                .fillMaxSize()
                .rotate(180f),
            strokeWidth = strokeWidth,
            trackColor = AppColors.current.progressTrack.copy(alpha = 0.4f),
            strokeCap = StrokeCap.Round
        )

        // The percent text treats null as 0 and truncates, so 0.456 shows 45 and null shows 0.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(
                id = R.string.desc_percent_number,
                ((progressValue ?: 0f) * 100).toInt().toString()
            ),
            style = textStyle(),
            color = colorResource(id = R.color.text_sub_color),
        )
    }
}

/**
 * Title and subtitle carousel over a progress ring, advancing both texts together every duration
 * milliseconds.
 */
@Composable
fun WaitProgressCarousel(
    titleArray: ImmutableList<String>,
    subtitleArray: ImmutableList<String>,
    duration: Long = 5000L,
    progress: () -> Float,
) {
    // The cycle length follows the longer list; the shorter list keeps showing its last entry
    // while the longer one continues.
    val size = maxOf(titleArray.size, subtitleArray.size)
    var index by remember { mutableIntStateOf(0) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Clamping to lastIndex covers the shorter list: with three titles and two subtitles,
        // index 2 shows title 2 and subtitle 1. An empty list has lastIndex -1, so getOrNull
        // yields null and the text is empty.
        Text(
            text = titleArray.getOrNull(minOf(index, titleArray.lastIndex)) ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyles.Heading.primary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = subtitleArray.getOrNull(minOf(index, subtitleArray.lastIndex)) ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.current.textSecondary,
            style = TextStyles.Body.secondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(40.dp))

        ProgressViews(provideProgressValue = { progress() }, modifier = Modifier.size(130.dp))

        // Keyed on Unit, so a new duration or new lists do not restart the timer; with both lists
        // empty the loop never runs. Example with size 3: index goes 0, 1, 2, 0, ...
        LaunchedEffect(Unit) {
            while (isActive && size > 0) {
                delay(duration)
                index = (index + 1) % size
            }
        }
    }
}

/**
 * The wait screen: runs the generation job of its action while the page shows the job's progress,
 * then hands the job's result back through [Contract]. A failed job shows its error; dismissing
 * it leaves with no result.
 */
class WaitProgressActivity : BaseComposeActivity<WaitProgressActivity.Params>(Params::class) {

    /** iconRes, backgroundRes, titleRes and subtitleRes describe the job to its callers; titles and subtitles are string arrays the page cycles through. */
    @Parcelize
    data class Params(
        val action: WaitAction,
        @DrawableRes val iconRes: Int = 0,
        @DrawableRes val backgroundRes: Int = 0,
        @StringRes val titleRes: Int = 0,
        @StringRes val subtitleRes: Int = 0,
        @ArrayRes val titles: Int = 0,
        @ArrayRes val subtitles: Int = 0,
        private val immediatePop: Boolean = false,
        private val timerDelayMs: Long = 5000L,
    ) : ActivityParams {
        /** Whether the user may leave (Continue, back) before the job is done. */
        fun immediatePop() = immediatePop

        /**
         * Interval between title or subtitle steps on the wait page.
         */
        fun timerDelayMs() = timerDelayMs
    }

    /** Starts the wait screen; its output is the job's result, null when it ended without one. */
    class Contract : ActivityResultContract<Params, WaitResult.Success?>() {
        /**
         * Params travel inside the Intent and are read back in BaseComposeActivity as params.
         */
        override fun createIntent(context: Context, input: Params): Intent =
            context.intentFor(WaitProgressActivity::class, input)

        /**
         * Any code other than RESULT_OK, including a finish without setResult, which Android
         * reports as RESULT_CANCELED, maps to null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): WaitResult.Success? =
            if (resultCode == RESULT_OK) WaitResult.Success.fromIntent(intent) else null
    }

    /**
     * Injected through Koin; runJob is its only user.
     */
    private val api: ApiService by inject()
    /**
     * Job progress as a fraction from 0 to 1; null until the first poll returns.
     */
    private val progress = MutableStateFlow<Float?>(null)
    /**
     * Set only when the job throws; a non-null value makes PageContent show the error dialog.
     */
    private val error = MutableStateFlow<WaitResult.Error?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without params there is no job to run, so the activity closes at once with no result.
        val action = params?.action ?: return finish()
        lifecycleScope.launch {
            try {
                // The whole job, uploads and polling included, runs on the IO dispatcher; the
                // result is handled back on the main dispatcher used by lifecycleScope.
                val result = withContext(Dispatchers.IO) { runJob(action) }
                // Only this path sets RESULT_OK, so only a completed job reaches the caller as a
                // Success.
                setResult(RESULT_OK, result.toIntent())
                finish()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Every other failure stays on screen as the dialog; the activity keeps running
                // until the user dismisses it.
                error.value = WaitResult.Error(e, showDetailMessage = true)
            }
        }
    }

    @Composable
    override fun ActivityContent() {
        // If params are null nothing is drawn; onCreate has already called finish in that case.
        PageContent(
            onErrorDismiss = { finish() },
            params = params ?: return,
            onContinue = { finish() },
            progressProvider = { progress.collectAsState().value },
            errorProvider = { error.collectAsState().value },
        )
    }

    /**
     * Each branch first creates the job, then polls its result endpoint by the returned jobId and
     * wraps the result. Anything thrown here, including a getOrThrow failure, reaches the catch in
     * onCreate.
     */
    private suspend fun runJob(action: WaitAction): WaitResult.Success = when (action) {
        is WaitAction.GeneratePortraits -> {
            // Portrait requests are sent as they are; the other actions upload an image read from
            // a content Uri.
            val job = api.createProfilePicJob(action.request).toResult().getOrThrow()
            WaitResult.GeneratePortraits(poll { api.getProfilePicResult(job.jobId).toResult().getOrThrow() })
        }
        is WaitAction.Yearbook -> {
            val job = api.createYearbookJob(imagePart("face_image", action.request.imageUrl)).toResult().getOrThrow()
            // A result without images becomes an empty list rather than null.
            WaitResult.Yearbook(poll { api.getYearbookResult(job.jobId).toResult().getOrThrow() }.images.orEmpty())
        }
        is WaitAction.Halloween -> {
            val job = api.createHalloweenJob(imagePart("face_image", action.request.imageUrl)).toResult().getOrThrow()
            WaitResult.Halloween(poll { api.getHalloweenResult(job.jobId).toResult().getOrThrow() }.images.orEmpty())
        }
        is WaitAction.SwapFace -> {
            val request = action.request
            // The face swap sends three parts: the base media type as plain text, the base media
            // and the face image.
            val job = api.createFaceSwapJob(
                request.baseMediaType.value.toRequestBody("text/plain".toMediaType()),
                imagePart("base_media", request.sourceUrl),
                imagePart("face_image", request.targetUrl),
            ).toResult().getOrThrow()
            // first() throws NoSuchElementException when the job returns no images, which onCreate
            // turns into the error dialog.
            WaitResult.SwapFace(poll { api.getFaceSwapResult(job.jobId).toResult().getOrThrow() }.images.orEmpty().first())
        }
    }

    /** The crop screen's output at [url] (JPEG bytes in a file without extension) as the image part [name]. */
    private fun imagePart(name: String, url: String): MultipartBody.Part {
        // Reads the whole stream into memory and closes it with use; a null stream throws from the
        // !! and ends the job with an error. This runs on the IO dispatcher through runJob.
        val bytes = contentResolver.openInputStream(url.toUri())!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(name, name, bytes.toRequestBody("image/jpeg".toMediaType()))
    }

    /** Reads the job until it has succeeded, showing its progress; a failed job throws. */
    private suspend fun <R : JobResult> poll(read: suspend () -> R): R {
        // Progress is written before the status check, so the final read of a succeeded job also
        // updates the ring. Example: progress 45 becomes 0.45 and shows as 45%.
        while (true) {
            val result = read()
            progress.value = result.progress / 100f
            // Any status other than the two terminal ones waits one interval and reads again; the
            // wait is cancellable, so closing the activity ends polling.
            when (result.status) {
                JobStatus.SUCCEED -> return result
                JobStatus.FAILURE -> throw IllegalStateException("The job failed")
                else -> delay(POLL_INTERVAL_MS)
            }
        }
    }

    private companion object {
        /**
         * Wait between two reads of a running job, in milliseconds.
         */
        const val POLL_INTERVAL_MS = 1000L
    }
}
