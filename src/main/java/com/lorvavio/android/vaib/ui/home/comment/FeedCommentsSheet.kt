/*
 * Shows the comments of one post or gift event in a Compose bottom sheet that opens fully expanded
 * at 80% of the screen height. The Args travel as one Parcelable in the fragment's arguments:
 * toBundle writes them and the lazy args property reads them back under the same key. The Compose
 * content receives the view model, the args and the view model's paged comments. While the view
 * lives, the fragment turns the view model's error messages into toasts. The companion opens the
 * sheet through a NavController when its graph holds the sheet's destination, and otherwise on a
 * FragmentManager.
 */
package com.lorvavio.android.vaib.ui.home.comment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.ixdetra.OvAppTheme
import app.navigation.DialogDestination
import app.ui.compose.wrapImmutable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.ui.feedback.BlockDialog
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialog
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The comments of a post or gift event as a bottom sheet. */
class FeedCommentsSheet : BottomSheetDialogFragment() {

    /**
     * Whose comments: [feedId] of [feedKind], its influencer [ownerId]; [postId] names a comment to
     * scroll to, and [showKeyboard] opens the keyboard on the comment box.
     */
    @Parcelize
    data class Args(
        val feedKind: FeedKind,
        val feedId: String,
        val ownerId: String?,
        val postId: String? = null,
        val showKeyboard: Boolean = false,
    ) : NavArgs, Parcelable {
        /**
         * Stores the whole Args under KEY_ARGS, the key the args property reads. A bundle built
         * any other way makes that read fail.
         */
        fun toBundle(): Bundle = bundleOf(KEY_ARGS to this)
    }

    private val viewModel: FeedCommentsViewModel by viewModel()
    /**
     * Lazy, so the arguments are read only once the fragment has them. The non-null assertion
     * throws if the bundle holds no Args under KEY_ARGS.
     */
    private val args by lazy { BundleCompat.getParcelable(requireArguments(), KEY_ARGS, Args::class.java)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The list fills most of the screen, with the comment box at its foot.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.heightPixels * 0.8f).toInt())
            // Disposes the composition with the fragment view's lifecycle, so the sheet's content
            // stays composed while that view exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OvAppTheme {
                    FeedCommentsContent(
                        commentsViewModel = viewModel,
                        args = args.wrapImmutable(),
                        topBarColor = Color.White,
                        renderTopBar = {
                            Text(
                                stringResource(R.string.feed_comments),
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                fontWeight = FontWeight.W700,
                                fontSize = 17.sp,
                                color = Color(0xFF1F1F29),
                            )
                        },
                        renderOverlayContent = {},
                        commentPlaceHolderInitColorAlphaProvider = { 0f },
                        comments = viewModel.comments.collectAsLazyPagingItems(),
                        onReport = { ReportCategoryDialog.show(this@FeedCommentsSheet, it) {} },
                        onBlock = { BlockDialog.show(this@FeedCommentsSheet, it) {} },
                        onDismiss = { dismiss() },
                    )
                }
            }
        }

    /**
     * The dialog exists once super.onStart has run. If it is not a BottomSheetDialog, the safe
     * cast gives null and nothing is changed.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With the collapsed state skipped, the sheet opens fully expanded, and dragging it
            // down hides it instead of leaving it half open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycle scope, so toasts stop when the view is destroyed. A
        // shared flow with no replay drops messages emitted while nothing collects, so those are
        // never shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessages.collect { FnfApp.showToast(it) }
        }
    }

    /**
     * Registers the sheet as a dialog destination under the graph id feed_comments_sheet and turns
     * its Args into a bundle with toBundle.
     */
    companion object : DialogDestination<Args>("FeedCommentsSheet", R.id.feed_comments_sheet, { it.toBundle() }) {
        private const val KEY_ARGS = "FeedCommentsSheet.Args"

        // Returns a fresh sheet with no arguments; its Args must be in its arguments before args
        // is first read.
        override fun createFragment(): DialogFragment = FeedCommentsSheet()

        // Takes the same parameters, with the same defaults, as the Args constructor.
        fun createArgs(
            feedKind: FeedKind,
            feedId: String,
            ownerId: String?,
            postId: String? = null,
            showKeyboard: Boolean = false,
        ) = Args(feedKind, feedId, ownerId, postId, showKeyboard)

        /** Through the graph when it has the sheet, else straight on [fragmentManager]. */
        fun show(navController: NavController?, fragmentManager: FragmentManager, args: Args) {
            // NavController.graph throws when no graph is set. runCatching turns that into "not in
            // the graph", just as a null controller or a graph without the node does.
            val inGraph = runCatching { navController?.graph?.findNode(R.id.feed_comments_sheet) }.getOrNull() != null
            // When the sheet is not in the graph, a null controller is passed on in place of the
            // real one.
            navigateOrShow(navController.takeIf { inGraph }, fragmentManager, args)
        }
    }
}
