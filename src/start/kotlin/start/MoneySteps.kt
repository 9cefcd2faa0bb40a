package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.UserSession
import backend.StoredCollection
import backend.BackendStandIn
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The coin and gift steps of the start, from the home shell: sign in with a phone code;
 * Mia's profile ([HomeRoutes]); the profile's gift shop, sending a gift, too few coins
 * opening the top-up sheet and a purchase there ending unpaid; the profile's gift feed; the
 * collections from the chat page, one unlocked with coins. The stand-in's state gives the
 * user coins bought earlier, a followed influencer and a locked collection.
 */
internal class MoneySteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val show: (android.content.Intent) -> Activity,
    private val follow: (Activity) -> Activity,
) {
    private val screens = Screens("money")

    /** Returns the home shell the steps end in. */
    fun run(start: Activity): Activity {
        val home = if (UserSession.isGuest()) signIn(start) else start
        val user = backend.state.users.getValue(UserSession.userId!!)
        user.balance = 40
        backend.state.influencers.follows.getOrPut(user.id) { LinkedHashSet() } += "inf-mia"
        val media = FeedMediaData("m1", "image", "${backend.baseUrl}/media/gifts/reward.png", "${backend.baseUrl}/media/gifts/reward.png", null)
        backend.state.shop.collections += StoredCollection(CollectionMediaData("c1", data = listOf(media)), price = 10)

        // Mia's profile, found through the Home tab's search.
        val routes = HomeRoutes(compose, show)
        val profile = routes.profile(home, "Mia", "inf-mia")
        waitFor("Gift"); save(profile, "profile")

        // The gift shop, from the profile's Gift button: a gift sent costs its price.
        compose.onAllNodesWithText("Gift")[0].performClick()
        val shop = follow(profile) as FragmentActivity
        waitFor("Coffee"); save(shop, "gift-shop")
        sendCoffee(shop)
        compose.waitUntil(30_000) { user.balance == 10L }
        waitFor("10"); save(shop, "gift-shop-after-sending")

        // Too few coins for another: the top-up sheet lists the products; a purchase ends unpaid.
        sendCoffee(shop)
        val sheet = waitForSheet(shop)
        save(sheet.requireDialog().window!!.decorView, "top-up")
        sheet.options().first { it.text == "275 coins" }.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        println("start: top-up purchase answered: ${ShadowToast.getTextOfLatestToast()}; balance ${user.balance}")
        save(sheet.requireDialog().window!!.decorView, "top-up-unpaid")
        sheet.dismiss()
        shop.finish()

        // The gift feed, from the profile's gift-feed banner.
        compose.onAllNodesWithContentDescription(profile.getString(R.string.text_gift_feed))[0].performClick()
        val feed = follow(profile)
        waitFor("${user.profile.username ?: "User"} sent Coffee to Mia"); save(feed, "gift-feed")
        feed.finish()

        // The collections, from the collection button of the chat page that the profile's Chat opens.
        val chat = routes.chat(profile)
        val collections = routes.fromChat(chat, "onChatViewAllCollectionButtonClick")
        waitFor("Unlock"); save(collections, "collections")
        compose.onAllNodesWithText("Unlock")[0].performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Unlock").fetchSemanticsNodes().isEmpty() }
        println("start: collection unlocked; balance ${user.balance}")
        save(collections, "collection-unlocked")
        return home
    }

    /** Phone sign-in through the login page, as the shop's login requirement opens it. */
    private fun signIn(home: Activity): Activity {
        val login = show(LoginActivity.newIntent(home)) as LoginActivity
        login.findViewById<View>(R.id.phoneCardView).performClick()
        idle()
        val viewModel = login.getViewModel<LoginViewModel>()
        viewModel.primaryText.value = "555 0142"
        viewModel.requestOtp()
        waitUntil { backend.lastCodeFor("+15550142") != null && login.window.decorView.codeField() != null }
        login.window.decorView.codeField()!!.setText(backend.lastCodeFor("+15550142")!!)
        return follow(login)
    }

    private fun sendCoffee(shop: Activity) {
        compose.onAllNodesWithText("Coffee")[0].performClick()
        waitFor("Create"); save(shop, "gift-detail")
        compose.onAllNodesWithText("Create")[0].performClick()
        if (compose.onAllNodesWithText("Mia").fetchSemanticsNodes().isEmpty()) idle()
        waitFor("Mia")
        if (compose.onAllNodes(hasText("Send gift") and hasClickAction()).fetchSemanticsNodes().isEmpty()) {
            save(shop, "gift-recipient")
            compose.onAllNodesWithText("Mia").run { get(fetchSemanticsNodes().lastIndex) }.performClick() // the newest screen's (the home tab lists Mia too)
        }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Send gift") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        save(shop, "gift-summary")
        compose.onAllNodes(hasText("Send gift") and hasClickAction())[0].performClick()
    }

    private fun waitForSheet(shop: FragmentActivity): TopUpCreditDialog {
        var sheet: TopUpCreditDialog? = null
        waitUntil {
            sheet = shop.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
                f.childFragmentManager.fragments.firstOrNull { it is TopUpCreditDialog } as TopUpCreditDialog?
            }
            sheet?.options()?.size == 3
        }
        return sheet!!
    }

    private fun TopUpCreditDialog.options(): List<TextView> =
        view?.findViewById<RecyclerView>(R.id.rvTopUpOptions)?.children?.map { it as TextView }?.toList().orEmpty()

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("start: a coin or gift step did not finish", done)

    private fun View.codeField(): SmsConfirmationView? =
        this as? SmsConfirmationView ?: (this as? android.view.ViewGroup)?.children?.firstNotNullOfOrNull { it.codeField() }

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        idle()
        screens.save(root, name)
    }
}
