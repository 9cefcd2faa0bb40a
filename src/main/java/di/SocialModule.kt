package di

import com.lorvavio.android.vaib.ui.MyChatsViewModel
import com.lorvavio.android.vaib.ui.home.notification.NotificationCenterViewModel
import com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import repository.NotificationRepository
import telsalia.ProfileRepository

/** Chats and notifications: their repositories and view models. */
val socialModule: Module = module {
    single { NotificationRepository(get(), get()) }
    single { ProfileRepository() }
    viewModel { MyChatsViewModel() }
    viewModel { NotificationCenterViewModel() }
    viewModel { NotificationSettingsViewModel() }
}
