/*
 * Converts a string list to an immutable set, dropping duplicate strings.
 */
package app.repository

import app.collections.immutable.ImmutableSet
import app.collections.immutable.toImmutableSet

val StringListToFlowMapper: (List<String>) -> ImmutableSet<String> =
    { strings -> strings.toImmutableSet() }
