/*
 * Abstract base for mutable collections of Any; subclasses must implement every collection member.
 */
package util

abstract class AnyCollection : MutableCollection<Any>
