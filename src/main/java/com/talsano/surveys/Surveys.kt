package com.talsano.surveys

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.survey.SurveyStore
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.infrastructure.network.SurveyClient
import com.talsano.surveys.presentation.SurveyDialogFragment
import survey.common.Logger
import survey.engine.DisplayEngine
import survey.helpers.OrientationMonitor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The survey layer, made once for the app: its store, display engine and backend client. A started
 * screen fetches the surveys, asks the engine for one whose rules pass and shows it over the
 * activity of the moment once its delay has passed, unless the screen ended first.
 */
internal object Surveys {
    const val TAG = "survey"
    val store = SurveyStore()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var engine: DisplayEngine
    lateinit var client: SurveyClient
    private val logger = Logger()
    private val main = Handler(Looper.getMainLooper())
    private val pending = mutableMapOf<String, Runnable>()
    private val started = mutableSetOf<String>()

    fun init(context: Context, baseUrl: String) {
        if (::engine.isInitialized) return
        val appContext = context.applicationContext
        engine = DisplayEngine(
            store,
            appContext.getSharedPreferences(DisplayEngine.PREFS_NAME, Context.MODE_PRIVATE),
            OrientationMonitor(appContext, logger),
        )
        client = SurveyClient(baseUrl)
    }

    /** A started screen, or with [event] a tracked event, whose survey shows. */
    fun start(screen: String, activity: () -> FragmentActivity?, event: Boolean = false) {
        if (!event) started += screen
        executor.execute {
            runCatching { store.workspace = client.workspace() }.onFailure { logger.log("surveys not fetched: $it") }
            main.post {
                pending.remove(screen)?.let(main::removeCallbacks)
                // A page's survey shows only while that page is started; an event's is tied to none.
                if (!event && screen !in started) return@post
                val (survey, delayInSeconds) = engine.surveyFor(screen, event) ?: return@post
                val show = Runnable {
                    pending.remove(screen)
                    activity()?.let { show(it, survey) }
                }
                pending[screen] = show
                main.postDelayed(show, delayInSeconds * 1000L)
            }
        }
    }

    fun end(screen: String) {
        started -= screen
        pending.remove(screen)?.let(main::removeCallbacks)
    }

    private fun show(activity: FragmentActivity, survey: Survey) {
        val fragments = activity.supportFragmentManager
        if (fragments.isStateSaved || fragments.findFragmentByTag(TAG) != null) return
        engine.markShown(survey)
        logger.log("showing survey ${survey.id} (${survey.name})")
        SurveyDialogFragment.newInstance(survey.id).show(fragments, TAG)
    }
}
