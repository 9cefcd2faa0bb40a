package di

import com.lorvavio.android.vaib.ui.home.SingleFeedViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The single post page (opened from links to a post or one of its comments). */
val postPageModule: Module = module {
    viewModel { SingleFeedViewModel() }
}
