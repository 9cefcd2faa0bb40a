/*
 * Lays out a post's comments as a top bar, a lazy list and an input row, driven by
 * FeedCommentsViewModel and a paged list of CommentListHolder rows. FeedCommentsContent passes the
 * sheet args to the view model and scrolls once to the comment the args name. Each row likes,
 * reports or blocks through callbacks. CommentRow draws one comment with a sending, failed or
 * normal footer. CommentInput edits and sends the view model's input text, and takes focus when
 * the args ask for the keyboard.
 */
package com.lorvavio.android.vaib.ui.home.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.ui.compose.ImmutableHolder
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.ui.feedback.Block
import com.lorvavio.android.vaib.ui.feedback.BlockDialog
import com.lorvavio.android.vaib.ui.feedback.BlockDialogArgs
import com.lorvavio.android.vaib.ui.feedback.Report
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialog
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialogArgs

/**
 * A post's comments with the box to write one. [renderTopBar] gets how far the list has scrolled
 * (0 at the top, 1 once the first row is out of sight); [renderOverlayContent] is the first row
 * (the post, on the single post page). The comment the args name is scrolled to and marked.
 */
@Composable
fun FeedCommentsContent(
    commentsViewModel: FeedCommentsViewModel,
    args: ImmutableHolder<FeedCommentsSheet.Args>,
    topBarColor: Color,
    renderTopBar: @Composable (Float) -> Unit,
    renderOverlayContent: @Composable () -> Unit,
    commentPlaceHolderInitColorAlphaProvider: () -> Float,
    comments: LazyPagingItems<CommentListHolder>,
    onReport: (ReportCategoryDialogArgs) -> Unit,
    onBlock: (BlockDialogArgs) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetArgs = args.data
    // Runs again only when the args change, so recomposition alone does not reset the view model.
    LaunchedEffect(sheetArgs) { commentsViewModel.setArgs(sheetArgs) }
    val listState = rememberLazyListState()
    val focusId = sheetArgs.postId
    // Remembered per focus id, so a new target comment gets its own single scroll; after one
    // success, scrolling is left to the user.
    val focusScrolled = remember(focusId) { mutableStateOf(false) }
    // Reruns as pages load and itemCount grows, until the target comment appears. Rows not yet
    // loaded are null in the snapshot and never match.
    LaunchedEffect(focusId, comments.itemCount) {
        if (focusScrolled.value) return@LaunchedEffect
        val index = comments.itemSnapshotList.indexOfFirst { it?.key == focusId }
        if (focusId != null && index >= 0) {
            // Adds 1 because row 0 of the LazyColumn is the overlay content: a comment at paging
            // index 3 is list item 4.
            listState.scrollToItem(index + 1)
            focusScrolled.value = true
        }
    }
    // Until the overlay row scrolls out, the top bar gets the provider's value; from then on it
    // gets 1.
    val scrolled = if (listState.firstVisibleItemIndex > 0) 1f else commentPlaceHolderInitColorAlphaProvider()
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().background(topBarColor)) { renderTopBar(scrolled) }
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            item { renderOverlayContent() }
            // The empty message is one extra row after the overlay, and it comes and goes with
            // itemCount.
            if (comments.itemCount == 0) {
                item {
                    Text(
                        stringResource(R.string.feed_no_comments),
                        modifier = Modifier.padding(24.dp).fillMaxWidth(),
                        color = Color(0xFF8E8E99),
                    )
                }
            }
            // Keys use peek, so building them loads no pages; a row not yet loaded is keyed by its
            // index. Reading comments[index] below is what tells paging which rows are in view. A
            // null row, or one that is not a CommentItem, draws nothing. Block is offered only
            // when the owner is another user; otherwise the callback is null and no block button
            // shows.
            items(comments.itemCount, key = { index -> comments.peek(index)?.key ?: index }) { index ->
                (comments[index] as? CommentListHolder.CommentItem)?.let { holder ->
                    CommentRow(
                        holder = holder,
                        focused = holder.commentId == focusId,
                        onLike = { commentsViewModel.like(holder) },
                        onReport = {
                            onReport(ReportCategoryDialog.createArgs(null, Report.Subject.Comment(holder.commentId, sheetArgs.feedKind)))
                        },
                        onBlock = holder.comment.owner?.takeIf { it.role == IndividualRole.OTHER_USER }?.let { owner ->
                            { onBlock(BlockDialog.createArgs(false, Block.Subject.User(owner.id, owner.name))) }
                        },
                    )
                }
            }
        }
        // Placed below the list and outside the LazyColumn, so it stays put while the comments
        // scroll.
        CommentInput(commentsViewModel, sheetArgs.showKeyboard)
    }
}

