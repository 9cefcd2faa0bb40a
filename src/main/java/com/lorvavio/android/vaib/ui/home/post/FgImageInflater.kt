/*
 * Inflates ViewStateImageComposedBinding for AndroidViewBinding, passing the parent and attach
 * flag straight through; it is the face preview's factory, kept apart from BgImageInflater though
 * both inflate the same layout.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvavio.android.vaib.databinding.ViewStateImageComposedBinding

internal object FgImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewStateImageComposedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewStateImageComposedBinding {
        return ViewStateImageComposedBinding.inflate(inflater, parent, attachToParent)
    }
}
