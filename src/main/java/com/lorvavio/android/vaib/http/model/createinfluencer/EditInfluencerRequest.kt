/*
 * Models an edit-influencer request whose JSON keys come from the SerializedName annotations, and
 * which Parcelize lets pass between Android components. It is built from a stored Influencer or
 * from an id plus a CreateInfluencerRequest. It is then changed one field at a time through the
 * two update methods, each of which returns a new copy.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.model.Influencer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EditInfluencerRequest(
    @SerializedName("influencer_id")
    val influencerId: String,

    @SerializedName("intro")
    override val intro: String,

    @SerializedName("nationality")
    val nationality: String,

    @SerializedName("tags")
    override val tagList: List<String>,

    @SerializedName("unified_personality")
    override val unifiedPersonality: String,

    @SerializedName("unified_example_dialogues")
    override val unifiedExampleDialogues: String,

    @SerializedName("roleplay_enabled")
    val roleplayEnabled: Boolean,

    @SerializedName("roleplay_scenarios")
    override val roleplayScenarios: List<String>,

    @SerializedName("roleplay_first_messages")
    override val roleplayFirstMessages: List<String>,
) : Parcelable, PersonasHolder<String>, PluralsHolder<List<String>> {
    /**
     * Null intro, nationality, personality and dialogues become empty strings, and null roleplay
     * lists become empty lists, so none of those fields hold null. tagList and roleplayEnabled are
     * copied as they are.
     */
    constructor(influencerEntity: Influencer) : this(
        influencerEntity.influencerId,
        influencerEntity.intro.orEmpty(),
        influencerEntity.nationality.orEmpty(),
        influencerEntity.tagList,
        influencerEntity.unifiedPersonality.orEmpty(),
        influencerEntity.unifiedExampleDialogues.orEmpty(),
        influencerEntity.roleplayEnabled,
        influencerEntity.roleplayScenarios ?: emptyList(),
        influencerEntity.roleplayFirstMessages ?: emptyList()
    )

    /**
     * Takes the id from the first argument and copies the other eight fields unchanged from the
     * create request.
     */
    constructor(influencerId: String, createRequest: CreateInfluencerRequest) : this(
        influencerId,
        createRequest.intro,
        createRequest.nationality,
        createRequest.tagList,
        createRequest.unifiedPersonality,
        createRequest.unifiedExampleDialogues,
        createRequest.roleplayEnabled,
        createRequest.roleplayScenarios,
        createRequest.roleplayFirstMessages
    )

    /**
     * Returns a copy with only the chosen field replaced and leaves the receiver unchanged. The
     * exhaustive when turns a new PersonaType entry into a compile error until it is handled here.
     */
    fun update(personaType: PersonaType, newValue: String): EditInfluencerRequest =
        when (personaType) {
            PersonaType.Intro -> copy(intro = newValue)
            PersonaType.UnifiedPersonality -> copy(unifiedPersonality = newValue)
            PersonaType.UnifiedExampleDialogues -> copy(unifiedExampleDialogues = newValue)
        }

    /**
     * Works the same way for list fields: for example, PluralAttr.Tags with listOf("a") yields a
     * copy whose tagList is ["a"] and whose other fields are unchanged.
     */
    fun update(pluralAttr: PluralAttr, newValue: List<String>): EditInfluencerRequest =
        when (pluralAttr) {
            PluralAttr.Tags -> copy(tagList = newValue)
            PluralAttr.RoleplayScenarios -> copy(roleplayScenarios = newValue)
            PluralAttr.RoleplayFirstMessages -> copy(roleplayFirstMessages = newValue)
        }

    companion object {
        /**
         * EMPTY has an empty id and empty text fields, no tags or roleplay items, and roleplay
         * turned off.
         */
        val EMPTY = EditInfluencerRequest(
            "",
            "",
            "",
            emptyList(),
            "",
            "",
            false,
            emptyList(),
            emptyList()
        )
    }
}
