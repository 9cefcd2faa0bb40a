package di

import api.FeatureManager
import app.repository.StringResourceHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What creating and editing influencers asks Koin for: the server's feature settings and the default texts. */
val createInfluencerModule = module {
    single { FeatureManager(get()) }
    single { StringResourceHolder(androidContext()) }
}
