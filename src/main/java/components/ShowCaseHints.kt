package components

import app.ui.compose.ImmutableHolder
import com.lorvavio.android.vaib.ui.ShowCaseDialog

/** The hint a ShowCaseDialogHost shows, held as stable for Compose. */
fun showCaseHintOf(args: ShowCaseDialog.Args) = ImmutableHolder(args)
