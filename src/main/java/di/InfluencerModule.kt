package di

import app.repository.InfluencerRepository
import org.koin.dsl.module

/** Influencers: the repository and the view models of the home tab, search, profile and followed list. */
val influencerModule = module {
    single { InfluencerRepository() }
}
