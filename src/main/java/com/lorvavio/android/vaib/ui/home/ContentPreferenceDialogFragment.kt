/*
 * Shows a gender content-preference picker in a dialog and saves the chosen value through
 * ContentPreferenceViewModel. Two effects start when the content first composes: one collects
 * view-model events, the other loads the setting. A spinner shows while loading, and the picker
 * appears once userSetting is non-null. A selection is tracked and then saved, and a Close event
 * dismisses the dialog.
 */
package com.lorvavio.android.vaib.ui.home

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeAlertDialogFragment
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import app.extension.getColor
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.showGenderPicker

class ContentPreferenceDialogFragment : BaseComposeAlertDialogFragment() {
    companion object {
        fun newInstance(): ContentPreferenceDialogFragment {
            return ContentPreferenceDialogFragment()
        }
    }

    private val viewModel by viewModel<ContentPreferenceViewModel>()

    @Composable
    override fun content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner is centred inside a Box that fills the whole dialog, so it sits in the
            // middle regardless of the dialog's size.
            if (viewModel.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(64.dp)
                )
            }
        }
        viewModel.userSetting?.let {
            // An option with a null displayName is shown with an empty label, so null label and
            // value "x" becomes ("", "x").
            showGenderPicker(
                displayName = it.displayName,
                options = { it.options.map { option -> (option.displayName ?: "") to option.value } },
                gender = viewModel.gender,
                onSelected = { item ->
                    if (item == null) {
                        // A null item closes the dialog without tracking or saving anything.
                        dismissAllowingStateLoss()
                    } else {
                        // The event is tracked before the save runs, so it is recorded even if
                        // saving later fails.
                        AnalyticsTracker.track(TrackingEvent.GenderPreferenceSelected(item))
                        viewModel.saveGenderSetting(item)
                    }
                }
            )
        }
        // Keyed on Unit, so the collector starts once and is not restarted on recomposition;
        // events other than Close are ignored.
        LaunchedEffect(Unit) {
            viewModel.events.collect {
                if (it is ContentPreferenceViewModel.Event.Close) {
                    val throwable = it.throwable
                    // A Close that carries a throwable is logged and shown as a failure toast, and
                    // the dialog is dismissed in either case.
                    if (throwable != null) {
                        AppLog.error(throwable, "dismiss with error")
                        FnfApp.showToast(getString(R.string.content_preference_save_failed))
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
        LaunchedEffect(Unit) {
            viewModel.loadGenderSetting()
        }
    }

    override val backgroundTint: Int?
        get() = context?.let { it.getColor(R.color.globalBackgroundLiftedColor) }

    override val radius: Float
        get() = 0f

    override fun createBuilder(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.ThemeOverlay_Fnf_Dialog)
    }
}
