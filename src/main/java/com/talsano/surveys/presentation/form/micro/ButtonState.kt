package com.talsano.surveys.presentation.form.micro

/**
 * Carries the shown form's "submit may be pressed" state to the host, which passes it on to the
 * submit button.
 */
internal object ButtonState {
    var onChange: ((Boolean) -> Unit)? = null

    fun setEnabled(enabled: Boolean) {
        onChange?.invoke(enabled)
    }
}
