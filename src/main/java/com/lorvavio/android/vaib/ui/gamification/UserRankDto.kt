/*
 * Turns a leaderboard entry from the server into display-ready values: a list key, the rank, an
 * avatar source, a name and formatted XP text. Server values are normalised once in the secondary
 * constructor, and the medal icon is chosen from the rank when it is read. Equality covers all six
 * stored fields.
 */
package com.lorvavio.android.vaib.ui.gamification

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.gamification.UserRankResponse
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.capture.NumberFormatter

internal class UserRankDto(
    /**
     * Key for list items, built from the user id and the rank.
     */
    val itemKey: String,
    val userId: String,
    val rankNumber: Int?,
    val avatarSrc: CoilRequestSrc,
    val name: String,
    val xpString: String,
) {

    companion object {
        fun createSample(index: Int) = UserRankDto(
            itemKey = "ItemKey $index",
            userId = "UserId $index",
            rankNumber = index + 1,
            avatarSrc = CoilRequestSrc.ResId(R.drawable.principal),
            name = "RealName $index",
            xpString = "$index XP",
        )
    }

    /**
     * The key is built from the raw rank, so a missing rank gives a key such as "abc-null". A rank
     * of zero or below becomes null, and a missing username becomes an empty name.
     */
    constructor(response: UserRankResponse) : this(
        itemKey = "${response.id}-${response.rank}",
        userId = response.id,
        rankNumber = response.rank?.takeIf { it > 0 },
        avatarSrc = CoilImageSources.fromUrl(response.profileImageUrl),
        name = response.username.orEmpty(),
        xpString = "${NumberFormatter.formatXp(response.points)} XP"
    )

    /**
     * Only ranks 1, 2 and 3 get a medal drawable; any other rank, or a null rank, gives null.
     */
    val rankIconRes: Int?
        get() = when (rankNumber) {
            1 -> R.drawable.rank_1
            2 -> R.drawable.rank_2
            3 -> R.drawable.rank_3
            else -> null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankDto) return false

        if (itemKey != other.itemKey) return false
        if (userId != other.userId) return false
        if (rankNumber != other.rankNumber) return false
        if (avatarSrc != other.avatarSrc) return false
        if (name != other.name) return false
        if (xpString != other.xpString) return false

        return true
    }

    /**
     * A null rank adds 0, which keeps the hash in line with `equals` comparing nullable ranks.
     */
    override fun hashCode(): Int {
        var result = itemKey.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (rankNumber?.hashCode() ?: 0)
        result = 31 * result + avatarSrc.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + xpString.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserRankDto(" +
                "itemKey=$itemKey, " +
                "userId=$userId, " +
                "rankNumber=$rankNumber, " +
                "avatarSrc=$avatarSrc, " +
                "name=$name, " +
                "xpString=$xpString" +
                ")"
    }
}
