/*
 * Hosts PickSwapFacePage as the entire Compose content of a fragment built on BaseComposeFragment.
 */
package com.lorvavio.android.vaib.ui.home.post

import androidx.compose.runtime.Composable
import com.lorvavio.android.vaib.base.BaseComposeFragment

class PickSwapFaceFragment : BaseComposeFragment() {

    @Composable
    override fun FragmentContent()  {
        PickSwapFacePage()
    }

    companion object {

    }
}
