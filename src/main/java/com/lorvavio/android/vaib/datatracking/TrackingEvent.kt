/*
 * Defines the catalogue of analytics events as subclasses of one sealed class. Each subclass fixes
 * four things when it is constructed: a FullStory event name, an AppsFlyer event name (empty for
 * most), the isToTalsano flag, and an ordered array of EventProperty values built from its
 * constructor arguments. Subclasses turn domain objects such as feed entities, influencers, gift
 * state, collection DTOs and IAP products into those properties, often through shared factory
 * helpers on EventProperty and formatting helpers on PropertyValueFormatter. Optional inputs
 * become null entries in the array rather than being left out, so each event type keeps a fixed
 * slot layout. Equality, hashing and the string form are defined once on the base and compare by
 * value.
 */
package com.lorvavio.android.vaib.datatracking

import app.capture.logAndReturn
import app.extension.orZero
import app.gift.summary.GiftFeedDto
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.GiftItem
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.PostImageAttributeType
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import com.lorvavio.android.vaib.http.model.createinfluencer.PersonaType
import com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationPayload
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender
import com.lorvavio.android.vaib.ui.gift.GiftDetailState
import com.lorvavio.android.vaib.ui.gift.GiftRecipientDto
import com.lorvavio.android.vaib.ui.home.adapter.CollectionGridViewHolder.Dto
import com.lorvavio.android.vaib.ui.home.comment.CommentListHolder
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import java.math.BigDecimal
import java.util.Objects

/**
 * Base for every analytics event: fullStoryName, appsFlyerEventName, isToTalsano and a list of
 * properties. Entries in properties may be null, which is how subclasses leave out an optional
 * property. A vararg is stored as an array, so equals, hashCode and toString below are written by
 * hand to look at its contents rather than its identity.
 */
