package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import api.API_BASE_URL_PROPERTY
import backend.BackendStandIn
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.login.LoginActivity
import java.io.File
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, with Robolectric as the host: the backend stand-in on loopback,
 * the manifest's Application (FnfApp), then its LAUNCHER activity, following each screen the app
 * opens and saving a PNG of it under target/screens/. A plain sequence: later screens are added
 * as further steps below. Run with `mvn -Pstart test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private var shot = 0
    private val controllers = HashMap<Activity, ActivityController<Activity>>()

    @Test
    fun start() {
        val backend = BackendStandIn.start()
        System.setProperty(API_BASE_URL_PROPERTY, backend.baseUrl)
        try {
            // The launcher looks at the session: none on a new install, so it opens the login.
            var screen = launch()
            screen = follow(screen)
            // Login: continue as a guest, which starts a session and opens the home shell.
            if (screen is LoginActivity) {
                screen.findViewById<android.view.View>(R.id.footerText).performClick()
                screen = follow(screen)
            }
            // A survey the stand-in serves for the Profile tab shows over it; its close button ("Not now") closes it.
            backend.state.surveys.surveys += com.google.gson.JsonParser.parseString("""{"id":1,"name":"Profile","settings":{},
                "points":[{"type":"question","questionType":"text","id":10,"title":"What would you like to see here?"}],
                "conditions":[{"conditionType":"screen","values":["User Profile"]}]}""").asJsonObject
            val home = screen as com.lorvavio.android.vaib.ui.home.HomeNavActivity
            home.selectTab("Profile")
            val survey = { home.supportFragmentManager.findFragmentByTag(com.talsano.surveys.Surveys.TAG)?.view }
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); survey() != null }
            save(home)
            survey()!!.findViewById<android.view.View>(R.id.survey_close).performClick()
            backend.state.surveys.surveys.clear()
            SocialSteps(backend, compose, ::show).run(screen as com.lorvavio.android.vaib.ui.home.HomeNavActivity)
            // Creating posts, from the post screen of an influencer the user made.
            PostSteps(backend, compose, ::save).run(controllers.getValue(closeAllBut(screen)))
            screen = closeAllBut(FeedSteps(backend, compose, ::show).run(screen))
            screen = MoneySteps(backend, compose, ::show, ::follow).run(closeAllBut(screen))
            InfSteps(backend, compose, ::show, ::follow).run(closeAllBut(screen))
            PostPageSteps(backend, compose, ::follow).run(closeAllBut(screen))
            screen = MiscSteps(backend, compose, ::show, ::follow).run(closeAllBut(screen))
            CreateSteps(compose, ::show, ::closeAllBut).run(closeAllBut(screen))
            DeepLinkSteps(backend, ::show, ::follow).run(closeAllBut(screen))
            println("start: ended at ${screen::class.java.simpleName}; screens in ${File("target/screens").absolutePath}")
        } finally {
            backend.stop()
        }
    }

    /** Closes every screen the steps left open but [keep], as going back to it does, so the next steps see it alone. */
    private fun closeAllBut(keep: Activity): Activity {
        controllers.filterKeys { it !== keep }.values.forEach(::close)
        controllers.keys.retainAll { it === keep }
        shadowOf(Looper.getMainLooper()).idle()
        return keep
    }

    /** Takes a screen down as Android does once it is left or finished. */
    private fun close(screen: ActivityController<Activity>) {
        if (screen.get().isDestroyed) return
        runCatching { screen.pause() }; runCatching { screen.stop() }; runCatching { screen.destroy() }
    }

    /** Starts the activity the manifest names as LAUNCHER. */
    private fun launch(): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        return show(main.setClassName(app, launcher))
    }

    /** Waits (up to 20 s) for [from] to start another activity, then shows that one. */
    private fun follow(from: Activity): Activity {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return show(it) }
            Thread.sleep(100)
        }
        error("${from::class.java.simpleName} opened no other screen")
    }

    private fun show(intent: Intent): Activity {
        controllers.filterKeys { it.isFinishing }.values.forEach(::close)
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { controllers[it.get()] = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        save(activity)
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<android.view.View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        val instance = global.getMethod("getInstance").invoke(null)
        (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<android.view.View>).toList()
    }

    /** Draws the activity's window into target/screens/NN-<Activity>.png. */
    private fun save(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The activity's dialogs are windows of their own: drawn over it, centred as they show.
        windowRoots().filter { it !== root && it.isShown && generateSequence(it.context) { c -> (c as? android.content.ContextWrapper)?.baseContext }.any { c -> c === activity } }
            .forEach { dialog ->
                canvas.save()
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
        val file = File("target/screens/%02d-%s.png".format(++shot, activity::class.java.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity::class.java.simpleName} -> $file")
    }
}

/** Runs the main thread and the Compose clock until [done] holds, for up to 30 s; else fails with [failure]. */
internal fun ComposeTestRule.waitUntil(failure: String, done: () -> Boolean) =
    try {
        waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    } catch (e: ComposeTimeoutException) {
        error(failure)
    }
