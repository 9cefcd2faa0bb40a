/*
 * The settings of a call-to-action button. There is one Parcelable subclass per kind, parcelled
 * together with the point that holds them.
 */
package com.talsano.surveys.entities.survey.questions.cta

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "type" picks the kind: next, close or link.
 */
abstract class SurveyCtaSettings : Parcelable {
    /**
     * Null in each subtype unless the JSON gives it.
     */
    abstract val buttonText: String?
}

@Parcelize
data class ButtonNextCtaSettings(override val buttonText: String? = null) : SurveyCtaSettings()

@Parcelize
data class ButtonCloseCtaSettings(override val buttonText: String? = null) : SurveyCtaSettings()

/**
 * Besides the label, it holds the link to open, which may be missing.
 */
@Parcelize
data class ButtonLinkCtaSettings(
    override val buttonText: String? = null,
    val link: String? = null,
) : SurveyCtaSettings()
