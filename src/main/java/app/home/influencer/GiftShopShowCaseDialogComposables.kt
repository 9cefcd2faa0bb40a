/*
 * Holds two composable lambdas: showPageContent called with two empty callbacks, and a gotIt label
 * styled with AppTypography.BodyM6S.
 */
package app.home.influencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import app.ixdetra.AppTypography

object GiftShopShowCaseDialogComposables {

	/**
	 * Both callbacks are no-ops in this rendering.
	 */
	val lambda1: @Composable () -> Unit = { showPageContent({}, {}) }

	val lambda2: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.gotIt), style = AppTypography.BodyM6S.textStyle) }

}
