package com.lorvavio.android.vaib.ui.feedback

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import app.extension.toastError
import app.repository.FeedbackRepository
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.databinding.DialogBlockBinding
import com.lorvavio.android.vaib.http.response.ApiResult
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

/** Who to block; [isFromReport] when it follows a report of the same subject. */
@Parcelize
data class BlockDialogArgs(val isFromReport: Boolean, val subject: Block.Subject) : NavArgs, Parcelable {
    fun toBundle(): Bundle = bundleOf(KEY to this)

    companion object {
        private const val KEY = "BlockDialogArgs"

        fun fromBundle(bundle: Bundle): BlockDialogArgs = BundleCompat.getParcelable(bundle, KEY, BlockDialogArgs::class.java)!!
    }
}

/** Asks to block a subject; a block the server took goes back to the caller as a [Result]. */
class BlockDialog : BaseViewBindingBottomSheetFragment<DialogBlockBinding>() {
    private val feedbackRepository: FeedbackRepository by inject()
    private val args by lazy { BlockDialogArgs.fromBundle(requireArguments()) }

    /** The block that was sent: an influencer or a user, by id. */
    @Parcelize
    data class Result(val isUser: Boolean, val id: String) : Parcelable {
        val request: Block.Request get() = if (isUser) Block.Request.User(id) else Block.Request.Influencer(id)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBlockBinding {
        val binding = DialogBlockBinding.inflate(inflater, container, false)
        val root = binding.root as ViewGroup
        val name = args.subject.name
        root.addView(MaterialTextView(root.context).apply {
            text = getString(if (args.isFromReport) R.string.feed_block_report_also else R.string.feed_block_title, name)
            textSize = 18f
            setPadding(48, 24, 48, 8)
        })
        root.addView(MaterialTextView(root.context).apply {
            text = getString(R.string.feed_block_message)
            setPadding(48, 8, 48, 24)
        })
        root.addView(MaterialButton(root.context).apply {
            text = getString(R.string.mda_label_block)
            setOnClickListener { block() }
        })
        root.addView(MaterialButton(root.context, null, androidx.appcompat.R.attr.borderlessButtonStyle).apply {
            text = getString(R.string.Cancel)
            setOnClickListener { dismiss() }
        })
        return binding
    }

    private fun block() {
        val request = args.subject.request
        lifecycleScope.launch {
            when (val response = feedbackRepository.sendBlock(request)) {
                is ApiResult.SuccessResponse -> {
                    val result = Result(request is Block.Request.User, request.id)
                    parentFragmentManager.setFragmentResult(requestKey(), bundleOf(KEY_RESULT to result))
                    dismiss()
                }
                is ApiResult.ErrorResponse -> response.toastError()
            }
        }
    }

    private fun requestKey() = requireArguments().getString(KEY_REQUEST) ?: REQUEST_KEY

    companion object {
        private const val REQUEST_KEY = "BlockDialog"
        private const val KEY_REQUEST = "request_key"
        private const val KEY_RESULT = "result"

        fun createArgs(isFromReport: Boolean, subject: Block.Subject) = BlockDialogArgs(isFromReport, subject)

        fun show(fragment: Fragment, args: BlockDialogArgs, onResult: (Result?) -> Unit) {
            listen(fragment, REQUEST_KEY, onResult)
            newInstance(args, REQUEST_KEY).show(fragment.childFragmentManager, REQUEST_KEY)
        }

        /** Shows the dialog on [fragmentManager]; its result comes under [requestKey]. */
        internal fun show(fragmentManager: FragmentManager, args: BlockDialogArgs, requestKey: String) =
            newInstance(args, requestKey).show(fragmentManager, REQUEST_KEY)

        internal fun listen(fragment: Fragment, requestKey: String, onResult: (Result?) -> Unit) {
            fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment.viewLifecycleOwner) { _, bundle ->
                onResult(BundleCompat.getParcelable(bundle, KEY_RESULT, Result::class.java))
            }
        }

        private fun newInstance(args: BlockDialogArgs, requestKey: String) = BlockDialog().apply {
            arguments = args.toBundle().apply { putString(KEY_REQUEST, requestKey) }
        }
    }
}
