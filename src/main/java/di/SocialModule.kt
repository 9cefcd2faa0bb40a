/*
 * Koin module with a ProfileRepository singleton and three view models made by viewModelOf, which
 * fills each constructor parameter with get().
 */
package di

import com.lorvavio.android.vaib.ui.MyChatsViewModel
import com.lorvavio.android.vaib.ui.home.notification.NotificationCenterViewModel
import com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import telsalia.ProfileRepository

/** Chats and notifications: their repositories and view models. */
val socialModule: Module = module {
    single { ProfileRepository() }
    viewModelOf(::MyChatsViewModel)
    viewModelOf(::NotificationCenterViewModel)
    viewModelOf(::NotificationSettingsViewModel)
}