sealed class TrackingEvent(
    val fullStoryName: String,
    val appsFlyerEventName: String,
    val isToTalsano: Boolean,
    vararg val properties: EventProperty?,
) {
    /**
     * Lets a caller build an event that is not listed here from raw names and properties. Its
     * vararg only takes non-null properties, so it cannot carry optional null slots. The array is
     * spread into the base constructor with the star operator, and the appsFlyerName parameter
     * becomes appsFlyerEventName. Because equality lives on the base, a generic event built with
     * the same names, flag and properties as a named subclass compares equal to it.
     */
    class GenericTrackingEvent(
        fullStoryName: String,
        appsFlyerName: String,
        isToTalsano: Boolean,
        vararg properties: EventProperty,
    ) : TrackingEvent(fullStoryName, appsFlyerName, isToTalsano, *properties)

    /**
     * Arguments are positional: fullStoryName, empty appsFlyerEventName, isToTalsano true.
     */
    data object CoinBalanceClicked : TrackingEvent("Coin Balance Clicked", "", true)

    /**
     * The only event here that always passes false for isToTalsano.
     */
    class CharacterCardClicked(influencerId: String, pageKind: EventPageKind): TrackingEvent(
        "Character Card Clicked",
        "",
        false,
        EventProperty.influencerProperty(influencerId),
        EventProperty.pageKindProperty(pageKind),
    )

    /**
     * Onboarding & Bot Creation
     */

    class CreateInfluencerAttributeSelected(attrType: AttrType, attrValue: String) :
        TrackingEvent(
            fullStoryName = when (attrType) {
                /**
                 * Each attribute type maps to its own event name. Name is the only type whose
                 * event ends in Submitted rather than Selected, and it pairs with a null property
                 * below. The when has no else branch, so adding an AttrType value stops
                 * compilation until both this when and the property when below handle it.
                 */
                AttrType.FaceShape -> "Create Influencer Face Shape Selected"
                AttrType.Gender -> "Create Influencer Gender Selected"
                AttrType.Age -> "Create Influencer Age Selected"
                AttrType.Ethnicity -> "Create Influencer Ethnicity Selected"
                AttrType.SkinType -> "Create Influencer Skin Type Selected"
                AttrType.BodyType -> "Create Influencer Body Type Selected"
                AttrType.EyeColor -> "Create Influencer Eye Color Selected"
                AttrType.HairColor -> "Create Influencer Hair Color Selected"
                /**
                 * Nationality and HairStyle are not supported by this event. The
                 * IllegalArgumentException is handed to logAndReturn together with an empty-string
                 * fallback instead of being thrown at this site. The same pair of cases is
                 * repeated in the property when below.
                 */
                AttrType.Nationality -> logAndReturn(IllegalArgumentException("$attrType is not supported"), "")
                AttrType.Name -> "Create Influencer Name Submitted"
                AttrType.HairStyle -> logAndReturn(IllegalArgumentException("$attrType is not supported"), "")
            },
            appsFlyerEventName = "",
            isToTalsano = true,
            when (attrType) {
                // The property when mirrors the name when, case by case. Each supported type wraps
                // attrValue in an event-scoped property with no AppsFlyer label. The FullStory
                // label does not always match the type name: Age, for example, is sent under Age
                // Group.
                AttrType.FaceShape -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Face Shape",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.Gender -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Gender",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.Age -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Age Group",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.Ethnicity -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Ethnicity",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.SkinType -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Skin Type",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.BodyType -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Body Type",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.EyeColor -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Eye Color",
                    appsFlyerName = null,
                    value = attrValue,
                )

                AttrType.HairColor -> EventProperty(
                    scope = EventProperty.PropertyScope.Event,
                    fullStoryName = "Hair Color",
                    appsFlyerName = null,
                    value = attrValue,
                )

                // For Nationality and HairStyle the single property slot gets logAndReturn's null
                // fallback, and Name gets a plain null. For these three types the event therefore
                // carries one null entry, and attrValue is not sent at all. Example: AttrType.Name
                // with attrValue Mia gives the name Create Influencer Name Submitted and
                // properties [null].
                AttrType.Nationality -> logAndReturn(IllegalArgumentException("$attrType is not supported"), null)
                AttrType.Name -> null
                AttrType.HairStyle -> logAndReturn(IllegalArgumentException("$attrType is not supported"), null)
            },
        )

    /**
     * Records which page the button was pressed on, through the shared pageKindProperty helper.
     */
    class CreateInfluencerButtonClicked(pageKind: EventPageKind) : TrackingEvent(
        fullStoryName = "Create Influencer Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.pageKindProperty(pageKind),
    )

    /**
     * A singleton with no properties, so every send reuses the same instance. The same holds for
     * each of the other object events in this file.
     */
    object CreateInfluencerRegeneratePortraitButtonClicked :
        TrackingEvent(
            fullStoryName = "Create Influencer Regenerate Portrait Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    object EditCharacterCardSubmitButtonClicked :
        TrackingEvent(
            fullStoryName = "Edit Character Card Submit Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    /**
     * Sends the chosen gender as an event property, plus a user-scoped Is_Character_Creator set to
     * the literal string TRUE, which tags the user rather than this click. The literal is written
     * out here, while CreatePostPostButtonClicked builds its creator flag through
     * PropertyValueFormatter.formatFlag.
     */
    class CreateInfluencerPortraitConfirmButtonClicked(gender: Gender) : TrackingEvent(
        fullStoryName = "Create Influencer Portrait Confirm Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.genderProperty(gender),
        EventProperty(
            scope = EventProperty.PropertyScope.User,
            fullStoryName = "Is_Character_Creator",
            appsFlyerName = null,
            value = "TRUE",
        ),
    )

    object CreateInfluencerEditCharacterCardButtonClicked :
        TrackingEvent(
            fullStoryName = "Create Influencer Edit Character Card Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    object EditCharacterCardExitFlowProceedButtonClicked :
        TrackingEvent(
            fullStoryName = "Edit Character Card Exit Flow Proceed Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    /**
     * One class yields two event names. alreadyCreated true gives the Chat Creation Complete name
     * and false gives the Create Influencer name. Neither case carries properties, so the two
     * cases differ in equality by name alone.
     */
    class ChatCreationViewProfileButtonClicked(alreadyCreated: Boolean) : TrackingEvent(
        fullStoryName = if (alreadyCreated) {
            "Chat Creation Complete View Profile Button Clicked"
        } else {
            "Create Influencer View Profile Button Clicked"
        },
        appsFlyerEventName = "",
        isToTalsano = true,
    )

    /**
     * Parameterless singletons for the landing screen buttons; they differ only in their FullStory
     * name.
     */
    object CreateInfluencerLandingContinueButtonClicked:
    TrackingEvent(
        fullStoryName = "Create Influencer Landing Screen Continue Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
    )

    object CreateInfluencerLandingFeelingLuckyButtonClicked:
    TrackingEvent(
        fullStoryName = "Create Influencer Landing Screen Feeling Lucky Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
    )

    /**
     * Sends no properties, so there is no record of which influencer the guide was opened for.
     */
    object EditCharacterCardBotCreationGuideButtonClicked:
    TrackingEvent(
        fullStoryName = "Edit Character Card View Bot Creation Guide Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
    )

    /**
     * EditCharacterCard
     */

    class EditCharacterCardEditAttributeButtonClicked(attr: MixedAttr) : TrackingEvent(
        fullStoryName = when (attr) {
            is MixedAttr.PersonaType -> when (attr.raw) {
                // The nested whens list every PersonaType and PluralAttr value without an else
                // branch. Adding a value to either type, or a new MixedAttr subtype, fails to
                // compile until it is given an event name.
                PersonaType.Intro -> "Edit Character Card Edit Profile Description Button Clicked"
                PersonaType.UnifiedPersonality -> "Edit Character Card Edit Personality Button Clicked"
                PersonaType.UnifiedExampleDialogues -> "Edit Character Card Edit Example Dialogue Button Clicked"
            }

            is MixedAttr.PluralAttr -> when (attr.raw) {
                // The RoleplayScenarios branch uses the same name as
                // EditCharacterCardEditScenarioButtonClicked below, but this event carries no
                // influencer or scenario property. The two can still be told apart by their
                // property arrays: this one has an empty array, that one has two entries.
                PluralAttr.Tags -> "Edit Character Card Edit Tags Button Clicked"
                PluralAttr.RoleplayScenarios -> "Edit Character Card Edit Scenario Button Clicked"
                PluralAttr.RoleplayFirstMessages -> "Edit Character Card Edit First Message Button Clicked"
            }
        },
        appsFlyerEventName = "",
        isToTalsano = true,
    )

    /**
     * The page kind is written with its full package name, which is the same package as this file,
     * so it is the same EventPageKind used unqualified elsewhere. Only four editing pages map to a
     * Content_Type label. Any other page kind falls to else and still sends the property, with an
     * empty string as its value.
     */
    class EditCharacterCardGenerateRandomContentButtonClicked(pageKind: com.lorvavio.android.vaib.datatracking.EventPageKind) :
        TrackingEvent(
            fullStoryName = "Edit Character Card Generate Random Content Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Type",
                appsFlyerName = null,
                value = when (pageKind) {
                    // Example: EditCharacterCardEditPersonality sends Content_Type Personality,
                    // while a page kind such as InfluencerProfile would send Content_Type as an
                    // empty string.
                    com.lorvavio.android.vaib.datatracking.EventPageKind.EditCharacterCardEditProfileDescription -> "Profile Description"
                    com.lorvavio.android.vaib.datatracking.EventPageKind.EditCharacterCardEditPersonality -> "Personality"
                    com.lorvavio.android.vaib.datatracking.EventPageKind.EditCharacterCardEditFirstMessage -> "First Message"
                    com.lorvavio.android.vaib.datatracking.EventPageKind.EditCharacterCardEditScenario -> "Scenario"
                    else -> ""
                },
            ),
        )

    /**
     * influencerId may be null here, and orEmpty turns it into an empty string. The Influencer
     * property is therefore always present, just blank when no id is known. scenarioId is required
     * and passed through unchanged.
     */
    class EditCharacterCardEditScenarioButtonClicked(influencerId: String?, scenarioId: String) :
        TrackingEvent(
            fullStoryName = "Edit Character Card Edit Scenario Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId.orEmpty()),
            EventProperty.scenarioProperty(scenarioId),
        )

    /**
     * Same null handling and property order as the edit-scenario event; only the FullStory name
     * differs.
     */
    class EditCharacterCardSaveScenarioButtonClicked(
        influencerId: String?,
        scenarioId: String,
    ) : TrackingEvent(
        fullStoryName = "Edit Character Card Save Scenario Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId.orEmpty()),
        EventProperty.scenarioProperty(scenarioId),
    )

    /**
     * Carries the same influencer and scenario pair again, so the edit, save and add scenario
     * events can be correlated by the same two values.
     */
    class EditCharacterCardAddScenarioButtonClicked(influencerId: String?, scenarioId: String) :
        TrackingEvent(
            fullStoryName = "Edit Character Card Add Scenario Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId.orEmpty()),
            EventProperty.scenarioProperty(scenarioId),
        )

    /**
     * Creation, Editing & Engagement
     */

    class CreatePostButtonClicked(pageKind: EventPageKind, influencerId: String) : TrackingEvent(
        fullStoryName = "Create Post Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.pageKindProperty(pageKind),
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * Post_Media reads the media type from singleMediaData and falls back to an empty string when
     * either the media data or its type is null. Is_Post_Creator is user-scoped and goes through
     * PropertyValueFormatter.formatFlag(true), so its text follows that helper's format rather
     * than a literal written here.
     */
    class CreatePostPostButtonClicked(influencerId: String, feedEntity: FeedEntity) : TrackingEvent(
        fullStoryName = "Create Post Post Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Media",
            appsFlyerName = null,
            value = feedEntity.singleMediaData?.mediaType.orEmpty(),
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.User,
            fullStoryName = "Is_Post_Creator",
            appsFlyerName = null,
            value = PropertyValueFormatter.formatFlag(true),
        ),
    )

    /**
     * Only the influencer is recorded at confirmation. The post id is sent later by
     * CreatePostPostButtonClicked.
     */
    class CreatePostConfirmButtonClicked(influencerId: String) : TrackingEvent(
        fullStoryName = "Create Post Confirm Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * The influencer id comes from the post's brief. A post without a brief, or a brief without an
     * id, sends an empty Influencer value rather than dropping the property.
     */
    class DeletePostConfirmButtonClicked(feedEntity: FeedEntity) : TrackingEvent(
        fullStoryName = "Delete Post Confirm Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(feedEntity.influencerBrief?.influencerId.orEmpty()),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
    )

    /**
     * Carries the same two properties, built the same way, as DeletePostConfirmButtonClicked.
     */
    class EditPostButtonClicked(feedEntity: FeedEntity) : TrackingEvent(
        fullStoryName = "Edit Post Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(feedEntity.influencerBrief?.influencerId.orEmpty()),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
    )

    /**
     * Takes the influencer id as a non-null String and records it alone.
     */
    class EditInfluencerProfileButtonClicked(influencerId: String) : TrackingEvent(
        fullStoryName = "Edit Influencer Profile Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    ) {
        // The secondary constructor reads influencerId from a full Influencer and uses it
        // directly, without the orEmpty fallback that the InfluencerBrief paths need.
        constructor(influencer: Influencer) : this(influencerId = influencer.influencerId)
    }

    class DeleteInfluencerConfirmButtonClicked(influencerId: String) : TrackingEvent(
        fullStoryName = "Delete Influencer Confirm Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    ) {
        /**
         * Mirrors the edit constructor: an Influencer object is reduced to its id before the
         * primary constructor runs.
         */
        constructor(influencer: Influencer) : this(influencerId = influencer.influencerId)
    }

    /**
     * The FullStory name reads Edit Post Button even though the class name says Edit Button, so
     * searches by class name and by event name differ.
     */
    class CreatePostContentViolationEditButtonClicked(influencerId: String) :
        TrackingEvent(
            fullStoryName = "Create Post Content Violation Edit Post Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * One of several create-post status events that record only the influencer id.
     */
    class CreatePostCheckLaterButtonClicked(influencerId: String) : TrackingEvent(
        fullStoryName = "Create Post Check Later Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * Pairs with the completion-bar event below; each records which influencer's post the bar
     * belonged to.
     */
    class CreatePostCreationInProgressBarClicked(influencerId: String) :
        TrackingEvent(
            fullStoryName = "Create Post Creation In Progress Bar Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * The event name includes Is Complete, which the class name does not.
     */
    class CreatePostCreationCompleteBarClicked(influencerId: String) :
        TrackingEvent(
            fullStoryName = "Create Post Creation Is Complete Bar Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * Records only the influencer, with no count of how many regenerations came before.
     */
    class CreatePostRegenerateImageButtonClicked(influencerId: String) :
        TrackingEvent(
            fullStoryName = "Create Post Regenerate Image Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * type selects both the event name and the label of the value property, through two parallel
     * whens with no else branch. A new PostImageAttributeType value therefore must be added to
     * both.
     */
    class CreatePostImageAttributeSelected(
        influencerId: String,
        type: PostImageAttributeType,
        value: String,
    ) : TrackingEvent(
        fullStoryName = when (type) {
            // Example: LOCATION with value Beach gives Create Post Location Selected, with the
            // influencer property followed by Location set to Beach.
            PostImageAttributeType.LOCATION -> "Create Post Location Selected"
            PostImageAttributeType.ATTIRE -> "Create Post Attire Selected"
            PostImageAttributeType.ACTIVITY -> "Create Post Activity Selected"
        },
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = when (type) {
                PostImageAttributeType.LOCATION -> "Location"
                PostImageAttributeType.ATTIRE -> "Attire"
                PostImageAttributeType.ACTIVITY -> "Activity"
            },
            appsFlyerName = null,
            value = value,
        ),
    )

    /**
     * View_Duration is sent as the Long passed in, with no conversion here. Post_Id is built
     * inline rather than through a helper, and the property order is post, view mode, influencer,
     * media, duration. Because equals compares arrays position by position, that order matters
     * when comparing events.
     */
    class PostViewed(
        feedEntity: FeedEntity,
        viewDuration: Long,
        viewMode: EventViewMode,
    ) : TrackingEvent(
        fullStoryName = "Post Viewed",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
        EventProperty.viewModeProperty(viewMode),
        EventProperty.influencerProperty(feedEntity.influencerBrief?.influencerId.orEmpty()),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Media",
            appsFlyerName = null,
            value = feedEntity.singleMediaData?.mediaType.orEmpty(),
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "View_Duration",
            appsFlyerName = null,
            value = viewDuration,
        ),
    )

    /**
     * Forecasting & Conversion
     */

    class PurchaseCompleted(
        googleOrderId: String,
        product: FnfOrder.Type.IapProduct,
        discountInCurrency: Float = 0f,
    ) : TrackingEvent(
        fullStoryName = "Purchase Completed",
        appsFlyerEventName = "af_purchase",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Payment_Method",
            appsFlyerName = "payment_method",
            value = "Google IAP",
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Transaction_ID",
            appsFlyerName = "transaction_id",
            value = googleOrderId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Item_ID",
            appsFlyerName = "item_id",
            value = product.googleProductId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Coupon",
            appsFlyerName = "af_coupon_code",
            value = "",
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Currency",
            appsFlyerName = "af_purchase_currency",
            value = product.googlePriceDetails?.currency.orEmpty(),
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Discount",
            appsFlyerName = "discount_value",
            value = discountInCurrency,
        ),
        // The amount specified in the iap.
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Top_Up_Amount",
            appsFlyerName = "top_up_amount",
            value = product.googlePriceDetails?.amount ?: 0.0f,
        ),
        // Equivalent to top up amount minus discount amount.
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Revenue",
            appsFlyerName = "af_revenue",
            value = ((product.googlePriceDetails?.amount ?: 0.0f) - discountInCurrency),
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.User,
            fullStoryName = "User_Type",
            appsFlyerName = "user_type",
            value = "Paid",
        ),

    )

    /**
     * isToGiftShop chooses the State text: true sends Explore Gift Shop and false sends Maybe
     * later. Referrer is user-scoped, so it is attached to the user rather than to this click.
     */
    class ReferralBonusPopUpButtonClicked(
        isToGiftShop: Boolean,
        referrer: String,
    ) : TrackingEvent(
        fullStoryName = "Referral Bonus Pop Up Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "State",
            appsFlyerName = null,
            value = if (isToGiftShop) {
                "Explore Gift Shop"
            } else {
                "Maybe later"
            },
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.User,
            fullStoryName = "Referrer",
            appsFlyerName = null,
            value = referrer,
        )
    )

    /**
     * Page kind comes first, then the code under Referral_Code.
     */
    class ReferralCodeCopyButtonClicked(
        pageKind: EventPageKind,
        referralCode: String,
    ) : TrackingEvent(
        fullStoryName = "Referral Code Copy Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.pageKindProperty(pageKind),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Referral_Code",
            appsFlyerName = null,
            value = referralCode,
        ),
    )

    /**
     * Same properties as ReferralCodeCopyButtonClicked; only the name differs, and the value sent
     * is still the referral code, not the link text.
     */
    class ReferralLinkCopyButtonClicked(
        pageKind: EventPageKind,
        referralCode: String,
    ) : TrackingEvent(
        fullStoryName = "Referral Link Copy Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.pageKindProperty(pageKind),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Referral_Code",
            appsFlyerName = null,
            value = referralCode,
        ),
    )

    /**
     * One of the events here with a non-empty AppsFlyer event name. The price property has a null
     * FullStory name and only the AppsFlyer label af_price. Its value is the product amount, or
     * 0.0 when price details are missing; for example, a product with no googlePriceDetails sends
     * af_price 0.0.
     */
    class TopUpButtonClicked(
        product: FnfOrder.Type.IapProduct,
    ) : TrackingEvent(
        fullStoryName = "Top Up Button Clicked",
        appsFlyerEventName = "af_initiated_checkout",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Item_ID",
            appsFlyerName = "item_id",
            value = product.googleProductId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = null,
            appsFlyerName = "af_price",
            value = product.googlePriceDetails?.amount ?: 0.0f
        )
    )


    /**
     * Profile
     */
    class InfluencerProfileShared(private val influencerId: String) : TrackingEvent(
        fullStoryName = "Influencer Profile Shared",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    ) {
        // influencerId is kept as a private property, but the base equals and hashCode never look
        // at it; they compare only the shared fields, in which the id already appears through
        // influencerProperty. This constructor reduces a full Influencer to its id.
        constructor(influencer: Influencer) : this(influencer.influencerId)
    }

    class InfluencerProfileClicked(private val influencerId: String) : TrackingEvent(
        fullStoryName = "Influencer Profile Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    ) {
        /**
         * A brief's influencerId is nullable and becomes an empty string, while a full
         * Influencer's id is used as it is.
         */
        constructor(brief: InfluencerBrief) : this(brief.influencerId.orEmpty())

        constructor(influencer: Influencer) : this(influencer.influencerId)
    }

    /**
     * The private properties are not part of equality; only the base fields are. When pageKind is
     * null, the third entry of the array is null, so the array always has three slots. Example: a
     * followed influencer with no page kind gives [Influencer, State Followed, null].
     */
    class InfluencerFollowToggled(
        private val influencerId: String,
        private val followed: Boolean,
        private val pageKind: EventPageKind?,
    ) : TrackingEvent(
        fullStoryName = "Influencer Followed or Unfollowed",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "State",
            appsFlyerName = null,
            value = if (followed) "Followed" else "Unfollowed",
        ),
        // If the paremeter is of optional type, it is optional property.
        pageKind?.let {
            EventProperty.pageKindProperty(it)
        },
    ) {
        // isFollowed is compared with true, so a null flag counts as not followed and sends State
        // Unfollowed.
        constructor(brief: InfluencerBrief, pageKind: EventPageKind?) :
            this(
                influencerId = brief.influencerId.orEmpty(),
                followed = brief.isFollowed == true,
                pageKind = pageKind,
            )

        // Unlike HotButtonClicked and CommentLikeClicked, which negate the current state, this
        // reads followed as it is. The State sent is therefore exactly the flag on the object
        // passed in.
        constructor(influencer: Influencer, pageKind: EventPageKind?) :
            this(
                influencerId = influencer.influencerId,
                followed = influencer.followed,
                pageKind = pageKind,
            )
    }

    /**
     * Chats
     */

    class ChatButtonClicked(
        private val influencerId: String,
        private val feedId: String? = null,
    ) : TrackingEvent(
        fullStoryName = "Chat Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        feedId?.let {
            /**
             * Post_Id comes first and is present only when feedId is given. With the default null
             * feedId, the first entry is null and the influencer property follows it.
             */
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Post_Id",
                appsFlyerName = null,
                value = it,
            )
        },
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * Records only the influencer id for the chat opened after creation.
     */
    class ChatCreationChatButtonClicked(influencerId: String) : TrackingEvent(
        fullStoryName = "Chat Creation Chat Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * Relationship_Level carries levelId as text, alongside the influencer's id and display name.
     */
    class LevelUpOkButtonClicked(
        influencerId: String,
        influencerName: String,
        levelId: String,
    ) : TrackingEvent(
        fullStoryName = "Level Up OK Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Influencer_Name",
            appsFlyerName = null,
            value = influencerName,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Relationship_Level",
            appsFlyerName = null,
            value = levelId,
        ),
    )

    //region Gift related
    class Top100LeaderboardNextButtonClicked :
        TrackingEvent("Top 100 Leaderboard Next Button Clicked", "", true)

    /**
     * A class with no constructor arguments. Each call creates a new instance, yet all instances
     * compare equal through the base equals, because they share the name, the flag and an empty
     * property array.
     */
    class LeaderboardRewardClaimButtonClicked :
        TrackingEvent("Leaderboard Reward Claim Button Clicked", "", true)

    /**
     * The page kind is fixed to InfluencerProfile here instead of being taken from the caller.
     */
    class GiftFeedBannerClicked(influencerId: String) :
        TrackingEvent(
            fullStoryName = "Gift Feed Banner Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.pageKindProperty(EventPageKind.InfluencerProfile),
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * The gift feed id goes through feedProperty with FeedKind.GIFT. State comes from formatToggle
     * with the new hot state and the word hot, so its exact text follows that helper.
     */
    class HotButtonClicked(
        private val giftFeedId: String,
        private val influencerId: String,
        newHotState: Boolean,
    ) : TrackingEvent(
        fullStoryName = "Hot Button Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.feedProperty(FeedKind.GIFT, giftFeedId),
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "State",
            appsFlyerName = null,
            value = PropertyValueFormatter.formatToggle(newHotState, "hot"),
        ),
    ) {
        // newHotState is the negation of the displayed state, so the event reports the state the
        // tap switches to. Example: displayedState true sends the toggle text for false.
        constructor(dto: GiftFeedDto) :
            this(
                giftFeedId = dto.giftFeedId,
                influencerId = dto.influencerId,
                newHotState = !dto.hotState.displayedState,
            )
    }

    /**
     * adId and adSequence go in as separate event properties. The Int sequence is passed as the
     * value without being converted to text here.
     */
    class GiftAdClicked(pageKind: EventPageKind, adId: String, adSequence: Int) :
        TrackingEvent(
            fullStoryName = "Gift Ad Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.pageKindProperty(pageKind),
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Ad_Id",
                appsFlyerName = null,
                value = adId
            ),
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Ad_Sequence",
                appsFlyerName = null,
                value = adSequence
            )
        )

    /**
     * Page kind is placed before the influencer here, which is the reverse of the order in
     * CharacterCardClicked.
     */
    class GiftButtonClicked(influencerId: String, pageKind: EventPageKind) :
        TrackingEvent(
            fullStoryName = "Gift Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.pageKindProperty(pageKind),
            EventProperty.influencerProperty(influencerId),
        )

    /**
     * No properties, so every instance compares equal to every other.
     */
    class GiftFeedButtonClicked :
        TrackingEvent(
            fullStoryName = "Gift Feed Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    /**
     * feedKind chooses the event name, POST or GIFT, through a when with no else branch. It is
     * also handed to feedProperty together with commonFeedId. ownerId and newLiked are plain
     * parameters rather than stored properties.
     */
    class CommentLikeClicked(
        private val feedKind: FeedKind,
        private val commonFeedId: String,
        private val influencerId: String,
        private val commentId: String,
        ownerId: String,
        newLiked: Boolean,
    ) : TrackingEvent(
        fullStoryName = when (feedKind) {
            FeedKind.POST -> "Comment Like Clicked"
            FeedKind.GIFT -> "Gifting Activity Comment Like Clicked"
        },
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.feedProperty(feedKind, commonFeedId),
        EventProperty.influencerProperty(influencerId),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Comment_Id",
            appsFlyerName = null,
            value = commentId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "User_Id",
            appsFlyerName = null,
            value = ownerId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "State",
            appsFlyerName = null,
            value = PropertyValueFormatter.formatToggle(newLiked, "like"),
        ),
    ) {
        // newLiked negates the item's current liked flag, so tapping a liked comment reports the
        // unlike state. The feed id and owner are taken straight from the list item.
        constructor(feedKind: FeedKind, commentItem: CommentListHolder.CommentItem, influencerId: String) :
            this(
                feedKind = feedKind,
                commonFeedId = commentItem.commonFeedId,
                influencerId = influencerId,
                commentId = commentItem.commentId,
                ownerId = commentItem.ownerId,
                newLiked = !commentItem.likeState.liked,
            )

        // ownerId is empty when the comment has no owner. The feed id comes from the comment's
        // page key rather than the comment.
        constructor(feedKind: FeedKind, comment: CommentRequestView, influencerId: String) :
            this(
                feedKind = feedKind,
                commonFeedId = comment.remoteKey.request.feedId,
                influencerId = influencerId,
                commentId = comment.comment.commentId,
                ownerId = comment.comment.owner?.id.orEmpty(),
                newLiked = !comment.comment.like.displayedState,
            )
    }

    /**
     * Only the post variant goes to Talsano. The gift-feed variant sets isToTalsano false
     * while keeping the same appsFlyerEventName for both kinds.
     */
    class PostCommented(
        private val feedKind: FeedKind,
        private val commonFeedId: String,
        private val influencerId: String,
    ) : TrackingEvent(
        fullStoryName = when (feedKind) {
            FeedKind.POST -> "Post Commented"
            FeedKind.GIFT -> "Gifting Activity Commented"
        },
        appsFlyerEventName = "post_commented",
        isToTalsano = feedKind == FeedKind.POST,
        EventProperty.feedProperty(feedKind, commonFeedId),
        EventProperty.influencerProperty(influencerId),
    )

    /**
     * The login method comes from loginType.value and is sent to both FullStory and AppsFlyer,
     * under Login_Method and af_login_method respectively.
     */
    class LoginCompleted(
        loginType: LoginViewModel.LoginTab,
    ) : TrackingEvent(
        fullStoryName = "Login Completed",
        appsFlyerEventName = "af_login",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Login_Method",
            appsFlyerName = "af_login_method",
            value = loginType.value,
        ),
    )

    /**
     * A new instance per call with no properties; all instances are equal.
     */
    class NotificationCenterButtonClicked :
        TrackingEvent(
            fullStoryName = "Notification Center Button Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
        )

    /**
     * Notification_Type uses the enum constant's name, so renaming a NotificationCategory constant
     * changes the value that is sent. Post_Id is last and is null unless feedId is given.
     */
    class NotificationItemClicked(
        notificationCategory: NotificationCategory,
        individualId: String,
        username: String,
        feedId: String? = null,
    ) : TrackingEvent(
        fullStoryName = "Notification Item Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Notification_Type",
            appsFlyerName = null,
            value = notificationCategory.name,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "User_Id",
            appsFlyerName = null,
            value = individualId,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "User_Name",
            appsFlyerName = null,
            value = username,
        ),
        feedId?.let {
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Post_Id",
                appsFlyerName = null,
                value = it,
            )
        },
    )

    /**
     * All three properties are optional: notificationType, slug and stepId each leave a null entry
     * when missing. A payload with none of them still yields a three-slot array of nulls. Slot
     * order is fixed as type, slug, step.
     */
    class MessageNotificationClicked(
        payload: NotificationPayload,
        slug: String?,
    ) : TrackingEvent(
        fullStoryName = "Message Notification Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        payload.notificationType?.let {
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Notification_Type",
                appsFlyerName = null,
                value = it,
            )
        },
        slug?.let {
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Slug",
                appsFlyerName = null,
                value = it,
            )
        },
        payload.stepId?.let {
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Notification_Step_Id",
                appsFlyerName = null,
                value = it,
            )
        },
    )

    /**
     * State comes from PropertyValueFormatter.formatState applied to the post's userMood value.
     * That value is null when the post has no mood, and formatState decides what is sent in that
     * case.
     */
    class PostLikeOrDislikeClicked(
        feedEntity: FeedEntity,
        viewMode: EventViewMode,
    ) : TrackingEvent(
        fullStoryName = "Post Like or Dislike Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
        EventProperty.viewModeProperty(viewMode),
        EventProperty.influencerProperty(feedEntity.influencerBrief?.influencerId.orEmpty()),
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "State",
            appsFlyerName = null,
            value = PropertyValueFormatter.formatState(feedEntity.userMood?.value),
        ),
    )

    /**
     * Carries the same post, view mode and influencer properties as PostLikeOrDislikeClicked,
     * without a State.
     */
    class PostShared(
        feedEntity: FeedEntity,
        viewMode: EventViewMode,
    ) : TrackingEvent(
        fullStoryName = "Post Shared",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Post_Id",
            appsFlyerName = null,
            value = feedEntity.feedId,
        ),
        EventProperty.viewModeProperty(viewMode),
        EventProperty.influencerProperty(feedEntity.influencerBrief?.influencerId.orEmpty()),
    )

    /**
     * Gender_Preference is sent twice with the same value, once event-scoped and once user-scoped.
     * The bare true in third position is isToTalsano.
     */
    class GenderPreferenceSelected(beGenderValue: String) : TrackingEvent(
        fullStoryName = "Gender Preference Selected",
        appsFlyerEventName = "",
        true,
        EventProperty(
            scope = EventProperty.PropertyScope.Event,
            fullStoryName = "Gender_Preference",
            appsFlyerName = null,
            value = beGenderValue,
        ),
        EventProperty(
            scope = EventProperty.PropertyScope.User,
            fullStoryName = "Gender_Preference",
            appsFlyerName = null,
            value = beGenderValue,
        ),
    )

    /**
     * Uses the same giftIdProperty, giftNameProperty and coinPriceProperty helpers as the other
     * gift events, so their labels match across the gifting steps.
     */
    class GiftItemClicked(
        giftId: String,
        giftName: String,
        coinPrice: BigDecimal,
    ) : TrackingEvent(
        fullStoryName = "Gift Item Clicked",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.giftIdProperty(giftId),
        EventProperty.giftNameProperty(giftName),
        EventProperty.coinPriceProperty(coinPrice),
    ) {
        // The String price is parsed with toBigDecimalOrNull, which gives null for a missing or
        // unparsable value, and the result is handed to orZero. A null gift name becomes an empty
        // string.
        constructor(giftItem: GiftItem) :
            this(
                giftId = giftItem.id,
                giftName = giftItem.name.orEmpty(),
                coinPrice = giftItem.price?.toBigDecimalOrNull().orZero(),
            )
    }

    class GiftRecipientSelected(
        giftId: String,
        giftName: String,
        coinPrice: BigDecimal,
        influencerId: String,
    ) : TrackingEvent(
        fullStoryName = "Gift Recipient Selected",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.giftIdProperty(giftId),
        EventProperty.giftNameProperty(giftName),
        EventProperty.coinPriceProperty(coinPrice),
        EventProperty.influencerProperty(influencerId),
    ) {
        /**
         * The gift fields and the recipient come from two separate objects. gift.price is parsed
         * without a safe call, so that field is a non-null String, unlike GiftItem.price.
         */
        constructor(gift: GiftDetailState, recipient: GiftRecipientDto) :
            this(
                giftId = gift.giftId,
                giftName = gift.giftName,
                coinPrice = gift.price.toBigDecimalOrNull().orZero(),
                influencerId = recipient.influencerId,
            )
    }

    class GiftSelected(
        giftId: String,
        giftName: String,
    ) : TrackingEvent(
        fullStoryName = "Gift Selected",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.giftIdProperty(giftId),
        EventProperty.giftNameProperty(giftName),
    ) {
        /**
         * Carries only the id and name, with no price or recipient.
         */
        constructor(gift: GiftDetailState) :
            this(
                giftId = gift.giftId,
                giftName = gift.giftName,
            )
    }

    class GiftSent(
        giftId: String,
        giftName: String,
        coinPrice: BigDecimal,
        influencerId: String,
    ) : TrackingEvent(
        fullStoryName = "Gift Sent",
        appsFlyerEventName = "",
        isToTalsano = true,
        EventProperty.giftIdProperty(giftId),
        EventProperty.giftNameProperty(giftName),
        EventProperty.coinPriceProperty(coinPrice),
        EventProperty.influencerProperty(influencerId),
    ) {
        /**
         * Same properties and price conversion as GiftRecipientSelected; only the event name
         * differs, so equality separates the two by name alone.
         */
        constructor(gift: GiftDetailState, recipient: GiftRecipientDto) :
            this(
                giftId = gift.giftId,
                giftName = gift.giftName,
                coinPrice = gift.price.toBigDecimalOrNull().orZero(),
                influencerId = recipient.influencerId,
            )
    }
    //endregion
    /**
     * Collection
     */
    class UnlockContentClicked(
        influencerId: String,
        hotness: String,
        mediaCollectionId: String,
    ) :
        TrackingEvent(
            "Unlock Content Clicked",
            "",
            true,
            EventProperty.influencerProperty(influencerId),
            EventProperty.hotnessProperty(hotness),
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Id",
                appsFlyerName = null,
                value = mediaCollectionId,
            ),
        ) {
        /**
         * Dto is CollectionGridViewHolder.Dto, imported under its short name. Its three fields are
         * passed positionally in the same order as the primary constructor.
         */
        constructor (innerData: Dto) : this(
            innerData.influencerId,
            innerData.hotness,
            innerData.mediaCollectionId,
        )
    }

    class MyCollectionItemClicked(
        contentId: String,
        influencerId: String,
    ) :
        TrackingEvent(
            fullStoryName = "My Collection Item Clicked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Id",
                appsFlyerName = null,
                value = contentId,
            ),
            EventProperty.influencerProperty(influencerId),
        ) {
        /**
         * contentId is taken from the DTO's mediaCollectionId, the same value UnlockContentClicked
         * sends as Content_Id.
         */
        constructor(dto: Dto) :
            this(
                contentId = dto.mediaCollectionId,
                influencerId = dto.influencerId,
            )
    }

    class ContentUnlocked(
        influencerId: String,
        hotness: String,
        mediaCollectionId: String,
    ) :
        TrackingEvent(
            fullStoryName = "Content Unlocked",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty.influencerProperty(influencerId),
            EventProperty.hotnessProperty(hotness),
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Id",
                appsFlyerName = null,
                value = mediaCollectionId,
            ),
        ) {
        /**
         * Built from the collection response: a missing brief, missing influencer id or missing
         * hotness becomes an empty string, while the response id is used as it is.
         */
        constructor(response: CollectionMediaData) :
            this(
                influencerId = response.influencerBrief?.influencerId.orEmpty(),
                hotness = response.hotness.orEmpty(),
                mediaCollectionId = response.id,
            )
    }

    /**
     * Content_Id comes first and the influencer second.
     */
    class ContentShared(contentId: String, influencerId: String) :
        TrackingEvent(
            fullStoryName = "Content Shared",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Id",
                appsFlyerName = null,
                value = contentId,
            ),
            EventProperty.influencerProperty(influencerId)
        )

    /**
     * Same properties as ContentShared; only the name differs.
     */
    class ContentSaved(contentId: String, influencerId: String) :
        TrackingEvent(
            fullStoryName = "Content Saved",
            appsFlyerEventName = "",
            isToTalsano = true,
            EventProperty(
                scope = EventProperty.PropertyScope.Event,
                fullStoryName = "Content_Id",
                appsFlyerName = null,
                value = contentId,
            ),
            EventProperty.influencerProperty(influencerId)
        )

    /**
     * Compares any two TrackingEvents by their names, flag and property contents, regardless of
     * subclass. Order matters: the same properties in a different order are unequal. Null entries
     * match only null entries in the same position.
     */
    override fun equals(other: Any?): Boolean =
        other is TrackingEvent &&
            fullStoryName == other.fullStoryName &&
            appsFlyerEventName == other.appsFlyerEventName &&
            isToTalsano == other.isToTalsano &&
            properties.contentEquals(other.properties)

    /**
     * Hashes the property array by its contents, so it agrees with equals. Events that are equal,
     * including instances of the parameterless classes, produce the same hash.
     */
    override fun hashCode(): Int =
        Objects.hash(
            fullStoryName,
            appsFlyerEventName,
            isToTalsano,
            properties.contentHashCode(),
        )

    /**
     * trimIndent runs on the finished string after the properties have been joined in. The lines
     * produced by each property's toString therefore count when the common indent is computed. A
     * null entry prints as null.
     */
    override fun toString(): String =
        """
            TrackingEvent(
                fullStoryName=$fullStoryName,
                appsFlyerEventName=$appsFlyerEventName,
                isToTalsano=$isToTalsano,
                properties=${properties.joinToString(",\n", "[\n", "]\n")}
            )
        """.trimIndent()
}
