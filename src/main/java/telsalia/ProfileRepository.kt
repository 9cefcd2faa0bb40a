package telsalia

import androidx.lifecycle.asFlow
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.StorageProvider

/** What the user's profile holds: the influencers the user has chatted with. */
class ProfileRepository {

    /** The influencers of the user's conversations, latest first; null while there are none. */
    fun getRawInfluencers(): Flow<List<Influencer>?> =
        StorageProvider.conversationsLiveData().asFlow().map { list ->
            list.mapNotNull { it.influencer }.distinctBy { it.influencerId }.ifEmpty { null }
        }
}
