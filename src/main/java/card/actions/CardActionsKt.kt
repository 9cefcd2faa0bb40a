@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package card.actions

import com.braze.models.inappmessage.IInAppMessage as CardAction
import com.braze.models.inappmessage.IInAppMessageImmersive as MultiCardAction
import com.braze.ui.actions.brazeactions.steps.ContainerStep as ActionJsonUtils
import com.braze.ui.actions.brazeactions.steps.StepData as JsonActionWrapper
import com.braze.ui.actions.brazeactions.BrazeActionParser as CardActionUri
import android.net.Uri
import com.braze.models.cards.Card
import org.json.JSONObject

internal fun CardAction.containsPermissionRequest(): Boolean =
    containsActionType(CardActionUri.ActionType.REQUEST_PUSH_PERMISSION, collectUris())

internal fun CardAction.containsInvalidAction(): Boolean =
    containsActionType(CardActionUri.ActionType.INVALID, collectUris())

internal fun Card.cardHasInvalidAction(): Boolean {
    // A card with no url has no action to check, so it is never treated as invalid.
    val cardAction = url ?: return false
    return containsActionType(CardActionUri.ActionType.INVALID, listOf(Uri.parse(cardAction)))
}

// True only if one of the parsed action types equals actionType; no parsed types means false.
internal fun containsActionType(actionType: CardActionUri.ActionType, uriList: List<Uri>) = uriList
    .filter { with(CardActionUri) { it.isBrazeActionUri() } }
    .map { uri -> with(CardActionUri) { uri.getBrazeActionVersionAndJson() }?.second ?: JSONObject() }
    .flatMap { obj -> parseActionTypes(obj) }
    .any { it == actionType }

internal fun parseActionTypes(json: JSONObject): List<CardActionUri.ActionType> {
    val results = mutableListOf<CardActionUri.ActionType>()

    val wrapper = JsonActionWrapper(json)
    val type = CardActionUri.getActionType(wrapper)

    when (type) {
        CardActionUri.ActionType.CONTAINER -> {
            // Containers add no type of their own; their children are parsed recursively, so
            // nested containers flatten into one list.
            ActionJsonUtils.getChildStepIterator(wrapper).forEach { results += parseActionTypes(it) }
        }
        else -> {
            results += type
        }
    }

    return results
}

/**
 * A null action gives an empty list, so the contains checks return false. The action's own uri
 * comes before its items' uris.
 */
internal fun CardAction?.collectUris(): List<Uri> {
    if (this == null)
        return emptyList()

    val uris = mutableListOf<Uri>()

    uri?.let(uris::add)

    (this as? MultiCardAction)?.let { container ->
        container.messageButtons.forEach {
            it.uri?.let(uris::add)
        }
    }

    return uris
}
