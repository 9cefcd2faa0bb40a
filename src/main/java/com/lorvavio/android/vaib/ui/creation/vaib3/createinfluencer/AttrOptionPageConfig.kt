package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes
import com.obrovan.type_safe_args.annotation.a_2
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType

/**
 * Only nextButtonRes has a default; titleRes and both destination fields must be passed, though
 * nextDestinationArgs may be null.
 */
data class AttrOptionPageConfig(
    val attr: AttrType,
    @StringRes val titleRes: Int,
    @StringRes val nextButtonRes: Int = R.string.next,
    val currentDestination: a_2<*>,
    val nextDestinationArgs: a_2.a_3?,
)
