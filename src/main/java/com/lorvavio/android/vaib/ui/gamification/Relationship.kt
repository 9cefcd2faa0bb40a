/*
 * Wraps level numbers and experience counts in inline value classes and builds three parcelable
 * models from server responses: a level summary, a level with its perks, and a single perk. Each
 * model writes its fields to an Android Parcel in a fixed order, and its CREATOR reads them back
 * in that same order. Nested values call the inner type's writeToParcel and CREATOR. Default and
 * sample instances start from level 1 with zero experience.
 */
package com.lorvavio.android.vaib.ui.gamification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import com.lorvavio.android.vaib.http.model.InfluencerUserLevel
import com.lorvavio.android.vaib.http.model.LevelPerkResponse
import com.lorvavio.android.vaib.http.model.RelationshipLevelResponse
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline

object Relationship {
    private val firstLevel = Level(1)
    private val zeroXp: Xp = Xp(0)
    private val negativeXp: Xp = Xp(-1)

    /**
     * Returns the one shared level-1 instance that the DEFAULT models use as their starting level.
     */
    fun level(): Level {
        return firstLevel
    }

    fun xp(): Xp {
        return zeroXp
    }

    @JvmInline
    value class Xp(val int: Int) : Parcelable {
        /**
         * Uses float division, so Xp(30).ratio(120) gives 0.25. A total of 0 gives Infinity or NaN
         * rather than throwing.
         */
        fun ratio(total: Int): Float {
            return int.toFloat() / total.toFloat()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the wrapped int as the only value; the companion CREATOR reads it back with a
         * single readInt.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(int)
        }

        /**
         * The companion is named CREATOR, so other creators in this object can reach it as
         * Xp.CREATOR and read an Xp in place.
         */
        companion object CREATOR : Parcelable.Creator<Xp> {
            override fun createFromParcel(parcel: Parcel): Xp {
                return Xp(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Xp?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JvmInline
    value class Level(
        @param:IntRange(from = 1) val int: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(int)
        }

        companion object CREATOR : Parcelable.Creator<Level> {
            override fun createFromParcel(parcel: Parcel): Level {
                return Level(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LevelInfo(
        val level: Level,
        val displayName: String,
        val levelUpXp: Xp,
    ) : Parcelable {
        /**
         * When levelName is null, the display name is built from the level number, so
         * currentLevelId 3 becomes "Level 3".
         */
        constructor(response: InfluencerUserLevel) : this(
            level = response.currentLevelId,
            displayName = response.levelName ?: "Level ${response.currentLevelId.int}",
            levelUpXp = response.levelXpThreshold,
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes level, then name, then threshold, and the CREATOR below must read them in exactly
         * this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            level.writeToParcel(dest, flags)
            dest.writeString(displayName)
            levelUpXp.writeToParcel(dest, flags)
        }

        companion object {
            fun defaultInfo() = DEFAULT

            /**
             * Takes a zero-based index, so index 2 gives Level(3), "Level 3" and Xp(300).
             */
            fun fromIndex(index: Int): LevelInfo {
                return LevelInfo(
                    level = Level(index + 1),
                    displayName = "Level ${index + 1}",
                    levelUpXp = Xp(100 * (index + 1))
                )
            }

            /**
             * Resolves to Level 1, "Level 1" and Xp(0). This is what defaultInfo returns.
             */
            private val DEFAULT = LevelInfo(
                level = level(),
                displayName = "Level ${level().int}",
                levelUpXp = xp()
            )

            @JvmField
            val CREATOR: Parcelable.Creator<LevelInfo> =
                object : Parcelable.Creator<LevelInfo> {
                    override fun createFromParcel(parcel: Parcel): LevelInfo {
                        // The !! throws if the parcel holds a null string at that position.
                        // writeToParcel writes the non-null displayName there.
                        return LevelInfo(
                            level = Level.CREATOR.createFromParcel(parcel),
                            displayName = parcel.readString()!!,
                            levelUpXp = Xp.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<LevelInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class LevelDetails(
        val level: Level,
        val displayName: String,
        val description: String,
        val perks: List<Perk>
    ) : Parcelable {
        /**
         * Null fields become fallbacks. A null name becomes "Level N", a null description becomes
         * an empty string, and null perks become an empty list. Otherwise each perk response goes
         * through Perk's response constructor.
         */
        constructor(response: RelationshipLevelResponse) : this(
            level = response.id,
            displayName = response.name ?: "Level ${response.id.int}",
            description = response.description ?: "",
            perks = response.perks?.map { Perk(it) } ?: emptyList()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            level.writeToParcel(dest, flags)
            dest.writeString(displayName)
            dest.writeString(description)
            // The perk count goes before the perks, so the reader knows how many Perk records to
            // take from the parcel.
            dest.writeInt(perks.size)
            perks.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            /**
             * Index 0 gives Level 1 with three perks, built from Perk.sample(0) through
             * Perk.sample(2).
             */
            fun sample(index: Int): LevelDetails {
                val perkSize = 3
                return LevelDetails(
                    level = Level(index + 1),
                    displayName = "Level ${index + 1}",
                    description = "Description for Level ${index + 1}",
                    perks = List(perkSize) {
                        Perk.sample(it)
                    }
                )
            }

            private val DEFAULT = LevelDetails(
                level = level(),
                displayName = "Level ${level().int}",
                description = "",
                perks = emptyList()
            )

            @JvmField
            val CREATOR: Parcelable.Creator<LevelDetails> =
                object : Parcelable.Creator<LevelDetails> {
                    override fun createFromParcel(parcel: Parcel): LevelDetails {
                        return LevelDetails(
                            level = Level.CREATOR.createFromParcel(parcel),
                            displayName = parcel.readString()!!,
                            description = parcel.readString()!!,
                            perks = List(parcel.readInt()) {
                                Perk.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<LevelDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class Perk(
        val perkId: String,
        val name: String,
        val title: String,
        val description: String,
    ) : Parcelable {
        /**
         * perkId and name both come from tabName. If the response has no description, all four
         * fields become empty strings.
         */
        constructor(response: LevelPerkResponse) : this(
            perkId = response.description?.tabName ?: "",
            name = response.description?.tabName ?: "",
            title = response.description?.heading ?: "",
            description = response.description?.descriptionContent ?: ""
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes four strings in this order, and the CREATOR below reads them back in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(perkId)
            dest.writeString(name)
            dest.writeString(title)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Perk> = object : Parcelable.Creator<Perk> {
                override fun createFromParcel(parcel: Parcel): Perk {
                    return Perk(
                        perkId = parcel.readString()!!,
                        name = parcel.readString()!!,
                        title = parcel.readString()!!,
                        description = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Perk?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * For index 1 the name is "Perk 1" and the title is "Perk Title 1". The description
             * contains font tags, so it is meant for text shown as HTML.
             */
            fun sample(index: Int) = Perk(
                perkId = "PerkId($index)",
                name = "Perk $index",
                title = "Perk Title $index",
                description = "<font color=#ff00ff>Description</font> for <font color=#ff0000>Perk $index</font>"
            )
        }
    }
}
