/*
 * Holds the state behind the comments sheet for one post or gift event, chosen by setArgs. The
 * args flow drives the paged comment list, and send and like read the current args. Until setArgs
 * has run, the list loads nothing and send and like return at once. Sending clears the input and
 * reports a refused comment through errorMessages. Liking hands the comment's current like state
 * to the repository's toggler.
 */
package com.lorvavio.android.vaib.ui.home.comment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.repository.FeedRepository
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.LikeCommentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The comments of one post or gift event: the list, sending a comment, and liking one. */
class FeedCommentsViewModel(private val feedRepository: FeedRepository) : BaseViewModel() {
    /**
     * Null until setArgs is called. The comments flow waits for a value here, while request, send
     * and like treat null as "no post chosen".
     */
    private val argsState = MutableStateFlow<FeedCommentsSheet.Args?>(null)

    private val request: GetCommentRequest?
        get() = argsState.value?.let { GetCommentRequest(it.feedId, it.feedKind, CommentPageKind.COMMENT_LIST) }

    /**
     * flatMapLatest drops the previous paging flow whenever the args change. cachedIn keeps the
     * loaded pages in the view model's scope, so a new collector reuses them instead of loading
     * again.
     */
    val comments: Flow<PagingData<CommentListHolder>> = argsState.filterNotNull()
        .flatMapLatest { args ->
            feedRepository.commentPagingFlow(GetCommentRequest(args.feedId, args.feedKind, CommentPageKind.COMMENT_LIST))
        }
        .map { page -> page.map<CommentRequestView, CommentListHolder> { CommentListHolder.CommentItem(it) } }
        .cachedIn(viewModelScope)

    /** The comment being written. */
    val input = mutableStateOf("")

    /**
     * With no collector, an emission is dropped. With a collector, one message can wait in the
     * buffer while it is still busy.
     */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** What to tell the user: why a comment was refused. */
    val errorMessages: SharedFlow<String> = messages.asSharedFlow()

    fun setArgs(args: FeedCommentsSheet.Args) {
        argsState.value = args
    }

    fun send() {
        val request = request ?: return
        val content = input.value
        // Cleared before the request is launched, so the box empties at once. The text sent is the
        // value read on the line before.
        input.value = ""
        val me = UserSession.meState().value
        // Built from the session's current user. Every field passed is null when meState holds no
        // user.
        val author = FeedRepository.myself(me?.userId, me?.profile?.username, me?.profile?.profileImageUrl)
        viewModelScope.launch {
            // A failure with no message emits an empty string.
            feedRepository.addComment(request, content, author).onFailure { messages.emit(it.message.orEmpty()) }
        }
    }

    fun like(holder: CommentListHolder.CommentItem) {
        // Does nothing until setArgs has run.
        val args = argsState.value ?: return
        feedRepository.toggler.toggleState(
            viewModelScope,
            LikeCommentRequest.create(args.feedId, args.ownerId, holder.commentId),
            holder.comment.like,
        )
    }
}
