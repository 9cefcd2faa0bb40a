/*
 * Declares a Koin-scoped container whose reset does nothing unless overridden.
 */
package core.api

interface Container {
    val scope: org.koin.core.scope.Scope

    fun reset() {}
}
