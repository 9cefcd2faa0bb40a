/*
 * Reads the purchase's raw state as a PurchaseState, with unknown values becoming UNSPECIFIED.
 */
package app.billing

import com.android.billingclient.api.Purchase

fun Purchase.purchaseStateEnum(): PurchaseState {
  return PurchaseState.fromCode(purchaseState)
}
