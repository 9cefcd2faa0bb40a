package survey.engine

import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * The answers given to the point pointId, and the point its logic jumps to (null: the next one in
 * order).
 */
class SurveyAnswerResult(
    val answers: List<SurveyAnswer>,
    val nextPointId: Long?,
    val pointId: Long,
) {
    constructor(answer: SurveyAnswer, nextPointId: Long?, pointId: Long) : this(listOf(answer), nextPointId, pointId)
}
