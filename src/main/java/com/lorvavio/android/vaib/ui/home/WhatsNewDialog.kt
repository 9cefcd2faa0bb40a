/*
 * Shows release notes in a Compose alert dialog, taking its content from a WhatsNewEntity carried
 * as JSON in the arguments. Link taps and update taps open a URL through an ACTION_VIEW intent,
 * and continue dismisses the dialog. show adds the dialog's destination to the navigation graph
 * when it is missing, then navigates to it.
 */
package com.lorvavio.android.vaib.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import app.capture.JsonHolder
import app.home.influencer.renderContent
import app.navigation.DialogDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeAlertDialogFragment
import com.lorvavio.android.vaib.http.model.WhatsNewEntity

/** What's new in this version: the notes, a link, the update button when one is available, continue. */
class WhatsNewDialog : BaseComposeAlertDialogFragment() {

    /**
     * Lazy, so the JSON is parsed once, on the first composition.
     */
    private val entity by lazy { Args.fromBundle(requireArguments()).entity }

    @Composable
    override fun content() {
        // The update button opens the store page for this app's own package through a market URI
        // built from packageName.
        renderContent(
            entity,
            onUrlClick = { open(it) },
            onUpdateClick = { open("market://details?id=${requireContext().packageName}") },
            onContinueClick = { dismiss() },
        )
    }

    private fun open(url: String) {
        // runCatching swallows the failure when no app can handle the intent, so the tap does
        // nothing instead of crashing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    /** The entity to show, carried in the arguments as JSON. */
    class Args(val entity: WhatsNewEntity) : NavArgs {
        fun toBundle() = Bundle().apply { putString(KEY_ENTITY, JsonHolder.encode(entity)) }

        companion object {
            private const val KEY_ENTITY = "entity"

            /**
             * Reads back, with Gson, the string that toBundle wrote under the same key.
             */
            fun fromBundle(bundle: Bundle) = Args(JsonHolder.gson().fromJson(bundle.getString(KEY_ENTITY), WhatsNewEntity::class.java))
        }
    }

    companion object : DialogDestination<Args>("WhatsNewDialog", R.id.whats_new_dialog, Args::toBundle) {
        override fun createFragment(): DialogFragment = WhatsNewDialog()

        fun create(entity: WhatsNewEntity) = Args(entity)

        /** Opens the dialog in [navController]'s graph, adding it to the graph the first time. */
        fun show(navController: NavController, args: Args) {
            // Checking first means the destination is added once per graph; later calls only
            // navigate.
            if (navController.graph.findNode(R.id.whats_new_dialog) == null) {
                val navigator = navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)
                navController.graph.addDestination(DialogFragmentNavigator.Destination(navigator).apply {
                    id = R.id.whats_new_dialog
                    setClassName(WhatsNewDialog::class.java.name)
                })
            }
            navigate(navController, args)
        }
    }
}
