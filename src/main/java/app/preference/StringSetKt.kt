/*
 * Returns the value as Set<String> when it is a set of only Strings, an empty set included;
 * otherwise null.
 */
package app.preference

@Suppress("UNCHECKED_CAST")
fun Any?.asStringSet(): Set<String>? = toStringSetOrNull(this)

private fun toStringSetOrNull(value: Any?): Set<String>? =
    if (value is Set<*>) {
        if (value is Collection<*> && value.all { item -> item is String }) {
            value as Set<String>
        } else {
            null
        }
    } else {
        null
    }
