package di

import app.repository.ShopRepository
import org.koin.dsl.module

/** Coins, gifts, the gift feed and media collections. */
val shopModule = module {
    single { ShopRepository(get(), get(), get(), get(), get()) }
}
