/*
 * Mirrors BillingClient's connection-state ints as an enum. fromCode looks a raw int up in codeMap
 * and falls back to DISCONNECTED for any value it does not list.
 */
package app.billing

import com.android.billingclient.api.BillingClient

enum class ConnectionState(val nativeInt: Int) {

  /**
   * BillingClient 已断开连接。
   */
  CLOSED(BillingClient.ConnectionState.CLOSED),

  /**
   * BillingClient is connected and ready to take requests.
   */
  CONNECTED(BillingClient.ConnectionState.CONNECTED),

  /**
   * BillingClient 正在设置中。
   */
  CONNECTING(BillingClient.ConnectionState.CONNECTING),

  /**
   * BillingClient 尚未开始设置过程。
   */
  DISCONNECTED(BillingClient.ConnectionState.DISCONNECTED),
  ;

  companion object {
    fun fromCode(code: Int): ConnectionState {
      return codeMap[code] ?: DISCONNECTED
    }

    val codeMap = entries.associateBy { it.nativeInt }
  }
}
