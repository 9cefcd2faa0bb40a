package capture

import android.content.Intent

object ShareUtils {
    /** The system share sheet for a link or text. */
    fun createShareIntent(text: String): Intent =
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
}
