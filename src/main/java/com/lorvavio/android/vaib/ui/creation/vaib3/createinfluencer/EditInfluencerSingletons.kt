/*
 * Holds two composable lambdas as properties of one object, so each is built once when the object
 * is first used and then reused. The first renders PageContent with fixed placeholder arguments: a
 * remembered state seeded from the default request, lambdas that return null, an empty image
 * source and an empty update. The second draws the close icon.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

object EditInfluencerSingletons {
  // Page content with no-op callbacks and default data.
  val lambda1: @Composable () -> Unit =
      {
        PageContent(
            true,
            fun() {},
            { remember { mutableStateOf(CreateInfluencerRequest.default) } },
            { null },
            { { null } },
            { CoilRequestSrc.EMPTY },
            fun(): FeaturesResponse.InfluencerUpdate {
              // Each call builds a new default InfluencerUpdate, so no instance is shared between
              // calls.
              return FeaturesResponse.InfluencerUpdate()
            },
        )
      }

  /**
   * Padding is applied outside the 24dp size, so the icon takes 26dp in each direction.
   */
  val lambda2: @Composable () -> Unit =
      {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_vaib3),
            contentDescription = "close button",
            modifier = Modifier.padding(1.dp).size(24.dp),
        )
      }
}
