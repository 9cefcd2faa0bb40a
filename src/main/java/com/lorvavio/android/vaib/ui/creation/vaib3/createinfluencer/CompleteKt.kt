/*
 * Defines a nullable NavType that carries an Influencer between navigation destinations. put and
 * get store it in a Bundle as a Parcelable, and parseValue builds it from a JSON string with the
 * helper's Gson.
 */
@file:JvmName("CompleteKt")

package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.os.Bundle
import androidx.navigation.NavType
import com.obrovan.type_safe_args.annotation.HelperNavTypesKt
import com.lorvavio.android.vaib.http.model.Influencer

val createdInfluencerNavType: NavType<Influencer?> = object : NavType<Influencer?>(true) {
    override fun put(bundle: Bundle, key: String, value: Influencer?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): Influencer? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): Influencer? {
        // InfluencerTypeToken supplies the Influencer type that Gson needs to deserialize the
        // JSON.
        return HelperNavTypesKt.gson().fromJson(value, InfluencerTypeToken().type)
    }
    
    override val name: String
        get() = "createdInfluencer"
}
