package com.lorvavio.android.vaib.base

/**
 * How a dialog window blurs and dims what lies behind it (blur needs Android 12 and a device
 * that allows cross-window blur; otherwise only the default dim applies).
 */
data class WindowBlurConfig(
    private val backgroundBlurRadius: Int = 40,
    private val blurBehindRadius: Int = 20,
    private val blurDimAmount: Float = 0.3f,
    private val defaultDimAmount: Float = 0.6f,
    private val supportsDim: Boolean = true,
) {
    fun backgroundBlurRadius(): Int = backgroundBlurRadius
    fun blurBehindRadius(): Int = blurBehindRadius
    fun blurDimAmount(): Float = blurDimAmount
    fun defaultDimAmount(): Float = defaultDimAmount
    fun supportsDim(): Boolean = supportsDim
}
