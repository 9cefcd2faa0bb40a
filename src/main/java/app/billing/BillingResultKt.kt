/*
 * Extension helpers on BillingResult.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

fun BillingResult.responseCodeEnum(): ResponseCode {
  return ResponseCode.fromCode(responseCode)
}

/**
 * Checks the raw int directly, without going through the ResponseCode mapping.
 */
val BillingResult.isOk: Boolean get() = responseCode == BillingClient.BillingResponseCode.OK
