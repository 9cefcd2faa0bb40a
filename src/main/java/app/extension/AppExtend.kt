/*
 * Extension helpers for collecting a flow under an activity lifecycle, reading Parcelable and
 * Serializable extras across API levels, converting between px, dp and sp with system display
 * metrics, handling clicks as coroutine jobs, and showing API-error and billing toasts. Functions
 * are independent of each other except that toJson2 shares the lazily built gson instance.
 * doOnThrottledClick and launchOnClickIn both delegate to launchOnClick, which keeps the click
 * listener alive after an action throws. The extra readers log failures and return null instead of
 * throwing.
 */
package app.extension

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import androidx.annotation.AnyRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingResult
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.toUiText
import com.google.gson.Gson

import app.billing.responseCodeEnum
import app.capture.IllegalNullabilityException
import app.capture.JsonHolder
import logging.log
import logging.logger
import com.lorvavio.android.vaib.http.response.ApiResult
import app.view.clicks

import java.io.Serializable
import java.math.BigDecimal

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

/**
 * Collection runs only while the activity is at least minActiveState and is cancelled when it
 * drops below. The upstream flow is collected again each time the state rises back, and the whole
 * coroutine ends when lifecycleScope is cancelled on destroy.
 */
fun <T> AppCompatActivity.collectWithLifecycle(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    lifecycleScope.launch {
        flow
            .flowWithLifecycle(lifecycle, minActiveState)
            .collect(collector)
    }
}

/**
 * @param klass 指定泛型, 不能省略
 */

fun <T : Parcelable> Intent.getParcelableCompat(key: String, klass: KClass<T>): T? {
    // Any exception from the read is logged and turned into null, so callers cannot tell a missing
    // key from a failed read.
    return runCatching {
        IntentCompat.getParcelableExtra(this, key, klass.java)
    }.onFailure {
        it.logger("getParcelableCompat failed, key:$key, klass:$klass")
    }.getOrNull()
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, klass: KClass<T>): T? =
    runCatching {
        BundleCompat.getParcelable(this, key, klass.java)
    }.onFailure {
        it.logger("getParcelableCompat failed, key:$key, klass:$klass")
    }.getOrNull()

fun <T : Parcelable> Bundle.getParcelableListCompat(
    key: String,
    klass: KClass<T>
): List<T>? = runCatching {
    // Null here means the key is absent, holds no list, or the read threw.
    BundleCompat.getParcelableArrayList(this, key, klass.java)
}.onFailure {
    it.logger("getParcelableListCompat failed, key:$key, klass:$klass")
}.getOrNull()

/**
 * Built from JsonHolder's builder on first access and reused by toJson2.
 */
internal val gson: Gson by lazy {
    JsonHolder.builder().create()
}

fun Context.resourceUri(@AnyRes resId: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(resources.getResourcePackageName(resId))
    .appendPath(resources.getResourceTypeName(resId))
    .appendPath(resources.getResourceEntryName(resId))
    .build()

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, klass: KClass<T>): T? {
    return runCatching {
        // On API 33 and above the typed getter checks the class. Below that, the untyped value is
        // cast with as?, so a value of the wrong type gives null rather than an exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, klass.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }
    }.onFailure {
        it.logger("getSerializableCompat failed, key:$key, klass:$klass")
    }.getOrNull()
}

