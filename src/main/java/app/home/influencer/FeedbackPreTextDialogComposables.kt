/*
 * Holds fixed composable lambdas: one renders FeedbackPreTextDialog with a default
 * WindowBlurConfig and no-op callbacks, the other two render button labels in the default dialog
 * button text style.
 */
package app.home.influencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig
import app.ui.theme.AppTheme

object FeedbackPreTextDialogComposables {

	/**
	 * All three callbacks are empty, so any interaction in this rendering does nothing.
	 */
	val lambda1: @Composable () -> Unit = { FeedbackPreTextDialog(true, WindowBlurConfig(), {}, {}, {}) }

	/**
	 * The RowScope receiver means this label can only be invoked from a Row-scoped slot.
	 */
	val lambda2: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.go_to_app_store), style = AppTheme.DialogButtonText.Default.textStyle) }

	val lambda3: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.cancel), style = AppTheme.DialogButtonText.Default.textStyle) }

}
