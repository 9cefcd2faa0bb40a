/*
 * Makes a BaseActivity render with Compose: onCreate lets the base class do its setup first, then
 * sets as the window content the subclass's ActivityContent wrapped in OvAppTheme.
 */
package com.lorvavio.android.vaib.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ixdetra.OvAppTheme
import kotlin.reflect.KClass

/** An activity whose content is [ActivityContent] in the app theme. */
abstract class BaseComposeActivity<AP : ActivityParams>(paramsClass: KClass<AP>) : BaseActivity<AP>(paramsClass) {

    @Composable
    protected abstract fun ActivityContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The theme is applied here, so subclass content does not need to wrap itself in it.
            OvAppTheme {
                ActivityContent()
            }
        }
    }
}
