/*
 * Hosts a subclass's composable content inside a bottom sheet layout. createBinding inflates the
 * shared layout, and setupView, after the base setup, applies the optional card tint, hides the
 * top pill when showPill is false, and sets the themed content on the compose view.
 */
package com.lorvavio.android.vaib.base

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ixdetra.OvAppTheme
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeBottomSheetBinding

abstract class BaseBottomSheetComposeFragment2 :
    BaseViewBindingBottomSheetFragment<FragmentBaseComposeBottomSheetBinding>() {

    open val tint: ColorStateList? = null
    open val showPill: Boolean = true

    @Composable
    protected abstract fun content()

    override fun setupView() {
        super.setupView()

        // With tint left null the card keeps the tint from its layout; every binding access is
        // null-safe, so a null binding skips each step.
        tint?.also {
            binding?.cardView?.backgroundTintList = it
        }

        if (!showPill) {
            binding?.topPill?.root?.visibility = View.GONE
        }

        binding?.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                OvAppTheme {
                    content()
                }
            }
        }
    }

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBaseComposeBottomSheetBinding {
        // Passing false means the inflated root is not attached to container here.
        return FragmentBaseComposeBottomSheetBinding.inflate(inflater, container, false)
    }
}
