package com.lorvavio.android.vaib.ui

import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.databinding.PageMyChatsBinding
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.PurchaseError
import com.lorvavio.android.vaib.ui.adapter.PreviousChat
import com.lorvavio.android.vaib.ui.adapter.PreviousChatController
import com.lorvavio.android.vaib.ui.gamification.MyLevelsFragment
import com.lorvavio.android.vaib.ui.gift.GiftFeedFragment
import com.lorvavio.android.vaib.ui.home.BaseHomeNavFragment
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import app.extension.launchOnClick
import app.extension.launchIn
import app.extension.viewLifecycleScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.repository.UserSession
import app.ixdetra.OvAppTheme

class MyChatsFragment : BaseHomeNavFragment<PageMyChatsBinding>(PageMyChatsBinding::inflate) {

    private val chatViewModel: MyChatsViewModel by viewModel()

    private val previousChatController = PreviousChatController { item: PreviousChat ->
        openLatestChat(item.starSlug)
    }

    private val refreshFlow = MutableSharedFlow<Unit>()

    override fun initView(savedInstanceState: Bundle?) {
        initChatHistoryListView()
        binding.apply {
            // Data binding observes LiveData such as unreadCount only when a lifecycle owner is
            // set, so this must come before the LiveData is assigned.
            lifecycleOwner = this@MyChatsFragment
            setUnreadCount(chatsConfigFlow(configurationFlow).asLiveData())
            ivLevels.launchOnClick(viewLifecycleScope) {
                val intent = MyLevelsFragment.createIntent(requireContext(), NoNavArgs)
                startActivity(intent)
            }
            actionIcon.setOnClickListener { onGiftFeedClick() }
            refreshLayout.setOnRefreshListener { onRefreshRequested() }
            composeView.run {
                // Ties the composition to the fragment's view lifecycle rather than the window, so
                // the collectors below stop when the view is destroyed even if the fragment itself
                // is kept.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val params by chatViewModel.paramFlow.collectAsState()
                    val chatItems = chatViewModel.chatItemsPaging
                    val refreshFlow = this@MyChatsFragment.refreshFlow
                    val influencerParams =
                        chatViewModel.influencerParams
                            .collectAsState(emptyList<InfluencerParam>().toImmutableList()).value
                    val notFlowParam = homeViewModel().notificationFlow
                    OvAppTheme {
                        val items = chatItems.collectAsLazyPagingItems()
                        val listState = rememberLazyListState()
                        // refreshFlow has no replay, so an emission made before this collector
                        // starts is dropped rather than delivered later.
                        LaunchedEffect(refreshFlow) {
                            refreshFlow.collect { items.refresh() }
                        }
                        // Scrolls back to the top, or reloads the list when it is already there
                        LaunchedEffect(notFlowParam) {
                            notFlowParam.collect {
                                // canScrollBackward is true whenever the first item is not fully
                                // at the top.
                                if (listState.canScrollBackward) {
                                    listState.animateScrollToItem(0)
                                } else {
                                    items.refresh()
                                }
                            }
                        }
                        PageContent(
                            params = params,
                            influencerList = influencerParams,
                            items = items,
                            listState = listState,
                            onInfluencerClick = { chatViewModel.selectParam(it) },
                            onWhatsNewClick = {},
                            onChatClick = { openLatestChat(it.slug) },
                        )
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        binding.setViewModel(chatViewModel)
        val viewModel = chatViewModel
        lifecycleScope.launchWhenStarted { viewModel.userProfile }
        // The earlier chats, or the empty state while there are none
        viewModel.conversationItems.onEach { chats ->
            binding.refreshLayout.finishRefresh()
            previousChatController.setData(chats)
            if (chats.isEmpty()) binding.statefulLayout.showThirdChild() else binding.statefulLayout.showExtraChildren()
        }.launchIn(viewLifecycleScope)
        homeViewModel().notificationFlow
            .onEach {
                // canScrollVertically(-1) asks whether the list can still move upward, meaning it
                // is not yet at the top.
                if (binding.recyclerView.canScrollVertically(-1)) {
                    binding.recyclerView.smoothScrollToPosition(0)
                } else {
                    chatViewModel.clearState()
                }
            }.launchIn(viewLifecycleScope)
    }

    override fun onRefreshRequested() {
        // Emitting into a shared flow with no buffer suspends until the Compose collector takes
        // the value, so it runs in a coroutine instead of blocking the refresh callback.
        viewLifecycleScope.launchIn {
            refreshFlow.emit(Unit)
        }
        // Runs right away, without waiting for the paged list to finish refreshing.
        chatViewModel.clearState()
    }

    override fun eventPageKind(): EventPageKind = EventPageKind.ChatHistory

    override fun onResume() {
        super.onResume()
        chatViewModel.clearState()
    }

    override fun onPurchaseResult(overallResult: PurchaseError) {
        super.onPurchaseResult(overallResult)
        // The user is reloaded only after a successful purchase; other results leave the session
        // as it is.
        if (overallResult is PurchaseError.Success) {
            UserSession.refreshUser()
        }
    }

    private fun initChatHistoryListView() = binding.recyclerView.run {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // When the drawable can't be loaded, the divider keeps its default drawable.
                ContextCompat.getDrawable(
                    this@run.context,
                    R.drawable.list_item_divider,
                )?.let { setDrawable(it) }
            },
        )
        setController(previousChatController)
    }

    /** How many chats hold unread messages, counted again as the configuration changes. */
    private fun chatsConfigFlow(configurationFlow: Flow<Configuration>): Flow<Int> =
        configurationFlow.combine(chatViewModel.conversationItems) { _, chats -> chats.count { it.unReadCount > 0 } }

    private fun openLatestChat(slug: String) {
        startActivity(ChatWebActivity.getIntent(requireContext(), slug))
    }

    private fun onGiftFeedClick() {
        AnalyticsTracker.track(TrackingEvent.GiftFeedButtonClicked())
        startActivity(
            GiftFeedFragment.createIntent(
                requireContext(),
                GiftFeedFragment.createArgs(GiftFeedRequest()),
            ),
        )
    }

    override fun orderTypeLiveData(): MutableLiveData<FnfOrder.Type> {
        return chatViewModel.orderType
    }
}
