/*
 * Supplies AndroidViewBinding with a factory that inflates ViewStateImageComposedBinding, passing
 * the parent and attach flag through; the swap-face screen uses it for its background image
 * preview.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvavio.android.vaib.databinding.ViewStateImageComposedBinding

internal object BgImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewStateImageComposedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewStateImageComposedBinding {
        return ViewStateImageComposedBinding.inflate(inflater, parent, attachToParent)
    }
}
