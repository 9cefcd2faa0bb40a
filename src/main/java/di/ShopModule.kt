package di

import app.repository.ShopRepository
import com.lorvavio.android.vaib.ui.gift.SendGiftViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Coins, gifts, the gift feed and media collections. */
val shopModule = module {
    single { ShopRepository(get(), get(), get(), get(), get()) }
    viewModel { SendGiftViewModel() }
}
