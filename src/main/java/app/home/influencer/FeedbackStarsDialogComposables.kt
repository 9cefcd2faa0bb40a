/*
 * Keeps two prebuilt composable lambdas: FeedbackStarsDialog shown with a default WindowBlurConfig
 * and empty callbacks, and a next label in the action button text style.
 */
package app.home.influencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig
import app.ui.theme.AppTheme

object FeedbackStarsDialogComposables {

	/**
	 * Both callbacks are no-ops, so interactions here do nothing.
	 */
	val lambda1: @Composable () -> Unit = { FeedbackStarsDialog(true, WindowBlurConfig(), {}, {}) }

	val lambda2: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.next), style = AppTheme.ActionButtonText.Default.textStyle) }

}
