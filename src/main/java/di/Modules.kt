package di

import androidx.room.Room
import com.lorvavio.android.vaib.db.VaibDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules FnfApp starts (through KoinConfigurator). Each is a plain list of definitions
 * that screens and repositories add to as they join the app.
 */
val appModule: Module = module {
}

/** Shared services: preferences, session, network, database. */
val coreModule: Module = module {
    single { Room.databaseBuilder(androidContext(), VaibDatabase::class.java, "vaib_database").build() }
    single { get<VaibDatabase>().feedDao() }
    single { get<VaibDatabase>().influencerDao() }
    single { get<VaibDatabase>().influencerRemoteKeyDao() }
    single { get<VaibDatabase>().commentDao() }
    single { get<VaibDatabase>().commentRemoteKeyDao() }
    single { get<VaibDatabase>().followedInfluencerDao() }
    single { get<VaibDatabase>().notificationDao() }
    single { get<VaibDatabase>().notificationRemoteKeyDao() }
    single { get<VaibDatabase>().giftFeedDao() }
    single { get<VaibDatabase>().giftFeedRemoteKeyDao() }
    single { get<VaibDatabase>().mediaCollectionDao() }
    single { get<VaibDatabase>().mediaCollectionRemoteKeyDao() }
    single { get<VaibDatabase>().mediaItemDao() }
    single { get<VaibDatabase>().mediaItemRemoteKeyDao() }
}

/** Repositories and managers used across screens. */
val commonModule: Module = module {
    includes(influencerModule)
    includes(shopModule)
}

/** View models. */
val presentationModule: Module = module {
    includes(createInfluencerModule)
    includes(socialModule)
    includes(miscModule)
}

/** Locale and country. */
val locationModule: Module = module {
}
