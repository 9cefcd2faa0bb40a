/*
 * Result states; a ResultHolder starts at UNKNOWN until it is updated.
 */
package app.survey

internal enum class Outcome {
    SUCCESS,
    FAILURE,
    UNKNOWN
}
