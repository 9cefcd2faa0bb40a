/*
 * Bottom bar shown after an image post ends; the inflated binding is told whether the post
 * succeeded. On success its card becomes tappable and opens UserPostActivity with ids from the
 * worker info. The tap then dismisses the bar. create() attaches the bar to the activity's content
 * view unless another parent is given. The content gets no in or out animation of its own, and the
 * base bar's layout comes from empty_view. A clicked flag blocks repeated taps while a launch is
 * pending.
 */
package com.lorvavio.android.vaib.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.LayoutPostResultSnackbarBinding
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The default binding is inflated against the parent but not attached, because the base bar adds
 * binding.root itself.
 */
class PostResultSnackbar(
    context: Context,
    parent: ViewGroup,
    isSucceed: Boolean,
    workerInfo: PostImageWorkerInfo,
    binding: LayoutPostResultSnackbarBinding =
        LayoutPostResultSnackbarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
) : BaseTransientBottomBar<PostResultSnackbar>(
    context, parent, binding.root, NoOpContentCallback()
) {

    override fun getSnackbarBaseLayoutResId(): Int = R.layout.empty_view

    companion object {
        fun create(
            activity: Activity,
            parent: ViewGroup = activity.findViewById(android.R.id.content),
            isSucceed: Boolean,
            workerInfo: PostImageWorkerInfo
        ) = PostResultSnackbar(activity, parent, isSucceed, workerInfo)
    }

    init {
        val autoDisposeBinding = binding
        autoDisposeBinding.setSuccess(isSucceed)
        // A failure bar gets no click listener, so tapping it does nothing.
        if (isSucceed) {
            autoDisposeBinding.card.setOnClickListener { v ->
                onActionClicked(workerInfo, context, v)
            }
        }
    }

    private var clicked = false

    private fun onActionClicked(workerInfo: PostImageWorkerInfo, context: Context, view: View) {
        // Ignores taps after the first until a launch fails.
        if (clicked) return
        clicked = true
        val params = UserPostActivity.Params(
            workerInfo.infId,
            workerInfo.gender,
            workerInfo = workerInfo.uuid.toString()
        )
        val success = UserPostActivity.start(context, params)
        // If start reports failure, the flag is reset so a later tap can retry.
        if (success) dismiss() else clicked = false
    }

    /**
     * Both callbacks are empty, so the content itself is never animated.
     */
    private class NoOpContentCallback : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            // do nothing
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            // do nothing
        }
    }
}
