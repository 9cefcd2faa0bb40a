package app.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.lorvavio.android.vaib.web.WebMessage
import logging.AppLog

/**
 * The object a web page calls as window.[NAME]: postMessage(method, data) with a [JsBridgeMethod]'s
 * name and its JSON data. Each call reaches [onMessage] on the main thread; [answer] calls the
 * method's callback on the page with a JSON value.
 */
class JsBridge(private val webView: WebView, private val onMessage: (WebMessage) -> Unit) {

    @JavascriptInterface
    fun postMessage(method: String, data: String?) {
        val bridgeMethod = JsBridgeMethod.entries.firstOrNull { it.methodName == method }
            ?: return AppLog.warn("Unknown bridge method: $method")
        webView.post { onMessage(WebMessage(bridgeMethod, data)) }
    }

    fun answer(method: JsBridgeMethod, value: Any?) {
        val script = "window.${method.callbackMethod} && window.${method.callbackMethod}(${gson.toJson(value)})"
        webView.post { webView.evaluateJavascript(script, null) }
    }

    companion object {
        const val NAME = "AppBridge"
        private val gson = Gson()
    }
}
