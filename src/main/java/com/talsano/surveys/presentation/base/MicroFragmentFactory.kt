/*
 * Maps each kind of survey point to the content and submit fragments of the micro look. Forms, NPS
 * points, questions and calls to action each have their own makers. For questions, the type string
 * picks the content fragment, and the four types in ANSWERED_AT_ONCE pair with an empty submit
 * part because their content answers on the first tap.
 */
package com.talsano.surveys.presentation.base

import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.cta.MicroCtaSubmitFragment
import com.talsano.surveys.presentation.cta.MicroEmptyCtaContentFragment
import com.talsano.surveys.presentation.form.micro.MicroFormFragment
import com.talsano.surveys.presentation.nps.micro.MicroEmptyNpsSubmitFragment
import com.talsano.surveys.presentation.nps.micro.MicroNpsContentFragment
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatContentFragment
import com.talsano.surveys.presentation.question.csat.micro.MicroEmptyCsatSubmitFragment
import com.talsano.surveys.presentation.question.date.micro.MicroQuestionDateFragment
import com.talsano.surveys.presentation.question.multiple.micro.MicroQuestionMultipleFragment
import com.talsano.surveys.presentation.question.numerical.micro.MicroEmptyNumericalSubmitFragment
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalContentFragment
import com.talsano.surveys.presentation.question.shape.micro.MicroEmptyShapeSubmitFragment
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeContentFragment
import com.talsano.surveys.presentation.question.smileyscale.micro.MicroEmptySmileyScaleSubmitFragment
import com.talsano.surveys.presentation.question.smileyscale.micro.MicroSmileyScaleContentFragment
import com.talsano.surveys.presentation.question.text.micro.MicroQuestionTextFragment

/**
 * Makes the fragments of each kind of survey point in the micro look.
 */
internal object MicroFragmentFactory {
    /**
     * Question kinds whose content submits on the first tap, with an empty submit part.
     */
    val ANSWERED_AT_ONCE = setOf("csat", "numerical", "shape", "smiley_scale")

    /**
     * A form gets one micro form fragment built from the point.
     */
    fun create(point: SurveyFormSurveyPoint) = MicroFormFragment.Factory.newInstance(point)

    /**
     * Passes the button text, footer flag and validation type unchanged to the micro default
     * submit fragment; submitText and validationType may be null.
     */
    fun createSubmit(submitText: String?, hideFooter: Boolean, validationType: SubmitValidationType?) =
        MicroDefaultSubmitFragment.Factory.create(submitText, hideFooter, validationType)

    /**
     * NPS content is built from the point; createSubmitFragment gives its empty submit part.
     */
    fun createContentFragment(point: SurveyNpsSurveyPoint) = MicroNpsContentFragment.FragmentFactory.newInstance(point)

    /**
     * The point is not read: every NPS point gets the same empty submit part, since a tap on a
     * score answers.
     */
    fun createSubmitFragment(point: SurveyNpsSurveyPoint) = MicroEmptyNpsSubmitFragment()

    /**
     * Any type other than the six listed, such as "rating", falls to the text question fragment. A
     * new kind needs a branch here, and if it answers at once it also needs one in
     * createQuestionSubmit and in ANSWERED_AT_ONCE.
     */
    fun createQuestion(point: SurveyQuestionSurveyPoint): ContentFragment<MicroColorScheme> = when (point.questionType) {
        "csat" -> MicroCsatContentFragment.Factory.newInstance(point)
        "numerical" -> MicroNumericalContentFragment.Factory.create(point)
        "shape" -> MicroShapeContentFragment.Factory.create(point)
        "smiley_scale" -> MicroSmileyScaleContentFragment.Factory.newInstance(point)
        "date" -> MicroQuestionDateFragment.Factory.newInstance(point)
        "multiple" -> MicroQuestionMultipleFragment.Factory.create(point)
        else -> MicroQuestionTextFragment.Factory.newInstance(point)
    }

    /**
     * The empty submit part of a question answered at once.
     */
    fun createQuestionSubmit(point: SurveyQuestionSurveyPoint): SubmitFragment<MicroColorScheme> = when (point.questionType) {
        "csat" -> MicroEmptyCsatSubmitFragment()
        "numerical" -> MicroEmptyNumericalSubmitFragment()
        "shape" -> MicroEmptyShapeSubmitFragment()
        else -> MicroEmptySmileyScaleSubmitFragment()
    }

    /**
     * The call to action's content is empty because its submit button carries the answer.
     */
    fun createCta() = MicroEmptyCtaContentFragment()

    /**
     * Passes null as the second argument; hideFooter goes through unchanged.
     */
    fun createCtaSubmit(point: SurveyCtaSurveyPoint, hideFooter: Boolean) =
        MicroCtaSubmitFragment.Factory.create(point, null, hideFooter)
}
