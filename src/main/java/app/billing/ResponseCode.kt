/*
 * Maps Play Billing response ints to an enum that carries a user-facing message and two flags,
 * showToast and reportError, for callers deciding whether to show the message and whether to
 * report the code. fromCode looks the int up in codeMap and returns ERROR for any unlisted value.
 */
package app.billing

import com.lorvavio.android.vaib.utils.UiText

/**
 * 响应码常量类。
 */
enum class ResponseCode (
  /** 响应代码 */
  val nativeInt: Int,
  val message: UiText,
  val showToast: Boolean,
  val reportError: Boolean,
){
  SERVICE_UNAVAILABLE(
    2,
    UiText.DynamicString("No Internet connection. Make sure Wi-Fi or cellular data is turned on, then try again."),
    true, true
  ),
  DEVELOPER_ERROR(
    5, UiText.DynamicString("There is already a pending purchase for the requested item."),
    true, true
  ),
  USER_CANCELED(
    1, UiText.DynamicString("User canceled"),
    true, false
  ),
  BILLING_UNAVAILABLE(
    3, UiText.DynamicString("Please try to clear cache of your Google Play Store"),
    true, true
  ),
  OK(0, UiText.DynamicString("OK"), true, false),

  /**
   * None of the negative codes set showToast; SERVICE_DISCONNECTED is the only one that also has
   * reportError false.
   */
  SERVICE_TIMEOUT(-3, UiText.DynamicString("SERVICE_TIMEOUT"),false, true),
  FEATURE_NOT_SUPPORTED(-2, UiText.DynamicString("FEATURE_NOT_SUPPORTED"),false, true),
  SERVICE_DISCONNECTED(-1, UiText.DynamicString("SERVICE_DISCONNECTED"),false, false),

  ITEM_UNAVAILABLE(4, UiText.DynamicString("ITEM_UNAVAILABLE"),
    false, true),
  ERROR(6, UiText.DynamicString("ERROR"),false, true),

  ITEM_ALREADY_OWNED(7, UiText.DynamicString("ITEM_ALREADY_OWNED"),false, true),
  ITEM_NOT_OWNED(8, UiText.DynamicString("ITEM_NOT_OWNED"),false, true);

  companion object {
    fun fromCode(code: Int): ResponseCode {
      // Example: fromCode(9) finds no entry and returns ERROR, whose nativeInt is 6.
      return codeMap.getOrDefault(code, ERROR)
    }

    /**
     * Every nativeInt here is distinct, so associateBy overwrites no entry.
     */
    val codeMap = entries.associateBy { it.nativeInt }
  }
}
