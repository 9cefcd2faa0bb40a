/*
 * Keeps three composable lambdas as properties of one object. One renders LandingPage with all
 * three callbacks doing nothing. The other two render a heading-style Text inside a RowScope.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import app.ixdetra.AppTypography

object LandingPageSingletons {
  // Landing page with no-op callbacks.
  val lambda1: @Composable () -> Unit =
      {
        LandingPage(
            onClose = fun() {},
            onContinue = fun() {},
            onLucky = fun() {},
        )
      }

  /**
   * Both RowScope lambdas use the HeadingM3S style. They differ only in which string resource they
   * show.
   */
  val lambda2: @Composable RowScope.() -> Unit =
      {
        Text(
            text = stringResource(R.string.eft3_voices),
            style = AppTypography.HeadingM3S.toTextStyle(),
        )
      }

  val lambda3: @Composable RowScope.() -> Unit =
      {
        Text(
            text = stringResource(R.string.mts_text_scenarios),
            style = AppTypography.HeadingM3S.toTextStyle(),
        )
      }
}
