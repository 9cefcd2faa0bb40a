/*
 * Enumerates the influencer attributes, giving each one a string resource for its label, an
 * optional tracking page kind and an isConfiguredByResponse flag that defaults to true. The
 * attributes appear in a fixed order, from Gender through Nationality.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import androidx.annotation.StringRes
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.EventPageKind

enum class AttrType(
    @StringRes
    private val nameRes: Int,
    val eventPageKind: EventPageKind?,
    val isConfiguredByResponse: Boolean = true
) {
    /**
     * Gender and Name set the flag to false, as do HairStyle and Nationality below, while the
     * other seven entries keep the default true.
     */
    Gender(R.string.gender, EventPageKind.CreateInfluencerGender, isConfiguredByResponse = false),
    Name(R.string.name, EventPageKind.CreateInfluencerName, isConfiguredByResponse = false),
    Age(R.string.age, EventPageKind.CreateInfluencerAge),
    Ethnicity(R.string.ethnicity, EventPageKind.CreateInfluencerEthnicity),
    HairColor(R.string.hair_color, EventPageKind.CreateInfluencerHairColor),
    /**
     * HairStyle and Nationality have no event page kind, so any code that reads eventPageKind must
     * handle null for these two.
     */
    HairStyle(R.string.hair_style, eventPageKind = null, isConfiguredByResponse = false),
    FaceShape(R.string.face_shape, EventPageKind.CreateInfluencerFaceShape),
    EyeColor(R.string.eye_color, EventPageKind.CreateInfluencerEyeColor),
    BodyType(R.string.body_type, EventPageKind.CreateInfluencerBodyType),
    SkinType(R.string.skin_type, EventPageKind.CreateInfluencerSkinType),
    Nationality(R.string.nationality, eventPageKind = null, isConfiguredByResponse = false),
}
