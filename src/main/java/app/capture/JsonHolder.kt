/*
 * One Gson, built lazily from a plain builder() on first use, serves gson() and encode.
 */
package app.capture

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The app's shared Gson. */
object JsonHolder {
    private val gson: Gson by lazy { builder().create() }

    fun builder(): GsonBuilder = GsonBuilder()

    fun gson(): Gson = gson

    fun encode(value: Any?): String = gson.toJson(value)
}
