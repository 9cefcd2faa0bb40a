/*
 * Keeps survey state in memory: answers keyed by survey point id, one ResultHolder per string id
 * created on first request, and the current workspace.
 */
package app.survey

import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Workspace

internal class SurveyStore {
    private val answersById = mutableMapOf<Long, AnsweredSurveyPoint>()
    private val resultsById = mutableMapOf<String, ResultHolder>()
    var workspace: Workspace? = null

    fun getAnswer(answerId: Long): AnsweredSurveyPoint? = answersById[answerId]

    fun getOrCreateResult(id: String): ResultHolder {
        val result = resultsById[id]
        if (result != null) return result
        return ResultHolder().also { resultsById[id] = it }
    }

    fun addAnswer(answer: AnsweredSurveyPoint) {
        // checkNotNull throws when the answer has no survey point id. A repeated id replaces the
        // earlier answer.
        answersById[checkNotNull(answer.surveyPointId)] = answer
    }
}
