package com.lorvavio.android.vaib.ui.topup

import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.utils.OptionBackground

/** One coin product of the top-up dialog; disabled while a purchase is open. */
data class TopUpOptionState(
    val product: FnfOrder.Type.IapProduct,
    val isEnabled: Boolean,
) {
    val background: OptionBackground
        get() = if (product.isHighlighted) OptionBackground.HIGHLIGHTED else OptionBackground.NORMAL

    /** The product's label, with Google Play's price when Play gave one. */
    val label: String
        get() = product.googlePriceDetails?.let { "${product.label}  ${it.currency} ${it.amount}" } ?: product.label
}
