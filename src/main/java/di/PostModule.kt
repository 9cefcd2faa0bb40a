package di

import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel
import com.lorvavio.android.vaib.ui.home.post.TextInputViewModel
import com.lorvavio.android.vaib.ui.home.post.UserPostGenerationWorker
import com.lorvavio.android.vaib.ui.home.post.UserPostViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Creating posts: the post screens' view models and the worker that generates a post's image. */
val postModule = module {
    viewModel { UserPostViewModel(get(), get(), androidContext()) }
    viewModel { TextInputViewModel(get()) }
    viewModel { PostFeedViewModel(get(), androidContext()) }
    worker { params -> UserPostGenerationWorker(androidContext(), params.get(), get()) }
}
