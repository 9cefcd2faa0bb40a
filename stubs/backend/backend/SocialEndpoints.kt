package backend

import com.lorvavio.android.vaib.http.model.ChatContentType
import com.lorvavio.android.vaib.http.model.ConversationMessage
import com.lorvavio.android.vaib.http.model.ConversationsItem
import com.lorvavio.android.vaib.http.model.ConversationsListRequestBody
import com.lorvavio.android.vaib.http.model.ConversationsListResponse
import com.lorvavio.android.vaib.http.model.Influencer

/** The chats: each user's conversations. */
class SocialState {
    /** User id -> influencer slug -> the messages sent in that chat, oldest first. */
    val conversations = mutableMapOf<String, MutableMap<String, MutableList<ConversationMessage>>>()
}

/** The chat page the app opens in its WebView, the messages it sends, and the conversations list. */
internal fun BackendStandIn.socialEndpoints() {
    route("GET", "/chat/{slug}") { call ->
        val influencer = influencerBySlug(call.params.getValue("slug"))
            ?: return@route Reply.error(404, "not_found", "No influencer ${call.params["slug"]}")
        Reply(200, chatPage(influencer).toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
    }
    route("GET", "/chat/{slug}/messages") { call ->
        chatUser(call) { user, slug -> Reply.json(gson, state.social.conversations[user.id]?.get(slug).orEmpty()) }
    }
    route("POST", "/chat/{slug}/messages") { call ->
        chatUser(call) { user, slug ->
            val text = call.json(ConversationMessage::class.java).text
            if (text.isNullOrBlank()) return@chatUser Reply.error(400, "empty_message", "A message needs text")
            val message = ConversationMessage(ChatContentType.TEXT, text, timestampMillis = System.currentTimeMillis())
            state.social.conversations.getOrPut(user.id) { mutableMapOf() }.getOrPut(slug) { mutableListOf() } += message
            Reply.json(gson, message)
        }
    }
    route("POST", "/conversations/list") { call ->
        val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val req = call.json(ConversationsListRequestBody::class.java)
        val all = state.social.conversations[user.id].orEmpty().mapNotNull { (slug, messages) ->
            val influencer = influencerBySlug(slug) ?: return@mapNotNull null
            ConversationsItem(influencer.influencerId, influencer, messages.toList())
        }.sortedByDescending { it.lastTime() }
            .filter { req.pageCursor == null || it.lastTime() < req.pageCursor }
        val page = all.take(req.pageSize)
        Reply.json(gson, ConversationsListResponse(page, if (all.size > req.pageSize) page.last().lastTime() else null))
    }
}

/** The influencers the stand-in holds, those users created among them. */
private fun BackendStandIn.influencerBySlug(slug: String): Influencer? =
    state.influencers.all.firstOrNull { it.slug == slug }

private fun ConversationsItem.lastTime(): Long = messages?.lastOrNull()?.timestampMillis ?: 0L

private fun BackendStandIn.chatUser(call: Call, handler: (StoredUser, String) -> Reply): Reply {
    val user = call.user ?: return Reply.error(401, "unauthorized", "Sign in first")
    val slug = call.params.getValue("slug")
    if (influencerBySlug(slug) == null) return Reply.error(404, "not_found", "No influencer $slug")
    return handler(user, slug)
}

/**
 * The chat page: it asks the app's bridge (window.AppBridge.postMessage(method, json)) for the
 * access token, answered through window.<method>Callback, then loads and sends messages with it.
 */
private fun chatPage(influencer: Influencer): String {
    val slug = gsonQuote(influencer.slug)
    val id = gsonQuote(influencer.influencerId)
    return """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>${escapeHtml(influencer.name)}</title></head>
<body>
<header><button id="back">Back</button> <button id="profile">${escapeHtml(influencer.name)}</button>
<button id="topup">Top up</button> <button id="gifts">Gifts</button></header>
<ul id="messages"></ul>
<div id="login" hidden><button id="loginButton">Log in to chat</button></div>
<form id="send"><input id="text"><button>Send</button></form>
<script>
var slug = $slug, influencerId = $id, token = null;
function call(method, data) { AppBridge.postMessage(method, data == null ? null : JSON.stringify(data)); }
function show(m) { var li = document.createElement('li'); li.textContent = m.text; document.getElementById('messages').appendChild(li); }
function api(method, body) {
  return fetch('/chat/' + slug + '/messages', { method: method, body: body && JSON.stringify(body),
    headers: { 'Authorization': 'Bearer ' + token, 'Content-Type': 'application/json' } }).then(function (r) { return r.json(); });
}
window.getAccessTokenCallback = function (answer) {
  token = answer && answer.token;
  if (!token) { document.getElementById('login').hidden = false; return; }
  api('GET').then(function (list) { list.forEach(show); });
};
window.makePaymentCallback = function (answer) { call('sendTrackingEvent', { name: 'Chat Payment', success: answer.success }); };
document.getElementById('send').onsubmit = function (e) {
  e.preventDefault();
  var text = document.getElementById('text').value;
  api('POST', { content_type: 'text', text: text }).then(function (m) { show(m); call('onChatMessageSent', { influencer_id: influencerId }); call('sendHapticFeedback'); });
};
document.getElementById('back').onclick = function () { call('onChatBackButtonClick'); };
document.getElementById('profile').onclick = function () { call('onChatInfluencerProfileButtonClick', { influencer_id: influencerId, slug: slug }); };
document.getElementById('topup').onclick = function () { call('onChatTopUpCoinButtonClick'); };
document.getElementById('gifts').onclick = function () { call('onChatViewGiftFeedButtonClick', { influencer_id: influencerId }); };
document.getElementById('loginButton').onclick = function () { call('onChatLoginButtonClick'); };
call('getAccessToken');
</script>
</body></html>"""
}

private fun gsonQuote(s: String) = com.google.gson.Gson().toJson(s)

private fun escapeHtml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
