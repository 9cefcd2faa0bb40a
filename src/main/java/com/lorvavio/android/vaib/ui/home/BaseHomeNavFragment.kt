package com.lorvavio.android.vaib.ui.home

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lorvavio.android.vaib.base.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A page shown as a tab of HomeNavActivity, sharing the shell's view model. */
abstract class BaseHomeNavFragment<B : ViewBinding>(inflate: (LayoutInflater) -> B) : BaseFragment<B>(inflate) {

    private val homeNavViewModel: HomeNavViewModel by activityViewModel()

    private val configurationState by lazy { MutableStateFlow(resources.configuration) }

    /** The current configuration, updated on each change. */
    protected val configurationFlow: StateFlow<Configuration> get() = configurationState

    fun homeViewModel(): HomeNavViewModel = homeNavViewModel

    /** The user pulled the page to refresh. */
    protected open fun onRefreshRequested() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationState.value = newConfig
    }
}
