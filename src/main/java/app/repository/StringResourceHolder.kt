package app.repository

import android.content.Context
import com.lorvavio.android.vaib.R

class StringResourceHolder(private val context: Context) {

    /**
     * Looked up on first read and then kept for the holder's lifetime.
     */
    val lazyString by lazy { context.getString(R.string.no_search_results_message) }

    /** The nationality a new influencer's persona is written with. */
    val nationalityDefault: String get() = context.getString(R.string.nationality_default)

    private val items = mutableListOf<String>()
}
