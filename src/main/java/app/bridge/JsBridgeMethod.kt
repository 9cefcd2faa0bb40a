/*
 * Enumerates bridge method names; each constant pairs its method string with a derived callback
 * name used for the reply.
 */
package app.bridge

enum class JsBridgeMethod(val methodName: String) {
    GET_ACCESS_TOKEN("getAccessToken"),
    MAKE_PAYMENT("makePayment"),
    CHAT_BACK_BUTTON_CLICK("onChatBackButtonClick"),
    CHAT_USER_PROFILE_BUTTON_CLICK("onChatUserProfileButtonClick"),
    CHAT_INFLUENCER_PROFILE_BUTTON_CLICK("onChatInfluencerProfileButtonClick"),
    CHAT_CHAT_LOGIN_BUTTON_CLICK("onChatLoginButtonClick"),
    SEND_TRACKING_EVENT("sendTrackingEvent"),
    SEND_HAPTIC_FEEDBACK("sendHapticFeedback"),
    CHAT_MESSAGE_SENT("onChatMessageSent"),
    CHAT_COLLECTION_IMAGE_BUTTON_CLICK("onChatCollectionImageButtonClick"),
    CHAT_VIEW_ALL_COLLECTION_BUTTON_CLICK("onChatViewAllCollectionButtonClick"),
    CHAT_VIEW_GIFT_FEED_BUTTON_CLICK("onChatViewGiftFeedButtonClick"),
    CHAT_TOP_UP_COIN_BUTTON_CLICK("onChatTopUpCoinButtonClick");

    /**
     * Computed once per constant by appending Callback, so getAccessToken yields
     * getAccessTokenCallback; renaming methodName changes both strings together.
     */
    val callbackMethod: String = "${methodName}Callback"
}
