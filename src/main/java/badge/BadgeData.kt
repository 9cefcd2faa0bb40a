package badge

import com.airbnb.epoxy.EpoxyController

/** The models of a badge row: builds them into the row's controller. */
fun interface BadgeData : (EpoxyController) -> Unit
