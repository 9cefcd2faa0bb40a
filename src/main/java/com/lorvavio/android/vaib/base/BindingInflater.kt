/*
 * Supplies the inflater function that BaseComposeFragment passes to its base class to create the
 * compose layout binding.
 */
package com.lorvavio.android.vaib.base

import android.view.LayoutInflater
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeBinding

internal object BindingInflater: (LayoutInflater) -> FragmentBaseComposeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentBaseComposeBinding {
        return FragmentBaseComposeBinding.inflate(inflater)
    }
}
