/*
 * Bundles the page, coroutine scope and optional web message that a billing operation starts from;
 * toString prints all three.
 */
package app.billing

import com.lorvavio.android.vaib.base.BasePage
import com.lorvavio.android.vaib.web.WebMessage
import kotlinx.coroutines.CoroutineScope

class BillingRequest(
  val srcPage: BasePage,
  val coroutineScope: CoroutineScope,
  val webRequest: WebMessage?
) {
  override fun toString(): String =
    "BillingRequest(srcPage=$srcPage, coroutineScope=$coroutineScope, webRequest=$webRequest)"
}
