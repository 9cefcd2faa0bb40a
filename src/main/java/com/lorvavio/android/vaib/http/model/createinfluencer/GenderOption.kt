package com.lorvavio.android.vaib.http.model.createinfluencer

import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender

/** The Gender named by this holder's gender, null when it names none. */
fun AttrsHolder<*>.toGenderOption(): Gender? = Gender.byBackendValue[gender as? String]
