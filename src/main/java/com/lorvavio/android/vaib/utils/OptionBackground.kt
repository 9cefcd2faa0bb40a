package com.lorvavio.android.vaib.utils

import androidx.annotation.ColorRes
import com.lorvavio.android.vaib.R

/** The background of a selectable option: plain, or highlighted to stand out. */
enum class OptionBackground(@ColorRes val colorRes: Int) {
    NORMAL(R.color.light_purple_one),
    HIGHLIGHTED(R.color.color_card_secondary),
}