fun Context.areAllPermissionsGranted(permissions: List<String>): Boolean {
    // An empty list returns true, because all() over no elements is true.
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Succeeds when hashCode on the receiver completes. Any exception it throws is wrapped in
 * IllegalNullabilityException, shown as a toast and logged, and rethrown only when isFatal is
 * true.
 */
fun <T : Any> T.doCheckLegalNullability(isFatal: Boolean): Boolean {
    val result: Result<Int> = kotlin.runCatching {
        this.hashCode()
    }
    result.exceptionOrNull()?.also {
        val exception = IllegalNullabilityException(this, it)
        FnfApp.toast("", "Illegal Nullability".toUiText())
        exception.logger("isLegalNullability == false")
        if (isFatal) {
            throw exception
        }
    }
    return result.isSuccess
}


/**
 * [timeSpace] 默认间隔时间=600ms
 */
fun View.doOnThrottledClick(
    timeSpace: Long = 600,
    action: suspend () -> Unit
): Job {
    // Wrapped contexts are unwrapped to find a LifecycleOwner. If none is found, the job is not
    // tied to any lifecycle.
    return launchOnClick(
        coroutineScope = context.findLifecycleOwner()?.lifecycleScope ?: globalMainScope(),
        timeInterval = timeSpace,
        useThrottle = true,
        action = action
    )
}

/**
 * Walks the ContextWrapper chain outward until it finds a LifecycleOwner. A context that is
 * neither an owner nor a wrapper ends the search with null.
 */
private fun Context.findLifecycleOwner(): LifecycleOwner? {
    var ctx: Context? = this
    while (ctx != null) {
        if (ctx is LifecycleOwner) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

fun View.launchOnClick(
    coroutineScope: CoroutineScope,
    timeInterval: Long = 600,
    useThrottle: Boolean = true,
    action: suspend () -> Unit
): Job {
    // With useThrottle false, debounce runs the action only after timeInterval ms pass with no
    // further click.
    return clicks()
        .run {
            if (useThrottle) throttleFirst(timeInterval) else debounce(timeInterval)
        }
        .onEach { action.invoke() }
        .retry { t: Throwable ->
            t.logger("View.onClick exception, coroutineScope:$coroutineScope")
            handleException2(t)
            delay(timeInterval)
            true
        }
        .launchIn(coroutineScope)
}

/**
 * Null and "" both fall back to the unknown-error caption, while a blank string such as " " is
 * returned unchanged.
 */
fun Context.getErrorMessageOrDefault(errorMsg: String?): String {
    return if (errorMsg.isNullOrEmpty()) getString(R.string.caption_error_unknown) else errorMsg
}

val BigDecimal?.orZero: BigDecimal get() = this ?: BigDecimal.ZERO

/**
 * Uses system metrics, not this context's. At a scaledDensity of 3.0, 42 px gives 14.0f sp.
 */
fun Int.pxToSp(): Float {
    val fontScale =
        Resources.getSystem().displayMetrics.scaledDensity // 获取字体缩放比例
    return this / fontScale
}

fun SpannableString.setClickableSpan(
    context: Context,
    start: Int,
    end: Int,
    onUpdateDrawState: (context: Context, TextPaint) -> Unit,
    callback: () -> Unit
) {
    // updateDrawState lets the caller restyle the span after ClickableSpan's default link styling.
    // INCLUSIVE_EXCLUSIVE means text inserted at start joins the span, but text inserted at end
    // does not.
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            onUpdateDrawState(context, ds)
        }

        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = ContextCompat.getColor(
                context,
                R.color.transparent
            )
            callback()
        }
    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}


fun Context.openUrl(url: String) {
    val uri: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Any failure to start the activity, for example when no app handles the URI, is dropped
    // without a log or message.
    runCatching {
        startActivity(intent)
    }
}

/**
 * 将 px（像素）转换为 dp（与设备无关像素）。
 *
 * @return 转换后的 dp 值。
 */
fun Float.pxToDp(): Int {
    // 获取系统的显示指标
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    // 将 px 转换为 dp
    return (this / displayMetrics.density).toInt()
}

/**
 * The result is truncated toward zero, so 100 px at a density of 2.75 gives 36.
 */
fun Int.pxToDpInt(): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * 将 Object 算转成 json字符串, 基于 gson()
 */
fun Any?.toJson2(): String = gson.toJson(this)

/**
 * 将 dp 转换为 px（像素）。
 *
 * @return 转换后的 px 值。
 */
fun Int.dpToPx(): Int {
    // 获取系统的显示指标
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    // 将 dp 转换为 px
    return (this * displayMetrics.density).toInt()
}

/**
 * [ApiResult.ErrorResponse] 使用一致的toast封装.
 */
fun <S> ApiResult.ErrorResponse<S, ErrorEntity>.toastError(
    devText: UiText? = null
) {
    "[ApiResponseError] toastError: $this".log()
    // Prefers the body's errorMessage, then the error's message, and otherwise shows the
    // unknown-error caption.
    body?.errorMessage?.also { message ->
        FnfApp.toast(message, devText)
    } ?: error?.also { message ->
        FnfApp.toast("${message.message}", devText)
    } ?: run {
        FnfApp.toastRes(R.string.caption_error_unknown, devText)
    }
}

/**
 * Shows responseCode.message only when showToast is set, and returns that flag so the caller knows
 * whether a message was shown.
 */
fun BillingResult.handleBillingResult(): Boolean {
    val responseCode = responseCodeEnum()
    if (responseCode.showToast) {
        FnfApp.showMessage(responseCode.message)
    }
    return responseCode.showToast
}

/**
 * Uses launchOnClick's defaults, a 600 ms throttle.
 */
fun View.launchOnClickIn(coroutineScope: CoroutineScope, action: suspend () -> Unit): Job =
    launchOnClick(coroutineScope = coroutineScope, action = action)
