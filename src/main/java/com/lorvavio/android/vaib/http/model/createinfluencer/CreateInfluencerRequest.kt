/*
 * Holds every attribute sent to create an influencer, serialized by Gson under snake_case keys and
 * passed between Android components as a Parcelable. Instances are never modified in place: the
 * overloaded copy functions each return a new instance, either replacing one attribute or merging
 * values from a generated portrait or generated persona text. A secondary constructor seeds a
 * request from an existing Influencer, and the companion supplies a blank default. writeToParcel
 * and CREATOR.createFromParcel must keep exactly the same field order and types, because the
 * parcel is read back by position.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.model.Influencer
import com.google.gson.annotations.SerializedName

@Keep
data class CreateInfluencerRequest(
    @SerializedName("gender")
    override val gender: String,
    @SerializedName("age")
    val ageSpecified: Int,

     @SerializedName("ethnicity")
    override val ethnicity: String,
     @SerializedName("hair_color")
    override val hairColor: String,
     @SerializedName("hair_style")
    override val hairStyle: String,
     @SerializedName("face_shape")
    override val faceShape: String,
     @SerializedName("eye_color")
    override val eyeColor: String,
     @SerializedName("body_type")
    override val bodyType: String,
     @SerializedName("skin_type")
    override val skinType: String,

     @SerializedName("name")
    override val name: String,
     @SerializedName("nationality")
    override val nationality: String,
     @SerializedName("intro")
    override val intro: String,
     @SerializedName("profile_image_file_name")
    val profileImageFileName: String,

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
    override val roleplayFirstMessages: List<String>
) : Parcelable, AttrsHolder<String>, PersonasHolder<String>, PluralsHolder<List<String>> {
    // Exposes the numeric age as text so it fits the String attribute interface, for example 25
    // becomes "25".
    override val age get() = ageSpecified.toString()

    // Replaces the single attribute chosen by attr; because this when is an expression, it must
    // cover every AttrType, so adding an entry breaks compilation until it gets a branch here.
    fun copy(attr: AttrType, newValue: String) =
        when (attr) {
            AttrType.Gender -> copy(gender = newValue)
            AttrType.Name -> copy(name = newValue)
            // toInt throws NumberFormatException for text that is not a whole number, such as ""
            // or "25a".
            AttrType.Age -> copy(ageSpecified = newValue.toInt())
            AttrType.Ethnicity -> copy(ethnicity = newValue)
            AttrType.HairColor -> copy(hairColor = newValue)
            AttrType.HairStyle -> copy(hairStyle = newValue)
            AttrType.FaceShape -> copy(faceShape = newValue)
            AttrType.EyeColor -> copy(eyeColor = newValue)
            AttrType.BodyType -> copy(bodyType = newValue)
            AttrType.SkinType -> copy(skinType = newValue)
            AttrType.Nationality -> copy(nationality = newValue)
        }

    // Merges a generated portrait: each attribute takes the metadata value when it is non-null and
    // otherwise keeps the current one. With null metadata, only the file name can change.
    // Nationality, persona text and lists are never touched here.
    fun copy(image: GeneratePortraitResponse.Image) =
        copy(
            gender = image.metadata?.gender ?: gender,
            ageSpecified = image.metadata?.age?.toInt() ?: ageSpecified,
            ethnicity = image.metadata?.ethnicity ?: ethnicity,
            hairColor = image.metadata?.hairColor ?: hairColor,
            hairStyle = image.metadata?.hairStyle ?: hairStyle,
            faceShape = image.metadata?.faceShape ?: faceShape,
            eyeColor = image.metadata?.eyeColor ?: eyeColor,
            bodyType = image.metadata?.bodyType ?: bodyType,
            skinType = image.metadata?.skinType ?: skinType,
            name = image.metadata?.name ?: name,
            profileImageFileName = image.fileName ?: profileImageFileName
        )


    // Only intro, personality and tags are merged, with null response fields keeping current
    // values; example dialogues and roleplay data are left as they are.
    fun copy(personas: GeneratePersona.AllResponse) = copy(
        intro = personas.intro ?: intro,
        unifiedPersonality = personas.unifiedPersonality ?: unifiedPersonality,
        tagList = personas.tagList ?: tagList,
    )

    // Replaces one free-text persona field; the when must stay exhaustive over PersonaType.
    fun copy(personaType: PersonaType, newValue: String) =
        when (personaType) {
            PersonaType.Intro -> copy(intro = newValue)
            PersonaType.UnifiedPersonality -> copy(unifiedPersonality = newValue)
            PersonaType.UnifiedExampleDialogues -> copy(unifiedExampleDialogues = newValue)
        }


    // Replaces one list-valued field wholesale rather than appending to it.
    fun copy(pluralAttr: PluralAttr, newValue: List<String>) =
        when(pluralAttr) {
            PluralAttr.Tags -> copy(tagList = newValue)
            PluralAttr.RoleplayScenarios -> copy(roleplayScenarios = newValue)
            PluralAttr.RoleplayFirstMessages -> copy(roleplayFirstMessages = newValue)
        }

    // Builds a request from a stored influencer. Missing strings become "", a missing persona or
    // age becomes 0, and missing roleplay lists become empty. Name and tags are passed through as
    // given, and the image file name comes from the caller.
    constructor(influencerEntity: Influencer, profileImageFileName: String) : this(
        gender = influencerEntity.gender ?: "",
        ageSpecified = influencerEntity.persona?.age ?: 0,
        ethnicity = influencerEntity.ethnicity ?: "",
        hairColor = influencerEntity.hairColor ?: "",
        hairStyle = influencerEntity.hairStyle ?: "",
        faceShape = influencerEntity.faceShape ?: "",
        eyeColor = influencerEntity.eyeColor ?: "",
        bodyType = influencerEntity.bodyType ?: "",
        skinType = influencerEntity.skinType ?: "",
        name = influencerEntity.name,
        nationality = influencerEntity.nationality ?:"",
        intro = influencerEntity.intro ?: "",
        profileImageFileName = profileImageFileName,
        tagList = influencerEntity.tagList,
        unifiedPersonality = influencerEntity.unifiedPersonality ?: "",
        unifiedExampleDialogues = influencerEntity.unifiedExampleDialogues ?: "",
        roleplayEnabled = influencerEntity.roleplayEnabled,
        roleplayScenarios = influencerEntity.roleplayScenarios ?: emptyList(),
        roleplayFirstMessages = influencerEntity.roleplayFirstMessages ?: emptyList(),
    )

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Write order is the read order in createFromParcel; reordering or inserting a field here
    // without matching it there shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(gender)
            writeInt(ageSpecified)

            writeString(ethnicity)
            writeString(hairColor)
            writeString(hairStyle)
            writeString(faceShape)
            writeString(eyeColor)
            writeString(bodyType)
            writeString(skinType)

            writeString(name)
            writeString(nationality)
            writeString(intro)

            writeString(profileImageFileName)

            writeStringList(tagList)
            writeString(unifiedPersonality)
            writeString(unifiedExampleDialogues)

            // Parcel has no plain boolean write used here, so the flag travels as 1 or 0 and is
            // read back as non-zero means true.
            writeInt(if (roleplayEnabled) 1 else 0)
            writeStringList(roleplayScenarios)
            writeStringList(roleplayFirstMessages)
        }
    }

    companion object {
        /**
         * Blank starting state; hairStyle "Random" is the only non-empty preset.
         */
        private val DEFAULT = CreateInfluencerRequest(
            gender = "",
            ageSpecified = 0,
            ethnicity = "",
            hairColor = "",
            hairStyle = "Random",
            faceShape = "",
            eyeColor = "",
            bodyType = "",
            skinType = "",
            name = "",
            nationality = "",
            intro = "",
            profileImageFileName = "",
            tagList = listOf(),
            unifiedPersonality = "",
            unifiedExampleDialogues = "",
            roleplayEnabled = false,
            roleplayScenarios = listOf(),
            roleplayFirstMessages = listOf(),
        )

        /**
         * Returns the same shared instance on every call, which callers change only through copy,
         * producing new objects.
         */
        val default get() = DEFAULT

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateInfluencerRequest> {
            // The !! assertions throw if a string or list reads as null, which would mean the
            // parcel was not written by writeToParcel above.
            override fun createFromParcel(parcel: Parcel) =
                CreateInfluencerRequest(
                    gender = parcel.readString()!!,
                    ageSpecified = parcel.readInt(),

                    ethnicity = parcel.readString()!!,
                    hairColor = parcel.readString()!!,
                    hairStyle = parcel.readString()!!,
                    faceShape = parcel.readString()!!,
                    eyeColor = parcel.readString()!!,
                    bodyType = parcel.readString()!!,
                    skinType = parcel.readString()!!,

                    name = parcel.readString()!!,
                    nationality = parcel.readString()!!,
                    intro = parcel.readString()!!,

                    profileImageFileName = parcel.readString()!!,

                    tagList = parcel.createStringArrayList()!!,
                    unifiedPersonality = parcel.readString()!!,
                    unifiedExampleDialogues = parcel.readString()!!,

                    roleplayEnabled = parcel.readInt() != 0,
                    roleplayScenarios = parcel.createStringArrayList()!!,
                    roleplayFirstMessages = parcel.createStringArrayList()!!,
                )

            // Supplies the typed array the framework needs when unparcelling arrays of this class;
            // its slots start as null.
            override fun newArray(size: Int): Array<CreateInfluencerRequest?> = arrayOfNulls(size)
        }
    }
}
