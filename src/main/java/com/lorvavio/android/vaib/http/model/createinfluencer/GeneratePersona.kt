/*
 * Defines the bodies for persona generation calls. Gson maps them to JSON through the
 * @SerializedName keys, and they pass between Android components as Parcelables. AllRequest builds
 * a whole-persona request from portrait metadata, and AllResponse holds the result; update
 * replaces one section at a time as an immutable copy. SingleRequest and SingleResponse cover one
 * section chosen by PersonaType, while the Raw pair carry the section type as a plain string.
 * Every type writes its fields to a Parcel in a fixed order and its CREATOR reads them back in
 * that same order, so the two sides must always change together.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.capture.valueOrDefault
import com.google.gson.annotations.SerializedName

object GeneratePersona {
    @Keep
    data class AllRequest(
        @SerializedName("name") val name: String,
        @SerializedName("age") val age: Int,
        @SerializedName("gender") val gender: String,
        @SerializedName("ethnicity") val ethnicity: String,
        @SerializedName("nationality") val nationality: String,
    ) : Parcelable {
        /**
         * Builds a request from portrait metadata. The strings pass through valueOrDefault with an
         * empty default so they can fill the non-null parameters, and age is taken as ageSpecified
         * unchanged.
         */
        constructor(metadata: GeneratePortraitResponse.Metadata) : this(
            name = metadata.name.valueOrDefault(""),
            age = metadata.ageSpecified,
            gender = metadata.gender.valueOrDefault(""),
            ethnicity = metadata.ethnicity.valueOrDefault(""),
            nationality = metadata.nationality.valueOrDefault(""),
        )

        /**
         * Returns 0 because no field holds a file descriptor; the other types return 0 for the
         * same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the parcel layout: createFromParcel reads name, age, gender, ethnicity and
         * nationality in exactly this sequence. Any reorder or added field must be mirrored there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(age)
            parcel.writeString(gender)
            parcel.writeString(ethnicity)
            parcel.writeString(nationality)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllRequest> {
                // Strings are read with !!, so a parcel holding null in any string slot throws
                // here. writeToParcel cannot produce that, since these properties are non-null.
                override fun createFromParcel(parcel: Parcel) =
                    AllRequest(
                        name = parcel.readString()!!,
                        age = parcel.readInt(),
                        gender = parcel.readString()!!,
                        ethnicity = parcel.readString()!!,
                        nationality = parcel.readString()!!,
                    )

                // Lets the framework allocate typed arrays when it unparcels arrays of this type.
                override fun newArray(size: Int): Array<AllRequest?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class AllResponse(
        @SerializedName("intro") override val intro: String?,
        @SerializedName("unified_personality") override val unifiedPersonality: String?,
        @SerializedName("tags") val tagList: List<String>?,
        override val unifiedExampleDialogues: String? = null,
    ) : Parcelable, PersonasHolder<String?> {
        /**
         * Returns a copy with just the chosen section replaced, leaving the receiver and tagList
         * untouched. For example, update(PersonaType.Intro, "x") on an instance with intro "a"
         * yields a new object with intro "x" and the same personality, dialogues and tags. The
         * when has no else branch, so a new PersonaType entry will not compile until it is handled
         * here.
         */
        fun update(personaType: PersonaType, newValue: String?): AllResponse {
            return when (personaType) {
                PersonaType.Intro -> copy(intro = newValue)
                PersonaType.UnifiedPersonality -> copy(unifiedPersonality = newValue)
                PersonaType.UnifiedExampleDialogues ->
                    copy(unifiedExampleDialogues = newValue)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(intro)
            parcel.writeString(unifiedPersonality)
            // writeStringList accepts a null list, and createStringArrayList returns null for it.
            // A missing tag list therefore comes back as null rather than as an empty list.
            parcel.writeStringList(tagList)
            parcel.writeString(unifiedExampleDialogues)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllResponse> {
                // Reads intro, unifiedPersonality, tags and dialogues in the order writeToParcel
                // wrote them. Every field is nullable here, so no !! is needed.
                override fun createFromParcel(parcel: Parcel) =
                    AllResponse(
                        intro = parcel.readString(),
                        unifiedPersonality = parcel.readString(),
                        tagList = parcel.createStringArrayList(),
                        unifiedExampleDialogues = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<AllResponse?> {
                    return arrayOfNulls(size)
                }
            }
            private val NULL = AllResponse(
                intro = null,
                unifiedPersonality = null,
                tagList = null,
            )
        }
    }

    /**
     * Asks for one persona section, named by type, and sends the existing unifiedPersonality along
     * with the identity fields.
     */
    @Keep
    data class SingleRequest(
        @SerializedName("name") val name: String,
        @SerializedName("age") val age: Int,
        @SerializedName("gender") val gender: String,
        @SerializedName("ethnicity") val ethnicity: String,
        @SerializedName("nationality") val nationality: String,
        @SerializedName("type") val type: PersonaType,
        @SerializedName("unified_personality") val unifiedPersonality: String?,
    ) :
        Parcelable {
        /**
         * Copies the identity fields and ageSpecified from a CreateInfluencerRequest; only the
         * section type comes from the caller.
         */
        constructor(createRequest: CreateInfluencerRequest, personaType: PersonaType) :
                this(
                    name = createRequest.name,
                    age = createRequest.ageSpecified,
                    gender = createRequest.gender,
                    ethnicity = createRequest.ethnicity,
                    nationality = createRequest.nationality,
                    type = personaType,
                    unifiedPersonality = createRequest.unifiedPersonality,
                )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(age)
            parcel.writeString(gender)
            parcel.writeString(ethnicity)
            parcel.writeString(nationality)
            // The enum is stored by its name. On read, valueOf turns it back and throws
            // IllegalArgumentException if the name matches no PersonaType entry.
            parcel.writeString(type.name)
            parcel.writeString(unifiedPersonality)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SingleRequest> {
                override fun createFromParcel(parcel: Parcel) =
                    SingleRequest(
                        name = parcel.readString()!!,
                        age = parcel.readInt(),
                        gender = parcel.readString()!!,
                        ethnicity = parcel.readString()!!,
                        nationality = parcel.readString()!!,
                        type = PersonaType.valueOf(parcel.readString()!!),
                        unifiedPersonality = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<SingleRequest?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class SingleResponse(
        @SerializedName("type") val type: PersonaType?,
        @SerializedName("result") val result: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // type.name cannot be written for null, so a leading int flags presence: 0 means
            // absent and nothing follows for type, while 1 means the name string comes next. For
            // example, a null type with result "r" writes 0 then "r", and type Intro writes 1,
            // "Intro", "r".
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
            parcel.writeString(result)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SingleResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    SingleResponse(
                        type = when (parcel.readInt()) {
                            // Any flag other than 0 counts as present and consumes the name string
                            // next, which matches the 1 written above.
                            0 -> null
                            else ->
                                PersonaType.valueOf(parcel.readString()!!)

                        },
                        result = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<SingleResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has the same fields and parcel layout as SingleRequest, but type is a plain string. Any
     * section name can be sent without a PersonaType entry, and unparceling never calls valueOf.
     */
    @Keep
    data class RawSingleRequest(
        @SerializedName("name") val name: String,
        @SerializedName("age") val age: Int,
        @SerializedName("gender") val gender: String,
        @SerializedName("ethnicity") val ethnicity: String,
        @SerializedName("nationality") val nationality: String,
        @SerializedName("type") val type: String,
        @SerializedName("unified_personality") val unifiedPersonality: String?,
    ) : Parcelable {
        /**
         * Mirrors the SingleRequest constructor field for field, taking the section type as a
         * string.
         */
        constructor(createRequest: CreateInfluencerRequest, personaType: String) :
                this(
                    name = createRequest.name,
                    age = createRequest.ageSpecified,
                    gender = createRequest.gender,
                    ethnicity = createRequest.ethnicity,
                    nationality = createRequest.nationality,
                    type = personaType,
                    unifiedPersonality = createRequest.unifiedPersonality,
                )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(age)
            parcel.writeString(gender)
            parcel.writeString(ethnicity)
            parcel.writeString(nationality)
            // The string is written as it is, with no enum conversion.
            parcel.writeString(type)
            parcel.writeString(unifiedPersonality)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RawSingleRequest> {
                override fun createFromParcel(parcel: Parcel) =
                    RawSingleRequest(
                        name = parcel.readString()!!,
                        age = parcel.readInt(),
                        gender = parcel.readString()!!,
                        ethnicity = parcel.readString()!!,
                        nationality = parcel.readString()!!,
                        type = parcel.readString()!!,
                        unifiedPersonality = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<RawSingleRequest?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both fields are nullable strings that writeString and readString handle directly, so unlike
     * SingleResponse no presence flag is written.
     */
    @Keep
    data class RawSingleResponse(
        @SerializedName("type") val type: String?,
        @SerializedName("result") val result: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(result)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RawSingleResponse> {
                // Reads type then result, matching the two writes in writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    RawSingleResponse(
                        type = parcel.readString(),
                        result = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<RawSingleResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
