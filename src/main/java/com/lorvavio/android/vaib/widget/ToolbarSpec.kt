/*
 * Immutable toolbar settings: an optional title string resource, a back flag defaulting to true,
 * and an optional AppBarConfiguration.
 */
package com.lorvavio.android.vaib.widget

import androidx.annotation.StringRes
import androidx.navigation.ui.AppBarConfiguration

data class ToolbarSpec(
    @StringRes val titleId: Int? = null,
    val showBack: Boolean = true,
    val appBarConfiguration: AppBarConfiguration? = null
)
