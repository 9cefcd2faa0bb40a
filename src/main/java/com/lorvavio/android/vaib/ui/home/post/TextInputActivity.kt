/*
 * Runs a text-editing screen configured by Params: title, hint, starting text, length limit,
 * tracking page and whether empty input may be submitted. Contract puts Params into the launch
 * intent and reads back a Result only when the activity ends with RESULT_OK. The view model is
 * seeded with initContent on first access and holds the text and loading state. It emits events
 * that set the result and finish, show a toast, or open the content-violation dialog. Params and
 * Result must stay in step with their own parcel read order.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.chats.filter.ComposeContentViolationDialog
import app.extension.collectWithLifecycle
import app.navigation.createIntent as buildActivityIntent
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseComposeActivity
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.utils.KeyedParcelable
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TextInputActivity : BaseComposeActivity<TextInputActivity.Params>(Params::class) {

    // Seeds the view model with the initial content on first access.
    private val viewModel: TextInputViewModel by lazy {
        getViewModel<TextInputViewModel>().apply {
            // Params must already be present on first access, which happens during ActivityContent
            // composition.
            setInput(params!!.initContent)
        }
    }

    @Composable
    override fun ActivityContent() {
        // Page tracking runs only when the launcher supplied a pageKind.
        params!!.pageKind?.let {
            PageEventTracker(it)
        }
        // The same flag goes to the screen and to submission, so both apply one rule on empty
        // input.
        val isEmptyContentEnabled = params!!.isEmptyContentEnabled
        TextInputScreen(
            params!!.titleResId,
            params!!.hintResId,
            viewModel.getText(),
            { viewModel.setInput(it) },
            params!!.maxContentLength,
            viewModel.isLoading(),
            isEmptyContentEnabled,
            { viewModel.submitInputContent(isEmptyContentEnabled ) },
            { finish() }
        )
        // The flag survives recomposition; the event collector sets it, and dismissing the dialog
        // clears it.
        val showViolationDialog = remember { mutableStateOf(false) }
        ComposeContentViolationDialog(
            state = showViolationDialog,
            message = stringResource(id = R.string.contentViolationRestDescribe),
            onDismiss = {
                if (params!!.pageKind == EventPageKind.CreatePostCaption) {
                    // The edit-click event is sent only for the post-caption page, tagged with
                    // infId.
                    AnalyticsTracker.track(
                        TrackingEvent.CreatePostContentViolationEditButtonClicked(params!!.infId),
                    )
                }
                showViolationDialog.value = false
            },
        )
        LocalLifecycleOwner.current.collectWithLifecycle(viewModel.events) {
            when (it) {
                is TextInputViewModel.StepsState.FinishWithContent -> {
                    // A null content finishes with no result set, so the result code stays
                    // canceled and parseResult returns null.
                    it.content?.let { content ->
                        setResult(RESULT_OK, Result(content).toIntent())
                    }
                    finish()
                }
                is TextInputViewModel.StepsState.ShowError -> {
                    // Falls back to a generic error string when the event carries no message.
                    toast(it.message ?: getString(R.string.guide_default_error_message))
                }
                is TextInputViewModel.StepsState.ShowViolationDialog -> {
                    showViolationDialog.value = true
                }

            }
        }

    }

    /**
     * writeToParcel and CREATOR must read and write the fields in the same order, so a new field
     * must go into both at the same position.
     */
    data class Params(
        @StringRes val titleResId: Int,
        @StringRes val hintResId: Int,
        @StringRes val contentViolationRest: Int,
        val initContent: String,
        val maxContentLength: Int,
        val pageKind: EventPageKind?,
        val infId: String,
        val isEmptyContentEnabled : Boolean,
    ) : ActivityParams, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Params> {
                override fun createFromParcel(parcel: Parcel) = Params(
                    titleResId = parcel.readInt(),
                    hintResId = parcel.readInt(),
                    contentViolationRest = parcel.readInt(),
                    initContent = parcel.readString()!!,
                    maxContentLength = parcel.readInt(),
                    pageKind = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A 0 flag means no page kind. Otherwise the stored enum name is resolved
                        // with valueOf, which throws if that name is not in EventPageKind.
                        EventPageKind.valueOf(parcel.readString()!!)
                    },
                    infId = parcel.readString()!!,
                    isEmptyContentEnabled = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleResId)
            parcel.writeInt(hintResId)
            parcel.writeInt(contentViolationRest)
            parcel.writeString(initContent)
            parcel.writeInt(maxContentLength)
            // For example, CreatePostCaption writes 1 and then "CreatePostCaption", while null
            // writes only 0.
            pageKind?.let {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } ?: parcel.writeInt(0)
            parcel.writeString(infId)
            // compareTo(false) gives 1 for true and 0 for false, which matches the readInt() != 0
            // read above.
            parcel.writeInt(isEmptyContentEnabled.compareTo(false))
        }
    }

    class Contract : ActivityResultContract<Params, Result?>() {
        override fun createIntent(context: Context, input: Params): Intent {
            return buildActivityIntent(context, TextInputActivity::class, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result? {
            // A non-OK code or a missing intent both map to null, so callers treat them as "no
            // text returned".
            return if (resultCode == Activity.RESULT_OK && intent != null) Result.fromIntent(intent) else null
        }
    }

    /**
     * Carries the submitted text back through the intent made by toIntent and read by fromIntent.
     */
    data class Result(val inputContent : String): KeyedParcelable {
        companion object Companion : KeyedParcelable.KeyedParcelableCompanion<Result> {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel) = Result(
                    inputContent = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }

            override val kClass: KClass<Result>
                get() = Result::class
        }

        /**
         * Points KeyedParcelable code at the named companion so it can reach this type's kClass.
         */
        override val companion: KeyedParcelable.KeyedParcelableCompanion<out KeyedParcelable> get() = Companion

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The single string written here is read back with !!, which relies on inputContent
            // being non-null.
            parcel.writeString(inputContent)
        }
    }
}
