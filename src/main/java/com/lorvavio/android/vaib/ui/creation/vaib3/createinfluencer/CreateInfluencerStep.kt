/*
 * Lists the influencer-creation steps in order, each pairing a title string resource with a
 * step-name string resource.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes
import com.lorvavio.android.vaib.R

enum class CreateInfluencerStep(@StringRes val titleResId: Int, @StringRes val stepNameResId: Int) {
    CreateVisual(R.string.cvcn1_create_influencer, R.string.cvcn1_step_name),
    /**
     * SelectPortrait and BeforeComplete use 0 as their step-name id, which is never a valid
     * Android resource id, so it cannot be resolved as a string as is.
     */
    SelectPortrait(R.string.rzse6_select_portrait_question, 0),
    CreatePersona(R.string.az0v2_modal_character_title, R.string.az0v2_modal_character_title),
    BeforeComplete(R.string.b9hlj_dismiss_title, 0),
    Complete(R.string.f6drb_create_influencer, R.string.f6drb_step_name),
}
