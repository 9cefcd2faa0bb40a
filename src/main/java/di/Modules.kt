/*
 * Koin modules split by role. coreModule builds one ApiService, one Room database and every DAO
 * taken from it; commonModule and presentationModule pull in the feature modules with includes;
 * locationModule holds no definitions yet.
 */
package di

import androidx.room.Room
import api.ApiService
import api.createApiService
import app.repository.UserSession
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.ui.SplashViewModel
import com.lorvavio.android.vaib.ui.home.HomeNavViewModel
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.phone.CountryCodeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import repository.NotificationRepository

/**
 * The Koin modules FnfApp starts (through KoinConfigurator). Each is a plain list of definitions
 * that screens and repositories add to as they join the app.
 */
val appModule: Module = module {
    single { BillingManager(androidContext()) }
}

/** Shared services: preferences, session, network, database. */
val coreModule: Module = module {
    // Passes a lambda rather than the token itself, so the service can read UserSession.token
    // whenever it calls it instead of a value fixed at creation.
    single<ApiService> { createApiService(tokenProvider = { UserSession.token }) }
    single { UserSession }
    // One database named vaib_database; each DAO below is resolved from this single instance, so
    // all of them share it.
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
    // Included modules add their definitions here, so the influencer and shop repositories resolve
    // like this module's own.
    includes(influencerModule)
    single { NotificationRepository(get()) }
    includes(shopModule)
}

/** View models. */
val presentationModule: Module = module {
    viewModelOf(::SplashViewModel)
    viewModelOf(::HomeNavViewModel)
    viewModelOf(::LoginViewModel)
    viewModelOf(::CountryCodeViewModel)
    // Brings in createInfluencerModule's singletons as well, so this module holds more than view
    // models.
    includes(createInfluencerModule)
    includes(socialModule)
    includes(miscModule)
    includes(feedModule)
    includes(postModule)
    includes(postPageModule)
}

/** Locale and country. */
val locationModule: Module = module {
}
