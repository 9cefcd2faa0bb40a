/*
 * Zero-argument function object that navigates the given controller to the persona summary route
 * each time it is invoked.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NavHostController
import navigation.navigateTo

internal class NavigateToStepsAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateTo(PersonaSummaryRoute.PersonaSummaryArgs)
    }
}
