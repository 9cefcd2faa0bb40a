/*
 * Builds an activity on an XML layout in a fixed order. onCreate inflates the binding and makes
 * its root the content view, writes any nonzero decor flags, then calls initView, observeData and
 * bindAndObserve, so each hook runs after binding is set and can use it.
 */
package com.lorvavio.android.vaib.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/** An activity whose content is the view binding made by [inflate]. */
abstract class BaseXmlActivity<B : ViewBinding, AP : ActivityParams>(
    private val inflate: (LayoutInflater) -> B,
    paramsClass: KClass<AP>,
) : BaseActivity<AP>(paramsClass) {

    lateinit var binding: B
        private set

    /** View.SYSTEM_UI_FLAG_* bits for the window's decor; 0 keeps the defaults. */
    open fun getLayoutFlags(): Int = 0

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected open fun observeData() {}

    protected open fun bindAndObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // A nonzero value replaces systemUiVisibility whole rather than adding to the bits already
        // there; zero skips the write.
        getLayoutFlags().takeIf { it != 0 }?.let {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = it
        }
        initView(savedInstanceState)
        observeData()
        bindAndObserve()
    }
}
