package com.lorvavio.android.vaib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorvavio.android.vaib.R

/** The edit mark over a picture that can be changed; it shows a pencil unless the layout gives another image. */
class EditImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        if (drawable == null) setImageResource(R.drawable.ic_edit_24)
        contentDescription = context.getString(R.string.edit)
    }
}
