package survey.traits

/**
 * A named fact about the user (plan, age, sign-up date...) that user-trait rules test.
 */
data class AudienceTrait(val key: String, val value: String?)
