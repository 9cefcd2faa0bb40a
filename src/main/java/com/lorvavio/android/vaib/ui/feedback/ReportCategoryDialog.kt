package com.lorvavio.android.vaib.ui.feedback

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.extension.toastError
import app.repository.FeedbackRepository
import app.ui.models.ReportCategoryBindingModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.databinding.DialogReportCategoryBinding
import com.lorvavio.android.vaib.http.response.ApiResult
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

/** What to report, and the block to offer after the report (none when [blockArgs] is null). */
@Parcelize
data class ReportCategoryDialogArgs(val blockArgs: BlockDialogArgs?, val subject: Report.Subject) : NavArgs, Parcelable {
    fun toBundle(): Bundle = bundleOf(KEY to this)

    companion object {
        private const val KEY = "ReportCategoryDialogArgs"

        fun fromBundle(bundle: Bundle): ReportCategoryDialogArgs =
            BundleCompat.getParcelable(bundle, KEY, ReportCategoryDialogArgs::class.java)!!
    }
}

/**
 * The report categories of a subject's kind, as last loaded from the server; a tap sends the report
 * under that category, then offers to block when the args say so.
 */
class ReportCategoryDialog : BaseViewBindingBottomSheetFragment<DialogReportCategoryBinding>() {
    private val feedbackRepository: FeedbackRepository by inject()
    private val args by lazy { ReportCategoryDialogArgs.fromBundle(requireArguments()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReportCategoryBinding =
        DialogReportCategoryBinding.inflate(inflater, container, false)

    override fun setupView() {
        val root = binding?.root as? ViewGroup ?: return
        val kind = args.subject.kind
        root.addView(MaterialTextView(root.context).apply {
            text = getString(R.string.feed_report_title)
            textSize = 18f
            setPadding(48, 16, 48, 16)
        })
        val list = EpoxyRecyclerView(root.context).apply { layoutManager = LinearLayoutManager(root.context) }
        root.addView(list)
        viewLifecycleOwner.lifecycleScope.launch { feedbackRepository.syncReportCategories(kind) }
        viewLifecycleOwner.lifecycleScope.launch {
            feedbackRepository.observeCategories(kind).collect { categories ->
                list.setModels(categories.map { category ->
                    ReportCategoryBindingModel().id(category.key).setCategory(category).setOnCategoryClicked(::report)
                })
            }
        }
    }

    private fun report(category: Report.Category) {
        lifecycleScope.launch {
            when (val response = feedbackRepository.sendReport(args.subject.request(category.key))) {
                is ApiResult.SuccessResponse -> {
                    FnfApp.showToast(getString(R.string.feed_report_sent))
                    val requestKey = requireArguments().getString(KEY_REQUEST) ?: REQUEST_KEY
                    val blockArgs = args.blockArgs
                    if (blockArgs != null) {
                        BlockDialog.show(parentFragmentManager, blockArgs, requestKey)
                    } else {
                        parentFragmentManager.setFragmentResult(requestKey, Bundle())
                    }
                    dismiss()
                }
                is ApiResult.ErrorResponse -> response.toastError()
            }
        }
    }

    companion object {
        private const val REQUEST_KEY = "ReportCategoryDialog"
        private const val KEY_REQUEST = "request_key"

        fun createArgs(blockArgs: BlockDialogArgs?, subject: Report.Subject) = ReportCategoryDialogArgs(blockArgs, subject)

        /** [onResult] gets the block that followed the report, or null when there was none. */
        fun show(fragment: Fragment, args: ReportCategoryDialogArgs, onResult: (BlockDialog.Result?) -> Unit) {
            BlockDialog.listen(fragment, REQUEST_KEY, onResult)
            ReportCategoryDialog().apply {
                arguments = args.toBundle().apply { putString(KEY_REQUEST, REQUEST_KEY) }
            }.show(fragment.childFragmentManager, REQUEST_KEY)
        }
    }
}
