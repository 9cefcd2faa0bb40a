/*
 * Holds the shared click and label logic for call-to-action submit buttons. handleCtaClick reports
 * a successful CTA answer to the listener first. Then, for link buttons only, it opens the link in
 * another app after a delay. resolveButtonText picks the label from the CTA settings, the given
 * message or a default for each settings type.
 */
package com.talsano.surveys.presentation.cta

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.SubmitFragment

internal abstract class CtaSubmitFragment<T : ColorScheme> : SubmitFragment<T>() {

    private fun startIntentDelayed(activity: FragmentActivity, intent: Intent, showErrorMessage: Boolean) {
        // Handler() binds to the calling thread's Looper. The start runs after the fragment
        // animation duration plus 100 ms (a value of 300 gives 400 ms), so the transition can
        // finish first.
        Handler().postDelayed(
            { startIntentSafely(activity, intent, showErrorMessage) },
            (activity.resources.getInteger(R.integer.talsano_fragment_anim_duration) + 100).toLong()
        )
    }

    private fun startIntentSafely(activity: FragmentActivity, intent: Intent, showErrorMessage: Boolean) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            if (showErrorMessage) {
                val errorMsg = getString(R.string.talsano_error_uri_app_missing)
                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }

    protected fun handleCtaClick(ctaSurveyPoint: SurveyCtaSurveyPoint?, showError: Boolean) {
        val surveyAnswer = SurveyAnswer().apply {
            ctaSuccess = true
        }
        // This is sent before the settings type is checked, so next, close and link buttons all
        // report ctaSuccess.
        listener.onSubmit(surveyAnswer)

        val ctaSettings = ctaSurveyPoint?.ctaSettings
        if (ctaSettings is ButtonLinkCtaSettings) {
            // A null or blank link skips the intent, but the answer has already been sent.
            ctaSettings.link?.takeIf { it.isNotBlank() }?.let { link ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startIntentDelayed(requireActivity(), intent, showError)
            }
        }
    }

    protected fun resolveButtonText(ctaSurveyPoint: SurveyCtaSurveyPoint?, submitMessage: String?): String {
        val defaultText = when (ctaSurveyPoint?.ctaSettings) {
            is ButtonNextCtaSettings -> {
                context?.getString(R.string.button_next).orEmpty()
            }
            is ButtonCloseCtaSettings -> {
                context?.getString(R.string.button_close).orEmpty()
            }
            else -> {
                // Any other settings type, including a null point, falls back to the link label; a
                // null context gives an empty string.
                context?.getString(R.string.button_link) ?: ""
            }
        }

        // The order is non-blank settings buttonText, then non-blank submitMessage, then
        // defaultText. For example, a buttonText of "  " with a submitMessage of "Done" yields
        // "Done".
        return ctaSurveyPoint?.ctaSettings?.buttonText?.takeIf { it.isNotBlank() }
            ?: submitMessage?.takeIf {
                it.isNotBlank()
            } ?: defaultText
    }
}
