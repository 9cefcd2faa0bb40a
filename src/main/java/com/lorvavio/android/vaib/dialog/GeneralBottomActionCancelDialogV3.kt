/*
 * Builds GeneralBottomActionCancelDialog.Args from two string resources, with the positive button
 * coloured R.color.text_error. It shows the dialog on the fragment's child fragment manager and
 * passes the dialog's Action back through the fragment result API. The listener is registered
 * before the dialog is shown, under the same fixed key the dialog is told to answer with.
 */
package com.lorvavio.android.vaib.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.utils.StringResources

/**
 * The confirm sheet of a destructive action: GeneralBottomActionCancelDialog with a title and a red
 * action button from string resources, its answer handed to the caller.
 */
object GeneralBottomActionCancelDialogV3 {
    private const val REQUEST_KEY = "GeneralBottomActionCancelDialogV3"

    data class Args(@StringRes val titleRes: Int, @StringRes val positiveRes: Int)

    fun show(fragment: Fragment, args: Args, onAction: (GeneralBottomActionCancelDialog.Action) -> Unit) {
        val fragmentManager = fragment.childFragmentManager
        /**
         * Uses the fragment's viewLifecycleOwner, so call this only while the view exists.
         * Otherwise viewLifecycleOwner throws. Since the key is fixed, a second show replaces the
         * earlier listener.
         */
        fragmentManager.setFragmentResultListener(REQUEST_KEY, fragment.viewLifecycleOwner) { _, bundle ->
            GeneralBottomActionCancelDialog.Action.fromBundle(bundle)?.let(onAction)
        }
        val dialogArgs = GeneralBottomActionCancelDialog.Args(
            title = StringResources.fromResource(args.titleRes),
            positiveButton = StringResources.fromResource(args.positiveRes),
            positiveBackgroundColorRes = R.color.text_error,
        )
        GeneralBottomActionCancelDialog().apply {
            // Stores REQUEST_KEY in the dialog's arguments so its answer reaches the listener
            // registered above. The two keys must stay equal.
            arguments = dialogArgs.toBundle().apply { putString("KEY_REQUEST_KEY", REQUEST_KEY) }
        }.show(fragmentManager, REQUEST_KEY)
    }
}
