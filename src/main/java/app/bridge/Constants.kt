/*
 * Holds two top-level bridge values: a default string pair and a base address.
 */
package app.bridge

val DEFAULT_PAIR = Pair("", "")

val BASE_URL = "https://app.example"
