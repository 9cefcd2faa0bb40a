/*
 * Captures the Influencer type so Gson can deserialize JSON into it.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import com.lorvavio.android.vaib.http.model.Influencer
import com.google.gson.reflect.TypeToken

internal class InfluencerTypeToken : TypeToken<Influencer>()
