package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.manager.billing.FnfOrder

/** The in-app purchase products on sale. */
data class IapProductList(
    @SerializedName("products") val products: List<FnfOrder.Type.IapProduct> = emptyList(),
)
