package feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.repository.UserSession
import backend.FeedInfluencer
import backend.StoredPost
import backend.StoredUser
import com.lorvavio.android.vaib.http.model.MeModel
import java.awt.Color
import start.AppRule

/** Signs in a registered user (not a guest) the stand-in knows, as the login's code check does. */
fun AppRule.signInUser(id: String = "u1", name: String = "Alice"): StoredUser {
    val user = StoredUser(id, "+1555010$id", null, isGuest = false, referralCode = id.uppercase())
    user.profile = user.profile.copy(username = name)
    backend.state.users[id] = user
    backend.state.tokens["token-$id"] = id
    UserSession.login("token-$id", MeModel(userId = id, token = "token-$id", isGuest = false, profile = user.profile))
    return user
}

/** A post of an influencer that [owner] made, newest in the feed. */
fun AppRule.addOwnPost(owner: StoredUser): StoredPost {
    backend.state.feeds.influencers["inf-mine"] = FeedInfluencer("inf-mine", "Mine", "female", creatorUserId = owner.id)
    return backend.state.feeds.addPost("inf-mine", "My first post", Color.GRAY)
}

/** The views under this one (itself included) that [match]. */
fun View.findAll(match: (View) -> Boolean): List<View> {
    val found = mutableListOf<View>()
    fun walk(view: View) {
        if (match(view)) found += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return found
}

inline fun <reified T : View> View.first(crossinline match: (T) -> Boolean = { true }): T? =
    findAll { it is T && it.isShown && match(it) }.firstOrNull() as T?

private fun FragmentManager.dialogs(): List<DialogFragment> =
    fragments.flatMap { listOfNotNull(it as? DialogFragment) + it.childFragmentManager.dialogs() }

/** Taps the innermost clickable view holding [text] in an open sheet of this activity, once [waitFor] finds it. */
fun FragmentActivity.tapInSheet(text: String, waitFor: (() -> Boolean) -> Unit) {
    var target: View? = null
    waitFor {
        target = supportFragmentManager.dialogs().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
            .flatMap { root -> root.findAll { v -> v.hasOnClickListeners() && v.findAll { (it as? TextView)?.text?.toString() == text }.isNotEmpty() } }
            .lastOrNull()
        target != null
    }
    target!!.performClick()
}
