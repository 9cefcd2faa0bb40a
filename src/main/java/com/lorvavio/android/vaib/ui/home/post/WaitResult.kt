/*
 * Models the outcome of a wait as a sealed set of Parcelable results, split into Success and
 * Failure branches so that either can be put into Bundles and Intents. Each branch's companion is
 * the KeyedParcelable helper that every result under it reports. Each concrete result writes its
 * own fields in writeToParcel, and its CREATOR reads them back in the same order, so the two sides
 * must change together. Error can also be built straight from a Throwable, choosing how much of
 * the failure's text to show.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Parcel
import android.os.Parcelable
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.response.toErrorEntity
import com.lorvavio.android.vaib.utils.KeyedParcelable
import com.lorvavio.android.vaib.utils.compose.ComposeText
import kotlin.reflect.KClass

sealed interface WaitResult : KeyedParcelable {

    sealed class Success : WaitResult {
        // Bundle and Intent keys for all successful results come from this companion
        companion object : KeyedParcelable.KeyedParcelableHelper<Success> {
            override val kClass: KClass<Success>
                get() = Success::class
        }

        /**
         * No subclass overrides this, so SwapFace, Yearbook, GeneratePortraits and Halloween all
         * report the same Success helper rather than one of their own.
         */
        override val companion: KeyedParcelable.KeyedParcelableHelper<out KeyedParcelable>
            get() = Companion
    }

    sealed class Failure : WaitResult {
        // Bundle and Intent keys for all failed results come from this companion
        companion object : KeyedParcelable.KeyedParcelableHelper<Failure> {
            override val kClass: KClass<Failure>
                get() = Failure::class
        }

        /**
         * Error and Cancelled both inherit this, so every failure reports the Failure helper.
         */
        override val companion: KeyedParcelable.KeyedParcelableHelper<out KeyedParcelable>
            get() = Companion
    }

    data class SwapFace(
        val imageUrl: String
    ) : WaitResult.Success() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SwapFace> {
                override fun createFromParcel(parcel: Parcel): SwapFace = SwapFace(
                    imageUrl = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<SwapFace?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
        }
    }

    data class Yearbook(
        val images: List<String>
    ) : WaitResult.Success() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Yearbook> {
                override fun createFromParcel(parcel: Parcel): Yearbook = Yearbook(
                    images = parcel.createStringArrayList()!!,
                )

                override fun newArray(size: Int): Array<Yearbook?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(images)
        }
    }

    data class GeneratePortraits(
        val response: GeneratePortraitResponse
    ) : WaitResult.Success() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GeneratePortraits> {
                override fun createFromParcel(parcel: Parcel): GeneratePortraits = GeneratePortraits(
                    response = GeneratePortraitResponse.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<GeneratePortraits?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            response.writeToParcel(parcel, flags)
        }
    }

    data class Halloween(
        val images: List<String>
    ) : WaitResult.Success() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Halloween> {
                override fun createFromParcel(parcel: Parcel): Halloween = Halloween(
                    images = parcel.createStringArrayList()!!,
                )

                override fun newArray(size: Int): Array<Halloween?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(images)
        }
    }

    data class Error(
        val title: ComposeText,
        val message: ComposeText
    ) : WaitResult.Failure() {
        /**
         * The title is always the generic something_went_wrong string. The message falls back to
         * common_error whenever detailMessageOf returns null.
         */
        constructor(
            throwable: Throwable,
            showDetailMessage: Boolean = false
        ) : this(
            title = ComposeText.StringResource(R.string.something_went_wrong),
            message = detailMessageOf(throwable, showDetailMessage)
                ?: ComposeText.StringResource(R.string.common_error)
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                // Reads title, then message, in the order they are written. Error's class loader
                // is passed so the ComposeText subclasses can be resolved.
                override fun createFromParcel(parcel: Parcel): Error = Error(
                    title = parcel.readParcelable<ComposeText>(Error::class.java.classLoader)!!,
                    message = parcel.readParcelable<ComposeText>(Error::class.java.classLoader)!!,
                )

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }

            private fun detailMessageOf(throwable: Throwable, showDetailMessage: Boolean): ComposeText? {
                // With details off, the caller's common_error fallback is always used. An example:
                // Error(e) shows common_error even if e carries a message.
                if (!showDetailMessage) return null

                val errorEntity = throwable.toErrorEntity()
                // Priority is the parsed error entity's errorMessage, then throwable.message. An
                // example: an entity message "Quota exceeded" wins over an exception message "HTTP
                // 429". With neither present, the result is null.
                return errorEntity?.errorMessage?.let { ComposeText.DynamicString(it) }
                    ?: throwable.message?.let { ComposeText.DynamicString(it) }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(message, flags)
        }
    }

    /**
     * Being a data object, it is a single instance, so createFromParcel can return it and equality
     * checks still hold after a round trip.
     */
    data object Cancelled : WaitResult.Failure() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                // Consumes the int written by writeToParcel so the parcel stays aligned for
                // whatever follows. Its value is ignored.
                parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Cancelled has no fields, so a single int is written as a placeholder. It must stay
            // paired with the readInt in createFromParcel.
            parcel.writeInt(1)
        }
    }
}
