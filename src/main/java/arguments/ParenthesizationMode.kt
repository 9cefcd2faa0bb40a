/*
 * Three modes, each fixing whether arguments get parentheses, even when empty.
 */
package arguments

enum class ParenthesizationMode
    private constructor(
    val parenthesized: Boolean = false,

    val parenthesizeWhenEmpty: Boolean = false
) {
    NO_ARGUMENTS(false, false),
    UNLESS_EMPTY(true, false),
    ALWAYS_PARENTHESIZED(true, true);
}
