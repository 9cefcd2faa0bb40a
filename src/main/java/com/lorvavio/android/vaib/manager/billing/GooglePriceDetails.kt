package com.lorvavio.android.vaib.manager.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product's price as Google Play gives it for the user's country. */
@Parcelize
data class GooglePriceDetails(
    val currency: String,
    val amount: Float,
) : Parcelable
