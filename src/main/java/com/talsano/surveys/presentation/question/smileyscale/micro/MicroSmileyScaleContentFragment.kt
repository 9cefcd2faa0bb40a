/*
 * Shows a five-face smiley scale for a micro-themed survey question and submits an answer as soon
 * as a face is tapped. Factory.newInstance passes the survey point in as a parcelable argument.
 * bindViews must run first, because bindData then uses the same lateinit views to fill the two
 * captions, hide or show the two extreme faces and attach a listener to each face. Each listener
 * looks up its answer by a fixed label in the map built from the point's answers. It then passes
 * that answer and the inherited answerListener to SurveyAnswerUtils.submitAnswer.
 */
package com.talsano.surveys.presentation.question.smileyscale.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.smileyScale.SurveyPointSmileyScaleSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleContentFragment
import listeners.BaseClickListener
import util.SurveyAnswerUtils

class MicroSmileyScaleContentFragment : SmileyScaleContentFragment<MicroColorScheme>() {

    companion object {
        /**
         * Argument key that Factory.newInstance writes the point under and bindData reads it back
         * from.
         */
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    /**
     * These lateinit views are assigned in bindViews, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var extremelyUnhappyImageView: ImageView
    private lateinit var unhappyImageView: ImageView
    private lateinit var neutralImageView: ImageView
    private lateinit var happyImageView: ImageView
    private lateinit var extremelyHappyImageView: ImageView

    private lateinit var leftDescriptionTextView: TextView
    private lateinit var rightDescriptionTextView: TextView

    override fun bindData(savedInstanceState: Bundle?) {
        // If there are no arguments or they hold no SurveyQuestionSurveyPoint, the method returns
        // here, so no captions, visibility or click listeners are set and the faces do nothing
        // when tapped.
        val surveyPoint = arguments?.let {
            // API 33 and above uses the typed getParcelable overload, while older versions read an
            // untyped Parcelable and safe-cast it, giving null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
            } else {
                it.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
            }
        } ?: return

        val answerMap = SurveyAnswerUtils.getAnswerMap(surveyPoint.answers)

        setDescriptions(surveyPoint)
        // Whether the extreme faces show depends only on how many entries the answer map holds.
        setExtremeOptionsVisibility(SurveyAnswerUtils.shouldHideExtremeOptions(answerMap.size))
        bindAnswerClickListeners(answerMap)
    }

    override fun bindViews(view: View) {
        extremelyUnhappyImageView = view.findViewById(R.id.fragment_micro_smiley_scale_extremely_unhappy)
        unhappyImageView = view.findViewById(R.id.fragment_micro_smiley_scale_unhappy)
        neutralImageView = view.findViewById(R.id.fragment_micro_smiley_scale_neutral)
        happyImageView = view.findViewById(R.id.fragment_micro_smiley_scale_happy)
        extremelyHappyImageView = view.findViewById(R.id.fragment_micro_smiley_scale_extremely_happy)

        leftDescriptionTextView = view.findViewById(R.id.fragment_micro_smiley_scale_left_text)
        rightDescriptionTextView = view.findViewById(R.id.fragment_micro_smiley_scale_right_text)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        leftDescriptionTextView.setTextColor(colorScheme.answer)
        rightDescriptionTextView.setTextColor(colorScheme.answer)
    }

    private fun setDescriptions(surveyPoint: SurveyQuestionSurveyPoint) {
        val settings = surveyPoint.settings as? SurveyPointSmileyScaleSettings

        // If the settings are not smiley-scale settings, or a caption is null, that caption is set
        // to empty text.
        leftDescriptionTextView.text = settings?.leftText ?: ""
        rightDescriptionTextView.text = settings?.rightText ?: ""
    }

    private fun setExtremeOptionsVisibility(hideExtremeOptions: Boolean) {
        // GONE removes the two extreme faces from the layout entirely, and a GONE view receives no
        // taps, so their listeners cannot fire.
        val extremeOptionsVisibility = if (hideExtremeOptions) View.GONE else View.VISIBLE
        extremelyUnhappyImageView.visibility = extremeOptionsVisibility
        extremelyHappyImageView.visibility = extremeOptionsVisibility
    }

    private fun bindAnswerClickListeners(answerMap: Map<String, QuestionPointAnswer>) {
        // Each face is paired with the label used as its key in the answer map, so a face finds
        // its answer only if this string exactly matches a key from getAnswerMap.
        listOf(
            extremelyUnhappyImageView to "Extremely unsatisfied",
            unhappyImageView to "Unsatisfied",
            neutralImageView to "Neutral",
            happyImageView to "Happy",
            extremelyHappyImageView to "Extremely happy"
        ).forEach {
            it.first.setOnClickListener(ClickListener(answerMap, it.second))
        }
    }

    /**
     * The map and key are captured when bindData runs, and a tap on a face whose key is missing
     * from the map throws at the !! lookup, so every visible face needs a matching answer.
     */
    private inner class ClickListener(private val answers: Map<String, QuestionPointAnswer>, private val key: String) :
        BaseClickListener() {

        override fun handleClick(v: View?) {
            val answer = answers[key]!!
            SurveyAnswerUtils.submitAnswer(answer, answerListener)
        }
    }

    object Factory {
        @JvmStatic
        fun newInstance(smileyScalePoint: SurveyQuestionSurveyPoint): MicroSmileyScaleContentFragment {
            val fragment = MicroSmileyScaleContentFragment()
            val args = Bundle().apply {
                putParcelable(SURVEY_POINT, smileyScalePoint)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view is inflated without attaching it to the container, because the fragment manager
     * attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_micro_smiley_scale, container, false)
    }
}
