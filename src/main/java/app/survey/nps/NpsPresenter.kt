/*
 * Presents an NPS survey point. It fixes the display flags, turns a submitted answer into a result
 * with a resolved score, and builds the content and submit fragments through the inherited
 * fragment factory. The base presenter holds surveyPoint and displayEngine, and every method here
 * casts surveyPoint to the NPS type to reach its settings and id.
 */
package app.survey.nps

import android.content.Context
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.SurveyPointDisplay
import com.talsano.surveys.presentation.base.SurveyPointPresenter
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.NpsSubmitFragment
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult

class NpsPresenter(
    surveyPoint: SurveyNpsSurveyPoint,
    displayEngine: DisplayEngine
) : SurveyPointPresenter(surveyPoint, displayEngine) {
    /**
     * Seven positional booleans whose meaning follows SurveyPointDisplay's parameter order, so
     * reordering them changes which flags are set.
     */
    override fun display(): SurveyPointDisplay = SurveyPointDisplay(
        false,
        false,
        true,
        false,
        true,
        true,
        true
    )

    override fun answerResult(
        submitAnswer: SurveyAnswer?,
        contentAnswer: List<SurveyAnswer>?
    ): SurveyAnswerResult {
        // submitAnswer must be non-null or !! throws NullPointerException; a null answerId skips
        // resolution and leaves npsScore null, and missing logic resolves against an empty list.
        val npsScore = submitAnswer!!.answerId?.let { answerId ->
            displayEngine.npsResolver().resolve(
                answerId,
                (surveyPoint as SurveyNpsSurveyPoint).settings.logic ?: emptyList()
            )
        }
        // Each cast to SurveyNpsSurveyPoint throws ClassCastException if surveyPoint holds another type.
        return SurveyAnswerResult(submitAnswer, npsScore, (surveyPoint as SurveyNpsSurveyPoint).id)
    }

    override fun contentFragment(): NpsContentFragment<out ColorScheme> {
        return fragmentFactory.createContentFragment(surveyPoint as SurveyNpsSurveyPoint)
    }

    override fun submitFragment(context: Context?): NpsSubmitFragment<out ColorScheme> {
        return fragmentFactory.createSubmitFragment(surveyPoint as SurveyNpsSurveyPoint)
    }
}
