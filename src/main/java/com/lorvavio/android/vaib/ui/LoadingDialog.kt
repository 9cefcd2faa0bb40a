package com.lorvavio.android.vaib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ixdetra.OvAppTheme

/** A waiting dialog: a spinner over a message. */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val textRes = requireArguments().getInt(KEY_TEXT)
            setContent {
                OvAppTheme {
                    Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
                        CircularProgressIndicator()
                        Text(stringResource(textRes))
                    }
                }
            }
        }

    companion object {
        private const val KEY_TEXT = "KEY_TEXT"
        private const val TAG = "LoadingDialog"

        fun create(@StringRes textRes: Int, cancelable: Boolean = true): LoadingDialog =
            LoadingDialog().apply {
                arguments = bundleOf(KEY_TEXT to textRes)
                isCancelable = cancelable
            }

        fun show(fragmentManager: FragmentManager, dialog: LoadingDialog): DialogFragment =
            dialog.also { it.show(fragmentManager, TAG) }
    }
}
