package com.lorvavio.android.vaib.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

/** The feed cards' horizontal Epoxy carousel, which scrolls freely: it has no snap helper. */
class CarouselNoSnap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Carousel(context, attrs, defStyleAttr) {
    override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
