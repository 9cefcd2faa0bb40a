package survey.engine

import com.talsano.surveys.entities.survey.SurveyPointLogic

/**
 * Finds the point a form's answers jump to: the first logic entry matching one answer's content.
 */
object LogicEvaluator {
    fun evaluate(answers: List<Pair<Long, String>>, logic: List<SurveyPointLogic>): Long? =
        logic.firstOrNull { entry -> entry.values.isEmpty() || answers.any { it.second in entry.values } }?.nextPointId
}

/**
 * Finds the point an NPS score jumps to: the first logic entry listing the score.
 */
object NpsResolver {
    fun resolve(score: Long, logic: List<SurveyPointLogic>): Long? =
        logic.firstOrNull { it.values.isEmpty() || score.toString() in it.values }?.nextPointId
}
