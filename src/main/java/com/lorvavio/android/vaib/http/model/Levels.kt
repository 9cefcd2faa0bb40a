/*
 * Gson models for relationship levels: the list of levels, each level's optional perks, and the
 * text sections that explain how levels work.
 */
package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.ui.gamification.Relationship

/** One relationship level and its perks. */
data class RelationshipLevelResponse(
    @SerializedName("id") val id: Relationship.Level,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("perks") val perks: List<LevelPerkResponse>? = null,
)

/**
 * A perk carries only its description, which stays null when absent.
 */
data class LevelPerkResponse(
    @SerializedName("description") val description: Description? = null,
) {
    /**
     * A perk's text, placed under a tab name and a heading; every part is optional.
     */
    data class Description(
        @SerializedName("tab_name") val tabName: String? = null,
        @SerializedName("heading") val heading: String? = null,
        @SerializedName("description_content") val descriptionContent: String? = null,
    )
}

/**
 * When the levels key is absent, the default keeps this an empty list instead of null.
 */
data class RelationshipLevelsResponse(
    @SerializedName("levels") val levels: List<RelationshipLevelResponse> = emptyList(),
)

/** How relationship levels work, as text sections. */
data class LevelExplanation(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sections") val sections: List<String> = emptyList(),
)
