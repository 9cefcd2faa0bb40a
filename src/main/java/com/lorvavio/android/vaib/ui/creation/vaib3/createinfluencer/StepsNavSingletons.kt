/*
 * Holds two composable lambdas with fixed contents. One renders StepsNavPage with constant sample
 * data and callbacks that do nothing; the other draws the close icon. Both are plain vals, so each
 * is created once with the object and reused wherever it is referenced.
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
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

object StepsNavSingletons {

    /**
     * Every action callback here ignores its arguments. Both suspend checks return true and
     * createInfluencer returns null, so nothing the page triggers has real work behind it.
     */
    val lambda1 = @Composable {
        // The remember calls inside the providers keep the request state and the name "abc" across
        // recompositions, so StepsNavPage must call those providers from composition. The options
        // are five Ethnicity entries built from indices 0 to 4.
        StepsNavPage(
            onCloseWithConfirmation = {},
            onCloseDirectly = {},
            onBack = {},
            provideStartDestination = { SelectGenderDestination },
            providePortraitRequest = { GeneratePortraitRequest.empty },
            provideCreateInfluencerRequestState = { remember { mutableStateOf(CreateInfluencerRequest.default) } },
            provideInfluencerUpdate = {
                FeaturesResponse.InfluencerUpdate()
            },
            provideMutableInfluencerName = { remember { mutableStateOf("abc") } },
            provideInfluencerNameError = {
                "This name violates our code of conduct. Try another."
            },
            checkInfluencerName = { suspend { true } },
            provideOptions = {
                List(5) { idx -> AttrOption.factory(AttrType.Ethnicity, idx) }.toImmutableList()
            },
            selectOption = { _, _ -> },
            setPortraits = {},
            providePortraits = { persistentListOf() },
            selectPortrait = {},
            generateAllPersonas = { suspend { true } },
            createInfluencer = { suspend { null } },
            provideSelectedPortraitSrc = { CoilRequestSrc.EMPTY },
            navToEditAttrPage = { _, _ -> },
        )
    }

    val lambda2 = @Composable {
        // Padding is applied before size, so the icon is drawn at 24dp and takes 26dp overall,
        // with 1dp on each side.
        Icon(
            painter = painterResource(R.drawable.ic_float_close),
            contentDescription = "close button",
            modifier = Modifier
                .padding(1.dp)
                .size(24.dp)
        )
    }
}
