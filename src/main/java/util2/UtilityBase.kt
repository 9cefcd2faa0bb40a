/*
 * An open base class with no members, which ArrayEquality extends.
 */
package util2

open class UtilityBase
