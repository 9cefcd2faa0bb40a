package app.repository

import android.content.Context
import com.lorvavio.android.vaib.R

class StringResourceHolder(private val context: Context) {

    /**
     * Looked up on first read and then kept for the holder's lifetime.
     */
    val lazyString by lazy { context.getString(R.string.no_search_results_message) }

    private val items = mutableListOf<String>()
}
