/*
 * Gives a Parcelable one fixed key, so it can be written into and read from a Bundle or an Intent.
 * The companion supplies the class, and the key is derived from the class name. Writers use
 * toBundle or toIntent, and readers use the companion's from methods with the same key.
 */
package com.lorvavio.android.vaib.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import kotlin.reflect.KClass

/**
 * A Parcelable that travels in a Bundle or an Intent under the key its companion gives.
 */
interface KeyedParcelable : Parcelable {
    val companion: KeyedParcelableCompanion<out KeyedParcelable>

    fun toBundle(): Bundle = Bundle().also { it.putParcelable(companion.key, this) }

    fun toIntent(): Intent = Intent().putExtra(companion.key, this)

    interface KeyedParcelableCompanion<T : KeyedParcelable> {
        val kClass: KClass<T>

        // For a class named com.example.Foo, the key is "KEY_com.example.Foo".
        val key: String
            get() = "KEY_" + kClass.java.name

        // BundleCompat reads the value as kClass on every API level; a null bundle gives null.
        fun fromBundle(bundle: Bundle?): T? = bundle?.let { BundleCompat.getParcelable(it, key, kClass.java) }

        // The default is used when the bundle is null or holds nothing readable under the key.
        fun fromBundleOrDefault(bundle: Bundle?, default: T): T = fromBundle(bundle) ?: default

        fun fromIntent(intent: Intent?): T? = intent?.let { IntentCompat.getParcelableExtra(it, key, kClass.java) }
    }

    interface KeyedParcelableDelegates<T : KeyedParcelable> : KeyedParcelableCompanion<T>

    interface KeyedParcelableHelper<T : KeyedParcelable> : KeyedParcelableCompanion<T>
}
