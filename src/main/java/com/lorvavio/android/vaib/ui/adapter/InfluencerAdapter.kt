package com.lorvavio.android.vaib.ui.adapter

/**
 * A modifier for the list view holder
 */
data class InfluencerAdapter(val isFollowButtonGone: Boolean? = null) {

    /**
     * Printed as ViewHolderModifier; the default null is printed as null.
     */
    override fun toString(): String = "ViewHolderModifier(isFollowButtonGone=$isFollowButtonGone)"
}
