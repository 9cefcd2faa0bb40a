/*
 * Wraps Purchase's purchase-state ints in an enum. fromCode maps a raw value through codeMap and
 * returns UNSPECIFIED for any int not listed here.
 */
package app.billing

import com.android.billingclient.api.Purchase

enum class PurchaseState(val nativeInt: Int) {
  /**
   * Also the fallback that fromCode returns for unknown codes.
   */
  UNSPECIFIED(Purchase.PurchaseState.UNSPECIFIED_STATE),

  /**
   * 系统确认用户已支付购买费用。
   * 您必须在分发产品之前确认购买。
   */
  PURCHASED(Purchase.PurchaseState.PURCHASED),

  /**
   * 购买处于处理状态。不应授予购买的权利，或者在计算中应忽略该购买。
   * 收到付款以完成购买后，此状态将变为 [PURCHASED]。
   */
  PENDING(Purchase.PurchaseState.PENDING)
  ;

  companion object {
    fun fromCode(code: Int): PurchaseState {
      return codeMap[code] ?: UNSPECIFIED
    }

    val codeMap: Map<Int, PurchaseState> = entries.associateBy { it.nativeInt }
  }
}
