package com.lorvavio.android.vaib.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import app.capture.displayToast
import app.navigation.KoinConfigurator
import app.preference.PreferenceManager
import com.lorvavio.android.vaib.utils.UiText
import logging.AppLog
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.lang.ref.WeakReference

/**
 * The manifest's Application: sets up preferences, then starts Koin through [KoinConfigurator].
 */
class FnfApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker)
        PreferenceManager.init(this)
        // One Koin per Application: a new one (as each Robolectric test makes) replaces the last.
        stopKoin()
        startKoin(KoinConfigurator(this))
    }

    /**
     * Knows the activity in front, if any, so code without a context of its own can reach one.
     */
    object ActivityTracker : ActivityLifecycleCallbacks {
        private var current: WeakReference<Activity>? = null
        private var started = 0

        fun getContext(): Context = current?.get() ?: instance

        fun hasForeground(): Boolean = started > 0

        fun activityReference(): WeakReference<Activity>? = current

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            current = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) {
            started--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            if (current?.get() === activity) current = null
        }
    }

    companion object {
        private lateinit var instance: FnfApp

        fun appContext(): Context = instance

        fun log(message: String) = AppLog.info(message)

        /** Shows [message] (or, when it is empty, [devText]) as a toast, from any thread. */
        fun toast(message: CharSequence?, devText: UiText? = null) {
            val context = appContext()
            val text = if (message.isNullOrEmpty()) devText?.asString(context) else message
            if (text.isNullOrEmpty()) return
            Handler(Looper.getMainLooper()).post { displayToast(context, text, devText?.asString(context)) }
        }

        fun toastRes(@StringRes resId: Int, devText: UiText? = null) = toast(appContext().getString(resId), devText)

        fun showToast(message: CharSequence?) = toast(message)

        fun showMessage(text: UiText) = toast(text.asString(appContext()))
    }
}
