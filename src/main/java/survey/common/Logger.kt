package survey.common

import android.util.Log

/**
 * The survey layer's log, under one tag.
 */
class Logger {
    fun log(message: String) {
        Log.d("Surveys", message)
    }
}
