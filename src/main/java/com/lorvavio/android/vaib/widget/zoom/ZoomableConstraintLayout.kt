package com.lorvavio.android.vaib.widget.zoom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The feed card's media area: a ConstraintLayout the card lays its images and player in. */
class ZoomableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
