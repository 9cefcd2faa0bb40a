// Stand-in for the SMS confirmation view library (com.fraggjkee.smsconfirmationview), which no
// public registry serves: a digits-only text field for a sign-in code of codeLength digits that
// reports each change to onChangeListener, and whether the code is complete.
package com.fraggjkee.smsconfirmationview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    var codeLength: Int = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    /** Called with the code typed so far and whether it has all its digits. */
    var onChangeListener: ((code: String, isComplete: Boolean) -> Unit)? = null

    val enteredCode: String get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        codeLength = codeLength
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onChangeListener?.invoke(enteredCode, enteredCode.length == codeLength)
            }
        })
    }
}
