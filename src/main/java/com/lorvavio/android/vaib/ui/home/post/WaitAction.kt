package com.lorvavio.android.vaib.ui.home.post

import android.os.Parcel
import android.os.Parcelable

import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.HalloweenRequest
import com.lorvavio.android.vaib.http.model.SwapFaceRequest
import com.lorvavio.android.vaib.http.model.YearbookRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest

import compat.CompatAlias
import kotlinx.parcelize.Parcelize

/**
 * Sealed interface that defines different types of wait actions. Each type carries the
 * specific request data needed to be executed.
 */
sealed interface WaitAction : Parcelable {
    /** Tracking page kind of the action; null when the action has none. */
    val eventPageKind: EventPageKind?
        get() = null

    /**
     * Only this action overrides eventPageKind. As a constructor property it is parceled along
     * with the request, so a kind passed by the caller survives restoration.
     */
    @Parcelize
    data class GeneratePortraits(
        val request: GeneratePortraitRequest,
        override val eventPageKind: EventPageKind = EventPageKind.CreateInfluencerPortraitGenerating,
    ) : WaitAction

    /**
     * Yearbook, Halloween and SwapFace keep the interface getter, so their eventPageKind is always
     * null.
     */
    @CompatAlias
    @Parcelize
    data class Yearbook(
        val request: YearbookRequest,
    ) : WaitAction

    @CompatAlias
    @Parcelize
    data class Halloween(
        val request: HalloweenRequest,
    ) : WaitAction

    @CompatAlias
    @Parcelize
    data class SwapFace(
        val request: SwapFaceRequest,
    ) : WaitAction
}
