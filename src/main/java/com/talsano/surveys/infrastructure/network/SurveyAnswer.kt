package com.talsano.surveys.infrastructure.network

/**
 * One answer as it is posted back: answer is the text shown to the user, content the value given
 * (typed text, a date, a comment), answerId the NPS score or form field id, questionAnswerId the
 * chosen possible answer, answerType the form field type, ctaSuccess a pressed call to action.
 */
class SurveyAnswer {
    var answer: String? = null
    var content: String? = null
    var answerId: Long? = null
    var questionAnswerId: Long? = null
    var answerType: String? = null
    var ctaSuccess: Boolean? = null
}
