/*
 * Turns typed NavArgs into a dialog, either as a NavController destination or as a DialogFragment
 * created and shown directly. Both paths run the args through the same bundleCreator, so the
 * dialog receives the same Bundle either way.
 */
package app.navigation

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavArgs
import androidx.navigation.NavController

/**
 * Class creating dialog destinations.
 *
 * The destination is either navigated to with a [NavController], or shown directly
 * as a dialog when no [NavController] is available.
 */
abstract class DialogDestination<A: NavArgs>(
    private val tag: String,
    @IdRes private val fragmentId: Int,
    private val bundleCreator: (A) -> Bundle
) {

    abstract fun createFragment(): DialogFragment

    fun navigate(navController: NavController, args: A) {
        // fragmentId must be a destination in the controller's navigation graph.
        navController.navigate(fragmentId, bundleCreator(args))
    }

    /**
     * A null NavController falls back to a FragmentManager transaction, so no graph is needed.
     */
    fun navigateOrShow(navController: NavController?, fragmentManager: FragmentManager, args: A) {
        if (navController != null) {
            navigate(navController, args)
        } else {
            showDialog(fragmentManager, args)
        }
    }

    fun createDialog(args: A): DialogFragment {
        val fragment = createFragment()
        // The arguments are set before showDialog calls show, so they are in place when the
        // fragment is created.
        fragment.arguments = bundleCreator(args)
        return fragment
    }

    fun showDialog(fragmentManager: FragmentManager, args: A): DialogFragment {
        val fragment = createDialog(args)
        // Callers can use tag to find the shown dialog in fragmentManager.
        fragment.show(fragmentManager, tag)
        return fragment
    }
}
