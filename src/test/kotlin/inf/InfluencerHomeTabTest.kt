package inf

import android.content.Intent
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab lists the influencers (in a JVM of its own: run after another test of the jobs it waits in vain). */
@RunWith(RobolectricTestRunner::class)
class InfluencerHomeTabTest : InfluencerScreens() {
    @Test
    fun homeTabListsTheInfluencers() {
        app.signInAsGuest()
        open(Intent(context, HomeNavActivity::class.java))
        for (name in listOf("Ava", "Mia")) waitFor(name)
    }
}
