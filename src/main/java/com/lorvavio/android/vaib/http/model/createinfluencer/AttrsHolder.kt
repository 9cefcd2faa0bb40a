/*
 * Declares a generic holder with one value of type T for each influencer attribute, so the same
 * shape can carry labels, selections or any other per-attribute data.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

interface AttrsHolder<T> {
    val gender: T
    val name: T
    val age: T
    val ethnicity: T
    val hairColor: T
    val hairStyle: T
    val faceShape: T
    val eyeColor: T
    val bodyType: T
    val skinType: T
    val nationality: T

    /**
     * Maps each AttrType to its matching property. The when has no else branch, so adding an enum
     * entry breaks compilation until a case is added here.
     */
    operator fun get(attr: AttrType): T =
        when (attr) {
            AttrType.Gender -> gender
            AttrType.Name -> name
            AttrType.Age -> age
            AttrType.Ethnicity -> ethnicity
            AttrType.HairColor -> hairColor
            AttrType.HairStyle -> hairStyle
            AttrType.FaceShape -> faceShape
            AttrType.EyeColor -> eyeColor
            AttrType.BodyType -> bodyType
            AttrType.SkinType -> skinType
            AttrType.Nationality -> nationality
        }

    companion object {
        const val KEY_RANDOM = "Random"
    }
}
