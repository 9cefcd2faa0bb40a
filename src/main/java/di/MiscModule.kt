package di

import com.lorvavio.android.vaib.ui.gamification.MyLevelsViewModel
import com.lorvavio.android.vaib.ui.profile.EditNameViewModel
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel
import com.lorvavio.android.vaib.ui.profile.UserProfileViewModel
import app.capture.InAppReviewHelper
import app.repository.FeedbackRepository
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The account pages, levels and rewards, the feedback prompt. */
val miscModule: Module = module {
    single { InAppReviewHelper(ReviewManagerFactory.create(androidContext())) }
    single { FeedbackRepository(get(), get(), get()) }
    viewModel { UserProfileViewModel() }
    viewModel { EditNameViewModel() }
    viewModel { EditProfileAvatarViewModel() }
    viewModel { MyLevelsViewModel() }
}
