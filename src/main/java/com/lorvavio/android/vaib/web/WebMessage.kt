package com.lorvavio.android.vaib.web

import app.bridge.JsBridgeMethod

/**
 * A call from the chat page's JavaScript: the bridge [method] with its JSON [data]; the answer
 * goes back through the method's callback.
 */
data class WebMessage(val method: JsBridgeMethod, val data: String?)
