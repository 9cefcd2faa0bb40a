package com.lorvavio.android.vaib.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.lifecycle.MutableLiveData
import api.apiBaseUrl
import app.billing.BillingRequest
import app.bridge.JsBridge
import app.bridge.JsBridgeMethod
import app.navigation.intentFor
import app.repository.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.base.launchBilling
import com.lorvavio.android.vaib.databinding.ActivityWebviewBinding
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.EventProperty
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.PurchaseError
import com.lorvavio.android.vaib.ui.gift.GiftFeedFragment
import com.lorvavio.android.vaib.ui.home.CollectionGridFragment
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import com.lorvavio.android.vaib.web.WebMessage
import kotlinx.parcelize.Parcelize
import logging.AppLog
import repository.StorageProvider

/**
 * A web page in the app: the chat with an influencer, which the server serves, or another page of
 * the app's site. The page talks to the app through [JsBridge]: the app answers with the access
 * token, opens its own screens for the page's buttons, and pays for what the page sells.
 */
class ChatWebActivity : BaseXmlActivity<ActivityWebviewBinding, ChatWebActivity.Params>(
    ActivityWebviewBinding::inflate, Params::class,
) {
    /** The chat with the influencer [slug], or the page at [url] when it is given. */
    @Parcelize
    data class Params(val slug: String?, val url: String?) : ActivityParams

    companion object {
        /** The chat with the influencer [slug]. */
        fun createIntent(context: Context, slug: String): Intent =
            context.intentFor(ChatWebActivity::class, Params(slug, null))

        fun getIntent(context: Context, slug: String): Intent = createIntent(context, slug)

        /** Where the server serves the chat with the influencer [slug]. */
        fun chatUrl(slug: String): String = "${apiBaseUrl().trimEnd('/')}/chat/$slug"
    }

    override val orderTypeLiveData = MutableLiveData<FnfOrder.Type>()

    override val pageKind: EventPageKind get() = EventPageKind.ChatMessaging

    lateinit var bridge: JsBridge
        private set

    private val gson = Gson()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        val webView = binding.webView
        bridge = JsBridge(webView, ::onWebMessage)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.isForMainFrame || request.url.host == Uri.parse(apiBaseUrl()).host) return false
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                return true
            }
        }
        webView.addJavascriptInterface(bridge, JsBridge.NAME)
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        val url = params?.url ?: params?.slug?.let(::chatUrl)
        if (url == null) {
            AppLog.warn("ChatWebActivity started without a page")
            finish()
        } else {
            webView.loadUrl(url)
        }
    }

    private fun onWebMessage(message: WebMessage) {
        val data = message.data?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() }
        val influencerId = data?.get("influencer_id")?.takeIf { it.isJsonPrimitive }?.asString
        when (message.method) {
            JsBridgeMethod.GET_ACCESS_TOKEN ->
                bridge.answer(message.method, mapOf("token" to UserSession.token.ifEmpty { null }))

            JsBridgeMethod.MAKE_PAYMENT -> {
                val product = message.data?.let { gson.fromJson(it, FnfOrder.Type.IapProduct::class.java) }
                launchBilling(product, BillingRequest(this, coroutineScope, message))
            }

            JsBridgeMethod.CHAT_BACK_BUTTON_CLICK -> finish()

            JsBridgeMethod.CHAT_USER_PROFILE_BUTTON_CLICK -> startActivity(
                intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.UserProfile)),
            )

            JsBridgeMethod.CHAT_INFLUENCER_PROFILE_BUTTON_CLICK -> influencerId?.let {
                startActivity(InfluencerProfileFragment.createIntent(this, InfluencerProfileFragmentArgs(it)))
            }

            JsBridgeMethod.CHAT_CHAT_LOGIN_BUTTON_CLICK -> startActivity(LoginActivity.newIntent(this))

            JsBridgeMethod.SEND_TRACKING_EVENT -> {
                val name = data?.get("name")?.asString ?: return
                val properties = data.entrySet().filter { it.key != "name" }.map { (key, value) ->
                    EventProperty(
                        scope = EventProperty.PropertyScope.Event,
                        fullStoryName = key,
                        appsFlyerName = null,
                        value = if (value.isJsonPrimitive) value.asString else value.toString(),
                    )
                }
                AnalyticsTracker.track(TrackingEvent.GenericTrackingEvent(name, "", true, *properties.toTypedArray()))
            }

            JsBridgeMethod.SEND_HAPTIC_FEEDBACK ->
                binding.webView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

            JsBridgeMethod.CHAT_MESSAGE_SENT -> StorageProvider.clear()

            JsBridgeMethod.CHAT_COLLECTION_IMAGE_BUTTON_CLICK,
            JsBridgeMethod.CHAT_VIEW_ALL_COLLECTION_BUTTON_CLICK -> startActivity(CollectionGridFragment.createIntent(this))

            JsBridgeMethod.CHAT_VIEW_GIFT_FEED_BUTTON_CLICK -> startActivity(
                GiftFeedFragment.createIntent(this, GiftFeedFragment.createArgs(GiftFeedRequest(influencerId))),
            )

            JsBridgeMethod.CHAT_TOP_UP_COIN_BUTTON_CLICK -> TopUpCreditDialog.show(supportFragmentManager)
        }
    }

    /** A purchase the page asked for is answered through its callback. */
    override fun handleBillingResult(result: PurchaseError) {
        super.handleBillingResult(result)
        val request = result.srcRequest?.webRequest ?: return
        bridge.answer(
            request.method,
            mapOf("success" to (result is PurchaseError.Success), "product_ids" to result.purchasedProducts),
        )
    }
}
