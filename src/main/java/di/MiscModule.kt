/*
 * Koin module for account, level and review features; the four view models are built without
 * arguments.
 */
package di

import com.lorvavio.android.vaib.ui.gamification.MyLevelsViewModel
import com.lorvavio.android.vaib.ui.profile.EditNameViewModel
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel
import com.lorvavio.android.vaib.ui.profile.UserProfileViewModel
import app.capture.InAppReviewHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import play.PlayReview

/** The account pages, levels and rewards, the feedback prompt. */
val miscModule: Module = module {
    // One InAppReviewHelper around a PlayReview manager for the app context, shared by every
    // injection, the debug preference screen's included.
    single { InAppReviewHelper(PlayReview.newManager(androidContext())) }
    viewModel { UserProfileViewModel() }
    viewModel { EditNameViewModel() }
    viewModel { EditProfileAvatarViewModel() }
    viewModel { MyLevelsViewModel() }
}
