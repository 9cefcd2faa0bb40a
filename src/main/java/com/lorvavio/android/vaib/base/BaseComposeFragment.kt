/*
 * Renders a subclass's FragmentContent inside the shared compose layout. The content is wrapped in
 * the app theme, with localTrackedPage bound to this fragment so composables below can read the
 * hosting page.
 */
package com.lorvavio.android.vaib.base

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ixdetra.OvAppTheme
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeBinding
import com.lorvavio.android.vaib.datatracking.localTrackedPage

/**
 * Subclasses supply only FragmentContent(); BindingInflater provides the layout.
 */
abstract class BaseComposeFragment : BaseFragment<FragmentBaseComposeBinding>(BindingInflater) {

    @Composable
    protected abstract fun FragmentContent()

    /**
     * Final, so subclasses cannot replace this compose setup and only supply content.
     */
    final override fun initView(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                OvAppTheme {
                    CompositionLocalProvider(localTrackedPage provides this@BaseComposeFragment) { FragmentContent() }
                }
            }
        }
    }
}
