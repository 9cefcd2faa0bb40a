/*
 * Shows an NPS question as a list of score options arranged as a horizontal row, a bottom-up
 * vertical list or a two-row horizontal grid, chosen from the survey point's answer layout and the
 * screen width class. setupContent reads the bound views and the stored colorScheme, so bindViews
 * and applyColorScheme must run before it, or the lateinit properties throw. A tapped option
 * reaches onNpsItemClick only between onStart and onStop, which is when the adapter holds the
 * listener. The survey point arrives in the arguments bundle under "SURVEY_POINT", put there by
 * FragmentFactory.newInstance.
 */
package com.talsano.surveys.presentation.nps.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.micro.adapters.BaseNpsAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.NpsHorizontalAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.NpsPortraitHorizontalAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.NpsVerticalAdapter
import survey.helpers.ScreenUtils
import kotlin.math.min

internal class MicroNpsContentFragment : NpsContentFragment<MicroColorScheme>() {

    private lateinit var recyclerView: RecyclerView

    private lateinit var leftDescriptionTextView: TextView
    private lateinit var rightDescriptionTextView: TextView

    private lateinit var descriptionsTopBarrier: View

    /**
     * Set only by applyColorScheme and handed to whichever adapter setupContent creates.
     */
    private lateinit var colorScheme: MicroColorScheme

    /**
     * Stays null until setupContent picks a layout, so the safe calls in onStart and onStop do
     * nothing before then.
     */
    private var adapter: BaseNpsAdapter<out RecyclerView.ViewHolder>? = null

    /**
     * Computes item size, spacing and side margin for the portrait horizontal layout
     * (six items per row, five gaps between them).
     */
    private fun computeItemDimensions(): Triple<Int, Int, Int> {
        val screenWidth = ScreenUtils.getScreenWidth(requireActivity().windowManager)
        val recyclerPadding = resources.getDimension(R.dimen.talsano_micro_page_padding).toInt() * 2
        val spacing = resources.getDimension(
            R.dimen.talsano_micro_question_nps_portrait_horizontal_item_spacing
        )
        val spacingWidth = 5 * spacing
        val maxItemWidth = resources.getDimension(
            R.dimen.talsano_micro_question_nps_portrait_horizontal_max_item_size
        ) * 6
        // Example: a 1080 px screen, 16 px page padding, 8 px spacing and a 60 px max item gives
        // available 1048, spacing total 40 and items 360 (the cap beats 1008). That yields item
        // width 60.
        val availableWidth = screenWidth - recyclerPadding
        val itemsWidth = min(
            (availableWidth - spacingWidth).toDouble(),
            maxItemWidth.toDouble()
        )
        val actualItemWidth = (itemsWidth / 6).toInt()
        // The leftover width is split evenly on both sides to center the row. In the example above
        // it is (1048 - 360 - 40) / 2 = 324, and it is 0 whenever the cap does not apply.
        val sideMargin = ((availableWidth - itemsWidth - spacingWidth) / 2).toInt()
        return Triple(actualItemWidth, spacing.toInt(), sideMargin)
    }

    /**
     * Sends an answer about a selected NPS
     *
     * @param nps NPS response
     */
    private fun onNpsItemClick(nps: TalsanoNpsAnswerOption) {
        // The same score goes into answer and content as a string and into answerId as a Long, so
        // a value of 9 gives "9", "9" and 9.
        val answer = SurveyAnswer().apply {
            this.answer = nps.value.toString()
            content = this.answer
            answerId = nps.value.toLong()
        }
        answerListener.onAnswer(answer)
    }

