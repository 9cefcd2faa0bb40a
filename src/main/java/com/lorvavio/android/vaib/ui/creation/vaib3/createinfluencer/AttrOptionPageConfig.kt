package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType

/**
 * Only subtitleResId (0: none) and nextButtonRes have defaults; titleResId and both destination
 * fields must be passed, though nextDestination may be null.
 */
data class AttrOptionPageConfig(
    val type: AttrType,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int = 0,
    @StringRes val nextButtonRes: Int = R.string.next,
    val currentDestination: TypeSafeDestination<*>,
    val nextDestination: TypeSafeDestination.RouteArgs?,
)
