package com.lorvavio.android.vaib.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.ixdetra.AppTypography
import app.ixdetra.OvAppTheme
import app.navigation.intentFor
import app.ui.theme.AppColors
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher. The splash stays up while [SplashViewModel] looks at the session; with a usable
 * one (logged in or guest) it opens the home shell, with the link it was launched for, without one
 * the login.
 */
class SplashActivity : AppCompatActivity() {
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OvAppTheme {
                Box(Modifier.fillMaxSize().background(AppColors.current.background), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.app_name), style = AppTypography.HeadingM1E.textStyle, color = AppColors.current.textPrimary)
                }
            }
        }
        lifecycleScope.launch {
            val state = viewModel.uiState.first { it.isInitCompleted }
            if (state.keepSplashScreen) {
                // The launch intent's link and notification payload go on to the home shell, which
                // stays under the screen they open and hands them to DeepLinkHandler.handleLaunchIntent.
                startActivity(intentFor(HomeNavActivity::class, HomeNavActivity.Params()).setData(intent.data).putExtras(intent))
            } else {
                startActivity(LoginActivity.newIntent(this@SplashActivity))
            }
            finish()
        }
    }
}
