/*
 * Lists the pages that tracking events can be tagged with, and pairs each with a label string and
 * a boolean flag. fullstoryValue holds the label, which for most entries is the constant name
 * spaced into words. isToTalsano is true whenever an entry leaves it out. Apart from a toString
 * that prints both properties, the enum has no logic.
 */
package com.lorvavio.android.vaib.datatracking

import androidx.annotation.Keep

@Keep
enum class EventPageKind(
    val fullstoryValue: String,
    val isToTalsano: Boolean = true
) {
    Landing("Landing"),
    /**
     * Passing isToTalsano = true matches the default, so every entry here carries true.
     */
    Home("Home", isToTalsano = true),
    Feed("Feed"),
    /**
     * Here the label does not follow the constant name: DiscoverList reports "Hot Picks List", and
     * MyLevels below reports "My Points And Levels", so a search by constant name will not find
     * these labels.
     */
    DiscoverList("Hot Picks List", isToTalsano = true),
    Reels("Reels"),
    SinglePost("Single Post"),
    InfluencerProfile("Influencer Profile"),
    ChatMessaging("Chat Messaging", isToTalsano = true),
    ChatHistory("Chat History", isToTalsano = true),
    GiftShop("Gift Shop", isToTalsano = true),
    GiftFeed("Gift Feed", isToTalsano = true),
    UserProfile("User Profile"),
    UserSetting("User Setting"),
    Referral("Referral"),
    Search("Search"),
    Filter("Filter"),
    MyLevels("My Points And Levels"),
    MyCollections("My Collections"),
    MyLiked("My Liked"),
    HowItWorks("How It Works"),
    Leaderboard("Leaderboard"),
    CreateInfluencerLanding("Create Influencer Landing"),
    CreateInfluencerGender("Create Influencer Gender"),
    CreateInfluencerName("Create Influencer Name"),
    CreateInfluencerAge("Create Influencer Age"),
    CreateInfluencerEthnicity("Create Influencer Ethnicity"),
    CreateInfluencerHairColor("Create Influencer Hair Color"),
    CreateInfluencerFaceShape("Create Influencer Face Shape"),
    CreateInfluencerEyeColor("Create Influencer Eye Color"),
    CreateInfluencerBodyType("Create Influencer Body Type"),
    CreateInfluencerSkinType("Create Influencer Skin Type"),
    CreateInfluencerPortraitGenerating("Create Influencer Portrait Generating"),
    CreateInfluencerPortraitSelection("Create Influencer Portrait Selection"),
    /**
     * This constant and CreateInfluencerPersonaComplete have labels ("Edit Character Card", "Chat
     * Creation Complete") that share none of the CreateInfluencer wording.
     */
    CreateInfluencerPersona("Edit Character Card"),
    CreateInfluencerEditBackground("Create Influencer Edit Background"),
    CreateInfluencerPortraitComplete("Create Influencer Portrait Complete"),
    CreateInfluencerPersonaComplete("Chat Creation Complete"),
    CreatePostLocation("Create Post Location"),
    CreatePostAttire("Create Post Attire"),
    CreatePostActivity("Create Post Activity"),
    CreatePostResultSelection("Create Post Result Selection"),
    CreatePostPreview("Create Post Preview"),
    CreatePostCaption("Create Post Caption"),
    CreatePostContentGenerating("Create Post Content Generating"),
    EditCharacterCardViewBotCreationGuide("Edit Character Card View Bot Creation Guide"),
    EditCharacterCardEditTag("Edit Character Card Edit Tag"),
    EditCharacterCardEditPersonality("Edit Character Card Edit Personality"),
    EditCharacterCardEditProfileDescription("Edit Character Card Edit Profile Description"),
    EditCharacterCardEditFirstMessage("Edit Character Card Edit First Message"),
    EditCharacterCardEditScenario("Edit Character Card Edit Scenario"),
    EditCharacterCardEditExampleDialogue("Edit Character Card Edit Example Dialogue"),
    /**
     * The semicolon closes the entry list, and Kotlin requires it because members follow.
     */
    ;

    /**
     * super.toString() gives the constant name, so Home prints as "Home(Home, true)" and
     * DiscoverList prints as "DiscoverList(Hot Picks List, true)".
     */
    override fun toString(): String {
        return super.toString() + "($fullstoryValue, $isToTalsano)"
    }
}
