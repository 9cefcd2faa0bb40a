/*
 * Runs a multi-step flow for creating or editing a post, in which the view model's UI state picks
 * the current step and each step swaps a fragment into one container. One-off view model events
 * open the wait-progress screen for face swap, yearbook or Halloween generation, and that screen's
 * result is passed back into the view model as media or images. Callers start the screen through
 * Contract with Params and get back Result, which says whether the post is new and gives its feed
 * id. The view model is initialized only after both collectors in bindAndObserve are attached.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.capture.getOrThrowIfDev
import app.extension.collectWithLifecycle
import app.extension.getErrorMessageOrDefault
import app.extension.getResourceUri
import app.extension.launchOnClick
import app.navigation.createIntent as intentFor
import api.toErrorCode
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivityPostFeedBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import com.lorvavio.android.vaib.http.model.HalloweenRequest
import com.lorvavio.android.vaib.http.model.SwapFaceRequest
import com.lorvavio.android.vaib.http.model.YearbookRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel.Event
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel.Kind
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel.Step
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel.UiState
import com.lorvavio.android.vaib.utils.compose.ComposeText
import kotlinx.parcelize.Parcelize
import logging.logD
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostFeedActivity :
    BaseXmlActivity<ActivityPostFeedBinding, PostFeedActivity.Params>(
        ActivityPostFeedBinding::inflate,
        Params::class,
    ) {
    /**
     * Resolved lazily through Koin and scoped to this activity, so the data binding and every
     * handler below share this one instance.
     */
    private val viewModel: PostFeedViewModel by viewModel()

    override val pageKind: EventPageKind?
        get() = null

    /**
     * infId is passed straight to the view model's initialize. A null feedEntity marks a new post
     * and later sets the is-new-post flag in the result.
     */
    @Parcelize
    data class Params(
        val infId: String,
        val feedEntity: FeedEntity?,
    ) : ActivityParams

    /**
     * Returned to the caller only when the flow reaches POST_DONE.
     */
    data class Result(
        val isNewPost: Boolean,
        val feedId: String,
    ) {
        companion object {
            /**
             * A null intent gives null. A missing boolean extra reads as false, and a missing feed
             * id goes through getOrThrowIfDev with a fallback.
             */
            fun fromIntent(intent: Intent?): Result? =
                intent?.let {
                    val isNewPost = it.getBooleanExtra(RESULT_KEY_IS_NEW_POST, false)
                    val feedId = it.getStringExtra(RESULT_KEY_FEED_ID).getOrThrowIfDev("")
                    Result(isNewPost, feedId)
                }
        }
    }

    class Contract : ActivityResultContract<Params, Result?>() {
        override fun createIntent(
            context: Context,
            input: Params,
        ): Intent = intentFor(context, PostFeedActivity::class, input)

        /**
         * Gives null unless the result code is RESULT_OK and an intent is present. Closing through
         * Event.Close sets no result, so the caller receives null.
         */
        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Result? =
            intent
                ?.takeIf { resultCode == Activity.RESULT_OK }
                ?.let { Result.fromIntent(it) }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Every wait action in this class shares this launcher.
     */
    private val waitLauncher =
        registerForActivityResult(WaitProgressActivity.Contract()) { result ->
            onWaitResult(result)
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Sends system back to the view model instead of finishing here. In this class the
        // activity finishes only on Event.Close or at POST_DONE.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
        binding.run {
            setImageUrl(getResourceUri(this@PostFeedActivity, R.drawable.img_vaib_logo).toString())

            // Goes through the dispatcher so the on-screen back button behaves exactly like system
            // back.
            tvBack.launchOnClick(lifecycleScope) { onBackPressedDispatcher.onBackPressed() }
            actionButton.launchOnClick(lifecycleScope) {
                // The keyboard is hidden before submit, so it does not stay over whichever step is
                // shown next.
                hideSoftKeyboard()
                viewModel.submit()
            }
        }
    }

    override fun bindAndObserve() {
        // Without a lifecycle owner, layout binding expressions would not refresh from observable
        // view model data.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        collectWithLifecycle(viewModel.uiState) {
            logD("ui state: $it")

            // A state with a null step changes nothing on screen.
            it.step?.let { step -> showStep(step, it) }
        }

        collectWithLifecycle(viewModel.events) {
            when (it) {
                is Event.SwapFace ->
                    waitLauncher.launch(
                        WaitProgressActivity.Params(
                            WaitAction.SwapFace(
                                SwapFaceRequest(
                                    SocialMediaType.Image,
                                    it.sourceUrl,
                                    it.targetUrl,
                                ),
                            ),
                        ),
                    )

                is Event.Wait -> {
                    // Maps the event kind to the matching request type. Both kinds build their
                    // request from the same image URL.
                    val action =
                        when (it.kind) {
                            Kind.YEARBOOK -> WaitAction.Yearbook(request = YearbookRequest(it.imageUrl))
                            Kind.HALLOWEEN -> WaitAction.Halloween(request = HalloweenRequest(it.imageUrl))
                        }
                    // The title is built but not handed to the wait screen.
                    ComposeText.StringResource(
                        when (it.kind) {
                            Kind.YEARBOOK -> R.string.generate_your_yearbook
                            Kind.HALLOWEEN -> R.string.generate_halloween
                        },
                    )
                    // Only the action is passed, so the wait screen gets no title from here.
                    waitLauncher.launch(WaitProgressActivity.Params(action))
                }

                is Event.Close -> finish()
                is Event.Error -> toast(getErrorMessageOrDefault(it.throwable?.toErrorCode()?.message))
            }
        }

        // Params must be present, because the !! throws otherwise.
        viewModel.initialize(params!!.infId, params!!.feedEntity)
    }

    private fun showStep(
        step: Step,
        state: UiState,
    ) {
        // Each fragment step looks up its fragment by tag and replaces the container's content
        // only when the expected fragment is not already there. For example, two states in a row
        // with step EDIT_POST find a PostEditFragment under that tag the second time and commit
        // nothing, so the fragment and its state are kept.
        when (step) {
            Step.PICK_MEDIA -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("PICK_MEDIA") !is PostContentKindFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, PostContentKindFragment::class.java, null, "PICK_MEDIA")
                    transaction.commit()
                }
            }

            Step.SWAP_UPLOAD_OPTION -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("SWAP_UPLOAD_OPTION") !is SwapUploadOptionFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, SwapUploadOptionFragment::class.java, null, "SWAP_UPLOAD_OPTION")
                    transaction.commit()
                }
            }

            Step.PICK_SWAP_FACE -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("PICK_SWAP_FACE") !is PickSwapFaceFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, PickSwapFaceFragment::class.java, null, "PICK_SWAP_FACE")
                    transaction.commit()
                }
            }

            Step.CAMPAIGN_OPTION -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("CAMPAIGN_OPTION") !is PostCampaignOptionFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, PostCampaignOptionFragment::class.java, null, "CAMPAIGN_OPTION")
                    transaction.commit()
                }
            }

            Step.CAMPAIGN_RESULT -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("CAMPAIGN_RESULT") !is PostCampaignResultFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, PostCampaignResultFragment::class.java, null, "CAMPAIGN_RESULT")
                    transaction.commit()
                }
            }

            Step.EDIT_POST -> {
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag("EDIT_POST") !is PostEditFragment) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.innerContentContainer, PostEditFragment::class.java, null, "EDIT_POST")
                    transaction.commit()
                }
            }

            // The result is built from launch params and the latest state. A launch with
            // feedEntity = null sends is-new-post as true, and the feed id always comes from
            // state.feedId.
            Step.POST_DONE -> {
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra(RESULT_KEY_IS_NEW_POST, params?.feedEntity == null)
                        .putExtra(RESULT_KEY_FEED_ID, state.feedId),
                )
                finish()
            }
        }
    }

    /**
     * A face-swap result adds one image built from the swapped image URL, with a null second
     * argument. Yearbook and Halloween results pass every generated URL to setImages as one list,
     * while GeneratePortraits and null results change nothing.
     */
    private fun onWaitResult(result: WaitResult.Success?) {
        when (result) {
            is WaitResult.SwapFace ->
                viewModel.addMedia(SocialMediaType.Image, ContentAwareUri(result.imageUrl.toUri(), null))

            is WaitResult.Yearbook -> {
                logD("Generate Yearbook successfully, $result")
                viewModel.setImages(result.images.map { it.toUri() })
            }

            is WaitResult.Halloween -> {
                logD("Generate Halloween successfully, $result")
                viewModel.setImages(result.images.map { it.toUri() })
            }

            is WaitResult.GeneratePortraits -> {}
            null -> {}
        }
    }

    companion object {
        /**
         * These keys are shared by the POST_DONE writer and by Result.fromIntent, so they must
         * stay the same on both sides.
         */
        private const val RESULT_KEY_IS_NEW_POST = "result_is_new_post"
        private const val RESULT_KEY_FEED_ID = "result_feed_id"
    }
}
