package app.survey.nps

import android.content.Context
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.a_2
import com.talsano.surveys.presentation.base.b_2
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.NpsSubmitFragment
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult

class NpsPresenter(
    surveyPoint: SurveyNpsSurveyPoint,
    displayEngine: DisplayEngine
) : b_2(surveyPoint, displayEngine) {
    override fun g(): a_2 = a_2(
        false,
        false,
        true,
        false,
        true,
        true,
        true
    )

    override fun m(
        submitAnswer: SurveyAnswer?,
        contentAnswer: List<SurveyAnswer>?
    ): SurveyAnswerResult {
        // submitAnswer must be non-null or this throws; npsScore stays null when answerId is null.
        val npsScore = submitAnswer!!.answerId?.let { answerId ->
            b.npsResolver().resolve(
                answerId,
                (a as SurveyNpsSurveyPoint).settings.logic ?: emptyList()
            )
        }
        // Each cast to SurveyNpsSurveyPoint throws ClassCastException if a holds another type.
        return SurveyAnswerResult(submitAnswer, npsScore, (a as SurveyNpsSurveyPoint).id)
    }

    override fun k(): NpsContentFragment<out ColorScheme> {
        return c.createContentFragment(a as SurveyNpsSurveyPoint)
    }

    override fun l(context: Context?): NpsSubmitFragment<out ColorScheme> {
        return c.createSubmitFragment(a as SurveyNpsSurveyPoint)
    }
}
