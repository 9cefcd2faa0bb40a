/*
 * Single-method callback receiving a key with its list of results, usable as a lambda.
 */
package app.repository

fun interface ResultCallback<Key, Value> {

    fun onResult(key: Key, result: List<Value>)
}
