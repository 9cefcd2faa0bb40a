/*
 * Checks whether in-app messages and content cards carry action URIs whose parsed action type
 * matches a given type, such as a push-permission request or an invalid action. URIs are gathered
 * from the message and, for immersive messages, from its buttons. Only Braze action URIs are kept,
 * and each is decoded to JSON; a URI that fails to decode is parsed as an empty JSON object.
 * Container steps are expanded recursively into their leaf types before the match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package card.actions

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.ui.actions.brazeactions.steps.ContainerStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.actions.brazeactions.BrazeActionParser
import android.net.Uri
import com.braze.models.cards.Card
import org.json.JSONObject

internal fun IInAppMessage.containsPermissionRequest(): Boolean =
    containsActionType(BrazeActionParser.ActionType.REQUEST_PUSH_PERMISSION, collectUris())

internal fun IInAppMessage.containsInvalidAction(): Boolean =
    containsActionType(BrazeActionParser.ActionType.INVALID, collectUris())

internal fun Card.cardHasInvalidAction(): Boolean {
    // A card with no url has no action to parse, so it reports false.
    val cardAction = url ?: return false
    return containsActionType(BrazeActionParser.ActionType.INVALID, listOf(Uri.parse(cardAction)))
}

// True only if one of the parsed action types equals actionType; no parsed types means false.
internal fun containsActionType(actionType: BrazeActionParser.ActionType, uriList: List<Uri>) = uriList
    .filter { with(BrazeActionParser) { it.isBrazeActionUri() } }
    .map { uri -> with(BrazeActionParser) { uri.getBrazeActionVersionAndJson() }?.second ?: JSONObject() }
    .flatMap { obj -> parseActionTypes(obj) }
    .any { it == actionType }

/**
 * Recursive: a container adds only its children's types, never CONTAINER itself, and an empty
 * container adds nothing; for example, a container holding REQUEST_PUSH_PERMISSION and a nested
 * container with INVALID yields [REQUEST_PUSH_PERMISSION, INVALID].
 */
internal fun parseActionTypes(json: JSONObject): List<BrazeActionParser.ActionType> {
    val results = mutableListOf<BrazeActionParser.ActionType>()

    val wrapper = StepData(json)
    val type = BrazeActionParser.getActionType(wrapper)

    when (type) {
        BrazeActionParser.ActionType.CONTAINER -> {
            ContainerStep.getChildStepIterator(wrapper).forEach { results += parseActionTypes(it) }
        }
        else -> {
            results += type
        }
    }

    return results
}

/**
 * The message's own uri comes first, then button URIs in button order; null URIs are skipped, and
 * only immersive messages contribute buttons.
 */
internal fun IInAppMessage?.collectUris(): List<Uri> {
    if (this == null)
        return emptyList()

    val uris = mutableListOf<Uri>()

    uri?.let(uris::add)

    (this as? IInAppMessageImmersive)?.let { container ->
        container.messageButtons.forEach {
            it.uri?.let(uris::add)
        }
    }

    return uris
}
