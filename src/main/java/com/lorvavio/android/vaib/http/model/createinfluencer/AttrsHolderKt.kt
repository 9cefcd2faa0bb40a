/*
 * Turns a holder's gender value into the Gender enum, with Female as the fallback.
 */
@file:JvmName("AttrsHolderKt")

package com.lorvavio.android.vaib.http.model.createinfluencer

import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender
import app.extension.orDefault

/**
 * A gender that is not a String becomes a null key, and a missed lookup passes through
 * orDefault(Gender.Female).
 */
val <T> AttrsHolder<T>.genderEnum: Gender
    get() = Gender.byBackendValue[gender as? String].orDefault(Gender.Female)
