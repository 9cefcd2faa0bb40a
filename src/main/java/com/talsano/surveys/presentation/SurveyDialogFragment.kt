/*
 * Runs one survey in a dialog. onViewCreated looks the survey up in Surveys.store by the id in its
 * arguments. showPoint puts in the presenter's content and submit fragments for a point, and their
 * callbacks feed next(), which stores the answer and picks the following point. Only the point
 * index and the answered ids survive recreation; the answers themselves live in the store.
 */
package com.talsano.surveys.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.survey.Outcome
import app.survey.presenterFor
import com.talsano.surveys.R
import com.talsano.surveys.Surveys
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.AnswerListener
import com.talsano.surveys.presentation.base.ContentFragment
import com.talsano.surveys.presentation.base.SubmitListener
import com.talsano.surveys.presentation.base.SurveyPointPresenter
import com.talsano.surveys.presentation.form.micro.ButtonState
import survey.engine.SurveyAnswerResult
import java.util.UUID

/**
 * Shows a survey over the activity, one point at a time: its title, and the content and submit
 * fragments its presenter makes. Each point's answers go to the survey store; after the last point,
 * or a jump out of the survey, they are posted to the backend together.
 */
internal class SurveyDialogFragment : DialogFragment(), AnswerListener, SubmitListener {
    /**
     * Set in onViewCreated; if the survey is not found, the dialog dismisses before this field or
     * the views are set.
     */
    private lateinit var survey: Survey
    private lateinit var presenter: SurveyPointPresenter
    private lateinit var colorScheme: MicroColorScheme
    private lateinit var title: TextView
    /**
     * Index into survey.points of the point on screen; it is saved so that recreation shows the
     * same point.
     */
    private var pointIndex = 0
    /**
     * Ids of the answered points in answer order; postAnswers reads the store's answers in this
     * order.
     */
    private val answeredPointIds = mutableListOf<Long>()
    /**
     * One per dialog instance; it keys both the store's result and the POST.
     */
    private val responseUuid = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Points are shown afresh with their listeners, so no child fragment is restored.
        super.onCreate(null)
        pointIndex = savedInstanceState?.getInt(KEY_POINT_INDEX) ?: 0
        savedInstanceState?.getLongArray(KEY_ANSWERED)?.let { answeredPointIds += it.toList() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.survey_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val surveyId = requireArguments().getLong(KEY_SURVEY_ID)
        // A null workspace, or an id the workspace does not hold, dismisses the dialog at once and
        // nothing below runs.
        survey = Surveys.store.workspace?.surveys?.find { it.id == surveyId } ?: return dismissAllowingStateLoss()
        val context = requireContext()
        colorScheme = MicroColorScheme(
            context.getColor(R.color.survey_background),
            context.getColor(R.color.survey_question),
            context.getColor(R.color.survey_answer),
            context.getColor(R.color.survey_button),
        )
        view.setBackgroundColor(colorScheme.background)
        title = view.findViewById(R.id.survey_title)
        title.setTextColor(colorScheme.question)
        view.findViewById<View>(R.id.survey_close).setOnClickListener { dismiss() }
        showPoint(pointIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_POINT_INDEX, pointIndex)
        outState.putLongArray(KEY_ANSWERED, answeredPointIds.toLongArray())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the hook to the last submit fragment so that it is not called after the view is
        // gone.
        ButtonState.onChange = null
    }

    /**
     * Makes a new presenter for each point. The index must lie within survey.points, and next()
     * checks this before calling.
     */
    private fun showPoint(index: Int) {
        pointIndex = index
        val point = survey.points[index]
        presenter = presenterFor(point, Surveys.engine)
        val display = presenter.display()
        val content = presenter.contentFragment().also {
            it.scheme = colorScheme
            it.answerListener = this
        }
        val submit = presenter.submitFragment(context).also {
            it.scheme = colorScheme
            it.listener = this
            it.startsEnabled = !display.submitStartsDisabled
        }
        title.text = point.title
        title.visibility = if (display.showsTitle) View.VISIBLE else View.GONE
        // commitNow attaches both fragments before returning, so onSubmit's findFragmentById
        // already sees this point's content.
        childFragmentManager.beginTransaction()
            .replace(R.id.survey_content, content)
            .replace(R.id.survey_submit, submit)
            .commitNow()
        ButtonState.onChange = submit::updateSubmitState
    }

    /**
     * A content fragment that answers by itself, with no submit press, goes straight on.
     */
    override fun onAnswer(answer: SurveyAnswer) = next(presenter.answerResult(answer, null))

    override fun onSubmit(answer: SurveyAnswer?) {
        if (answer != null) return next(presenter.answerResult(answer, null))
        val content = childFragmentManager.findFragmentById(R.id.survey_content) as ContentFragment<*>
        // When the presenter asks for validation and the content is not valid, the dialog stays on
        // this point.
        if (presenter.display().validatesContent && !content.isValid()) return
        next(presenter.answerResult(null, content.getAnswers()))
    }

    /**
     * Keeps the point's answers and goes on to the point the logic names, else the next one; with
     * none left the survey ends and its answers are posted.
     */
    private fun next(result: SurveyAnswerResult) {
        Surveys.store.addAnswer(AnsweredSurveyPoint(result.pointId, result.answers))
        answeredPointIds += result.pointId
        // Example: points with ids 10, 20 and 30, at index 0. A jump to 30 gives index 2, a jump
        // to 99 gives -1 and ends the survey, and no jump gives 1. At index 2 with no jump, the
        // result 3 is out of range too.
        val nextIndex = result.nextPointId?.let { id -> survey.points.indexOfFirst { it.id == id } } ?: (pointIndex + 1)
        if (nextIndex in survey.points.indices) return showPoint(nextIndex)
        postAnswers()
        dismiss()
    }

    private fun postAnswers() {
        // Points with no answer in the store are dropped by mapNotNull.
        val answers = answeredPointIds.mapNotNull(Surveys.store::getAnswer)
        val surveyId = survey.id
        // Taken on the main thread; the executor task touches only the captured id, UUID, answers
        // and result, never the fragment.
        val result = Surveys.store.getOrCreateResult(responseUuid)
        Surveys.executor.execute {
            val stored = Surveys.client.postAnswers(surveyId, responseUuid, answers)
            // A false from postAnswers, including one from a network error, is recorded as
            // FAILURE.
            result.updateResult(if (stored) Outcome.SUCCESS else Outcome.FAILURE)
        }
    }

    companion object {
        private const val KEY_SURVEY_ID = "survey_id"
        private const val KEY_POINT_INDEX = "point_index"
        private const val KEY_ANSWERED = "answered_point_ids"

        /**
         * Only the survey's id is passed, so the survey must still be in the store's workspace
         * when the view is made.
         */
        fun newInstance(surveyId: Long) = SurveyDialogFragment().apply {
            arguments = Bundle().apply { putLong(KEY_SURVEY_ID, surveyId) }
        }
    }
}
