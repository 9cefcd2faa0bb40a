package com.lorvavio.android.vaib.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import kotlinx.parcelize.Parcelize

/** What an activity is started with; it travels under BaseActivity.KEY_ACTIVITY_PARAMS. */
interface ActivityParams : Parcelable

/** For activities started without params. */
@Parcelize
data object NoActivityParams : ActivityParams

/** For fragment destinations that take no arguments. */
data object NoNavArgs : NavArgs {
    fun emptyBundle(): Bundle = Bundle()
}