@Composable
private fun CommentRow(
    holder: CommentListHolder.CommentItem,
    focused: Boolean,
    onLike: () -> Unit,
    onReport: () -> Unit,
    onBlock: (() -> Unit)?,
) {
    val comment = holder.comment
    // The focused comment gets a tinted background. The test tag carries the comment id so tests
    // can find a given row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (focused) Color(0xFFF3EEFF) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .testTag("comment:${holder.commentId}"),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        AsyncImage(
            model = comment.owner?.profileImageUrl,
            contentDescription = "avatar",
            placeholder = painterResource(R.drawable.avatar_placeholder),
            error = painterResource(R.drawable.avatar_placeholder),
            fallback = painterResource(R.drawable.avatar_placeholder),
            modifier = Modifier.size(32.dp).clip(CircleShape),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                buildAnnotatedString {
                    // Bold owner name, a space, then the text; a missing owner leaves only the
                    // space and the text.
                    withStyle(SpanStyle(fontWeight = FontWeight.W700)) { append(comment.owner?.name.orEmpty()) }
                    append(" ")
                    append(comment.content)
                },
                fontSize = 14.sp,
                color = Color(0xFF1F1F29),
            )
            // A comment being sent shows only a status line. A refused one shows the server's
            // message, which may be empty. Only a normal comment gets like, report and block.
            when {
                holder.isSending -> Text(stringResource(R.string.feed_comment_sending), fontSize = 12.sp, color = Color(0xFF8E8E99))
                holder.failure != null -> Text(holder.failure.orEmpty(), fontSize = 12.sp, color = Color(0xFFD32F2F))
                else -> Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onLike) {
                        Text(
                            "♥ ${comment.like.displayedCount}",
                            color = if (comment.like.displayedState) Color(0xFFD81B60) else Color(0xFF6E6E78),
                            fontSize = 12.sp,
                        )
                    }
                    // Report and block are hidden on the user's own comments.
                    if (!holder.isMine) {
                        TextButton(onClick = onReport) { Text(stringResource(R.string.mda_label_report), fontSize = 12.sp) }
                        onBlock?.let { TextButton(onClick = it) { Text(stringResource(R.string.mda_label_block), fontSize = 12.sp) } }
                    }
                }
            }
        }
    }
}

@Composable
private fun CommentInput(viewModel: FeedCommentsViewModel, showKeyboard: Boolean) {
    val focusRequester = remember { FocusRequester() }
    // Requests focus only when showKeyboard is true, and once per change of that value.
    LaunchedEffect(showKeyboard) { if (showKeyboard) focusRequester.requestFocus() }
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field reads and writes viewModel.input, so send() works on the same text the user
        // typed.
        OutlinedTextField(
            value = viewModel.input.value,
            onValueChange = { viewModel.input.value = it },
            placeholder = { Text(stringResource(R.string.feed_add_comment)) },
            modifier = Modifier.weight(1f).focusRequester(focusRequester).testTag("comment_input"),
        )
        // The button calls send() whatever the field holds.
        TextButton(onClick = { viewModel.send() }) {
            Text(stringResource(R.string.feed_send))
        }
    }
}
