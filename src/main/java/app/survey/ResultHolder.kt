/*
 * Keeps one Outcome, UNKNOWN until updateResult; SurveyStore keeps one per id.
 */
package app.survey

internal class ResultHolder {
    var result: Outcome = Outcome.UNKNOWN
        private set

    fun updateResult(result: Outcome) {
        this.result = result
    }
}
