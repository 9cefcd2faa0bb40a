/*
 * Decides at start-up whether the splash screen may be dismissed, based on the stored session. The
 * check runs once from init in viewModelScope and publishes the result through uiState;
 * isInitCompleted is always set afterwards, whatever the session state.
 */
package com.lorvavio.android.vaib.ui

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import app.extension.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.repository.UserSession

class SplashViewModel : BaseViewModel() {

  /**
   * keepSplashScreen starts true, so the splash stays until the check clears it.
   */
  data class UiState(
    val keepSplashScreen: Boolean = true,
    val isInitCompleted: Boolean = false,

    val error: Throwable? = null
  )

  private val mutableUiState = MutableStateFlow(UiState())
  val uiState = mutableUiState.asStateFlow()

  init {
    checkAndInit()
  }

  private fun checkAndInit() {
    viewModelScope.launchIn {
      // A usable session needs a non-empty token plus either a logged-in or guest state.
      val keepSplashScreen = UserSession.token.isNotEmpty() &&
          (UserSession.isLoggedIn() || UserSession.isGuest())
      // The splash screen is only released when there is no usable session
      if (!keepSplashScreen) {
        mutableUiState.update {
          it.copy(keepSplashScreen = false)
        }
      }

      mutableUiState.update {
        it.copy(isInitCompleted = true)
      }
    }
  }
}
