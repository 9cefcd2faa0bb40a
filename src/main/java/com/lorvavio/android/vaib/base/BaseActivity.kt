/*
 * Base activity for the app's screens. It reads typed launch parameters from the intent and
 * applies a per-screen night mode before the context is attached. It also wires analytics page
 * tracking, billing, and the permission and activity-result launchers into every subclass.
 * Lifecycle callbacks drive FullStory tracking: the page is restored in onCreate, started in
 * onResume and saved in onSaveInstanceState, and the survey is bracketed between onCreate and
 * onDestroy. While the activity is at least started, it listens for forced logouts and replaces
 * itself with the login screen.
 */
package com.lorvavio.android.vaib.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.capture.CaptureSource
import app.capture.displayToast
import app.capture.reportNonFatal
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageProperty
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.widget.FragLifecycleLogger
import com.fullstory.FSPage
import app.extension.getParcelableCompat
import influencer.InfluencerHost
import influencer.permissionResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLog
import app.navigation.FullStoryPageTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import app.repository.UserSession
import java.util.Locale
import kotlin.reflect.KClass

abstract class BaseActivity<AP : ActivityParams>(
    private val paramsClass: KClass<AP>
) : ScopeActivity(),TrackedPage, BasePage, InfluencerHost {
    /**
     * Decoded lazily on first access. It is null when the subclass declares NoActivityParams;
     * otherwise it holds the parcelable stored under KEY_ACTIVITY_PARAMS. A missing extra is
     * reported as a non-fatal error and leaves params null instead of throwing.
     */
    protected val params by lazy {
        if (paramsClass == NoActivityParams::class) {
            null
        } else {
            intent.getParcelableCompat<AP>(
                KEY_ACTIVITY_PARAMS,
                paramsClass
            ).also {
                if (it == null) {
                    reportNonFatal(NullPointerException("No $KEY_ACTIVITY_PARAMS found"), Unit)
                }
            }
        }
    }

    final override var fullStoryPage: FSPage? = null

    /**
     * Subclasses override this to force light or dark mode. It is read in attachBaseContext,
     * before onCreate, so the override must not depend on anything set up later.
     */
    protected open val nightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED

    override val orderTypeLiveData: MutableLiveData<FnfOrder.Type>? = null

    open fun hideSoftKeyboard() {
        window.peekDecorView()?.let {
            val systemService = getSystemService(
                INPUT_METHOD_SERVICE
            )
            if (systemService is InputMethodManager) {
                systemService.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    fun showToast(msg: CharSequence?, devUiText: UiText? = null) {
        if (!msg.isNullOrEmpty()) {
            displayToast(this, msg, devUiText?.asString(this))
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The local night mode is set before super.attachBaseContext so AppCompat builds the base
        // context with that mode already applied.
        if (nightMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) { // unspecified is system default
            delegate.localNightMode = nightMode
        }
        super.attachBaseContext(newBase)
    }

    override val pageProperties: List<PageProperty>
        get() = super.pageProperties

    override val billingManager: BillingManager by inject()

    override val pageKind: EventPageKind?
        get() = super.pageKind

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is created; startActivityLauncher follows the same rule.
     */
    final override val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            permissionResultCallback(this) { this }
        )

    /**
     * Lazy, so resources is not touched during construction. It is seeded with the configuration
     * current on first access and then overwritten on each configuration change.
     */
    private val configurationState by lazy { MutableStateFlow(resources.configuration) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationState.value = newConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The default locale is forced to US before super.onCreate. A failure is only logged, so
        // the screen still opens.
        runCatching {
            Locale.setDefault(Locale.US)
        }.onFailure {
            AppLog.error(it, "Set default locale failed")
        }
        super.onCreate(savedInstanceState)
        FullStoryPageTracker.restoreFsPage(this, savedInstanceState)
        FullStoryPageTracker.notifySurveyStart(this)

        // For each logout event, this shows a toast, finishes this screen and opens login.
        // flowWithLifecycle pauses collection below STARTED and resumes it when the activity
        // starts again.
        lifecycleScope.launch {
            UserSession.logoutEvents().flowWithLifecycle(lifecycle).collect { reason ->
                AppLog.info("force logout, caused by $reason")
                showToast(getString(R.string.force_login_notify))
                finish()
                startActivity(LoginActivity.newIntent(this@BaseActivity))
            }
        }
        // Passing true also logs nested child fragments; the matching unregister happens in
        // onDestroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleLogger, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        FullStoryPageTracker.notifySurveyEnd(this)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleLogger)
    }

    override fun onResume() {
        super.onResume()
        FullStoryPageTracker.startPage(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FullStoryPageTracker.saveFsPage(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the in-app purchase result is observed again each time the
        // activity returns to the foreground.
        observeIapResult(this)
    }

    final override val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // the result is ignored
        }

    /**
     * Lazy because billingManager is injected and is first needed here; the resulting scope is
     * derived from lifecycleScope.
     */
    private val billingScope by lazy {
        billingManager.createScope(lifecycleScope)
    }

    /**
     * Callers of getLifecycleScope receive the billing-aware scope rather than the plain
     * lifecycleScope.
     */
    override fun getLifecycleScope(): CoroutineScope {
        return billingScope
    }

    companion object {
        const val KEY_ACTIVITY_PARAMS = "KEY_ACTIVITY_PARAMS"
    }

    private val fragmentLifecycleLogger by lazy { FragLifecycleLogger(this) }

    override fun getFragmentActivity(): FragmentActivity = this

    override fun handleUiEvent(context: Context, event: CaptureSource.FeedActionSource) {
        // Explicitly selects InfluencerHost's default implementation of this method.
        super<InfluencerHost>.handleUiEvent(context, event)
    }
}