    /**
     * Horizontal shows the raw text, with null becoming empty. Portrait-horizontal wraps non-blank
     * text in a left or right format string, and blank text gives empty. Vertical returns null
     * because those labels are hidden. getString through context? yields null when the fragment is
     * detached.
     */
    private fun buildDescription(text: String?, isLeftSide: Boolean, style: BaseNpsAdapter.AnswerOrientation): String? = when (style) {
        BaseNpsAdapter.AnswerOrientation.Horizontal -> {
            if (text == null) "" else text
        }
        BaseNpsAdapter.AnswerOrientation.PortraitHorizontal -> when {
            text.isNullOrBlank() -> ""
            isLeftSide -> context?.getString(
                R.string.talsano_micro_nps_portrait_horizontal_left_description,
                text
            )
            else -> context?.getString(
                R.string.talsano_micro_nps_portrait_horizontal_right_description,
                text
            )
        }
        BaseNpsAdapter.AnswerOrientation.Vertical -> null
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelable is used. Older versions use a safe cast, so a value
        // of another type becomes null. A null point falls back to AnswerLayout.Default and null
        // settings below.
        val point = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("SURVEY_POINT", SurveyNpsSurveyPoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("SURVEY_POINT") as? SurveyNpsSurveyPoint
            }
        }
        val isWidthRegular = ScreenUtils.isWidthRegular(resources)
        val answersLayout = point?.settings?.answersLayout ?: AnswerLayout.Default
        val orientation = BaseNpsAdapter.AnswerOrientation.resolve(answersLayout, isWidthRegular)
        when (orientation) {
            BaseNpsAdapter.AnswerOrientation.Horizontal -> {
                adapter = NpsHorizontalAdapter(colorScheme)
                recyclerView.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
            BaseNpsAdapter.AnswerOrientation.Vertical -> {
                adapter = NpsVerticalAdapter(colorScheme, point?.settings)
                // With reverseLayout set to true, the first option is laid out at the bottom of
                // the list.
                recyclerView.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    true
                )
            }
            BaseNpsAdapter.AnswerOrientation.PortraitHorizontal -> {
                // The cell size goes both to the adapter and to the decoration, so items and
                // spacing use the same measure.
                val (cellSize, spacing, sideMargin) = computeItemDimensions()
                adapter = NpsPortraitHorizontalAdapter(colorScheme, cellSize)
                // Two spans with horizontal orientation give two rows that scroll sideways.
                recyclerView.layoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.HORIZONTAL
                )
                recyclerView.addItemDecoration(PortraitHorizontalNpsItemDecoration(cellSize, spacing, sideMargin))
            }
        }
        recyclerView.adapter = adapter
        // Set after the orientation is known, because the label format depends on it.
        leftDescriptionTextView.text = buildDescription(point?.settings?.textOnTheLeft, true, orientation)
        rightDescriptionTextView.text = buildDescription(point?.settings?.textOnTheRight, false, orientation)
        // Side descriptions are hidden for the vertical layout
        val sideScalesVisible = orientation != BaseNpsAdapter.AnswerOrientation.Vertical
        val sideScalesVisibility = if (sideScalesVisible) View.VISIBLE else View.GONE
        descriptionsTopBarrier.visibility = sideScalesVisibility
        leftDescriptionTextView.visibility = sideScalesVisibility
        rightDescriptionTextView.visibility = sideScalesVisibility
    }

    override fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.fragment_micro_nps_recycler)
        leftDescriptionTextView = view.findViewById(R.id.fragment_micro_nps_label_left)
        rightDescriptionTextView = view.findViewById(R.id.fragment_micro_nps_label_right)
        descriptionsTopBarrier = view.findViewById(R.id.fragment_micro_nps_labels_barrier)
    }

    /**
     * The scheme is kept for the adapters created later in setupContent. Only the two labels are
     * colored here.
     */
    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
        leftDescriptionTextView.setTextColor(colorScheme.answer)
        rightDescriptionTextView.setTextColor(colorScheme.answer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_micro_nps, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The click handler is attached as a bound reference to this fragment and cleared again in
        // onStop, so no answers are sent while the fragment is stopped.
        adapter?.listener = ::onNpsItemClick
    }

    override fun onStop() {
        super.onStop()
        adapter?.listener = null
    }

    companion object

    /**
     * The key written here must match the "SURVEY_POINT" key that setupContent reads back.
     */
    object FragmentFactory {

        @JvmStatic
        fun newInstance(surveyPoint: SurveyNpsSurveyPoint): MicroNpsContentFragment = MicroNpsContentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("SURVEY_POINT", surveyPoint)
            }
        }
    }
}
