/*
 * Reads the client's current connection state as a ConnectionState, with unknown values becoming
 * DISCONNECTED.
 */
package app.billing

import com.android.billingclient.api.BillingClient

fun BillingClient.connectionStateEnum(): ConnectionState {
  return ConnectionState.fromCode(connectionState)
}
