/*
 * Koin module for posts and comments: three repository singletons and four view models, each
 * resolving its dependencies with get() from the rest of the container.
 */
package di

import app.repository.FeedRepository
import app.repository.FeedbackRepository
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.ui.home.FeedRoomPagingViewModel
import com.lorvavio.android.vaib.ui.home.ContentPreferenceViewModel
import com.lorvavio.android.vaib.ui.home.HomeFeedViewModel
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import preference.ContentPreferenceManager

/** Posts, comments and the content preference: their repositories and screens' view models. */
val feedModule: Module = module {
    single { FeedRepository(get(), get()) }
    single { ContentPreferenceManager(get()) }
    single { FeedbackRepository(get(), get(), get()) }
    // The owner string and FeedRequest come from the caller as parameters, in that order, rather
    // than from the container.
    viewModel { (owner: String, request: FeedRequest) -> FeedRoomPagingViewModel(owner, request) }
    viewModel { FeedCommentsViewModel(get()) }
    viewModel { HomeFeedViewModel() }
    viewModel { ContentPreferenceViewModel(get()) }
}
