package com.lorvavio.android.vaib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose content is the view binding [createBinding] makes. */
abstract class BaseViewBindingBottomSheetFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    /** Set from onCreateView to onDestroyView. */
    protected var binding: B? = null
        private set

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** Called once the binding's views exist. */
    protected open fun setupView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
