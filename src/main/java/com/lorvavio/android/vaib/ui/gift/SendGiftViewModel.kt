/*
 * Keeps the send-gift flow's state in private MutableStateFlows exposed read-only, and reports
 * one-shot outcomes through a SharedFlow of Event. Callers load first, then select a gift and, if
 * none is preset, a recipient, and only then call sendGift, whose guards return early when either
 * is missing; canSend combines the same conditions plus the sending flag for the UI.
 */
package com.lorvavio.android.vaib.ui.gift

import androidx.lifecycle.viewModelScope
import api.ApiService
import app.repository.ShopRepository
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.GiftItem
import com.lorvavio.android.vaib.http.model.GiftTier
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.bodyOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The gift shop and sending a gift: the shop's gifts by tier and the coin balance, the chosen gift
 * and recipient, and the sending, which costs the gift's price in coins.
 */
class SendGiftViewModel : BaseViewModel() {
    private val shopRepository: ShopRepository by inject()
    private val api: ApiService by inject()

    /**
     * Each tier paired with the first page of its gifts, in the order the tier list came back.
     */
    private val _shop = MutableStateFlow<List<Pair<GiftTier, List<GiftItem>>>>(emptyList())
    val shop: StateFlow<List<Pair<GiftTier, List<GiftItem>>>> = _shop.asStateFlow()

    private val _balance = MutableStateFlow<Long?>(null)
    val balance: StateFlow<Long?> = _balance.asStateFlow()

    private val _loading = MutableStateFlow(false)

    private val _giftDetail = MutableStateFlow<GiftDetailState?>(null)
    val giftDetail: StateFlow<GiftDetailState?> = _giftDetail.asStateFlow()

    private val _recipient = MutableStateFlow<GiftRecipientDto?>(null)
    val recipient: StateFlow<GiftRecipientDto?> = _recipient.asStateFlow()

    /** Who a gift can go to when the shop was opened without a recipient: the followed influencers. */
    private val _recipients = MutableStateFlow<List<GiftRecipientDto>>(emptyList())
    val recipients: StateFlow<List<GiftRecipientDto>> = _recipients.asStateFlow()

    private val _isSending = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = _isSending.asStateFlow()

    /**
     * Started eagerly so its value is current even before the UI collects it; it is false until a
     * gift and a recipient are both set, and while a send is running.
     */
    val canSend: StateFlow<Boolean> = combine(_giftDetail, _recipient, _isSending) { gift, recipient, sending ->
        gift != null && recipient != null && !sending
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The buffer of 4 lets emit return without waiting for a slow collector; with no collector at
     * all an event is dropped.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val events = _events.asSharedFlow()

    fun giftState(): StateFlow<GiftDetailState?> = giftDetail

    fun isLoading(): StateFlow<Boolean> = _loading.asStateFlow()

    /** Loads the shop and the balance; [influencerId] is the recipient when the shop was opened for one. */
    fun load(influencerId: String?) = viewModelScope.launch {
        _loading.value = true
        // refreshBalance launches its own coroutine, so the balance fetch runs alongside the rest
        // of load instead of before it.
        refreshBalance()
        // A recipient chosen earlier is kept, so a repeated load does not override it; a failed
        // lookup leaves it null and the UI falls back to the recipient list.
        if (influencerId != null && _recipient.value == null) {
            api.getInfluencerById(influencerId).bodyOrNull()?.let { _recipient.value = GiftRecipientDto(it) }
        }
        val tiers = shopRepository.getGiftTiers().getOrNull()?.items.orEmpty()
        // One request per tier, made one after another, each asking for page 1 with SHOP_PAGE_SIZE
        // items; a tier whose fetch fails still appears, with no gifts. With 3 tiers, that is 3
        // calls before the shop shows anything.
        _shop.value = tiers.map { tier -> tier to shopRepository.getGiftShop(tier.tier, 1, SHOP_PAGE_SIZE).getOrNull()?.items.orEmpty() }
        _loading.value = false
    }

    fun loadRecipients() = viewModelScope.launch {
        // A failed fetch replaces the list with an empty one.
        _recipients.value = api.getFollowedInfluencers().getOrNull().orEmpty().map { GiftRecipientDto(it) }
    }

    fun selectGift(gift: GiftItem) {
        _giftDetail.value = GiftDetailState(gift)
    }

    fun selectRecipient(recipient: GiftRecipientDto) {
        _recipient.value = recipient
    }

    /** Sends the chosen gift; too few coins for it asks for a top-up instead. */
    fun sendGift() {
        val gift = _giftDetail.value ?: return
        val recipient = _recipient.value ?: return
        // The flag is set before launching, so a second call made before the first finishes
        // returns here without a second purchase.
        if (_isSending.value) return
        _isSending.value = true
        viewModelScope.launch {
            when (val result = shopRepository.purchaseAndSendGift(gift.giftId, recipient.influencerId)) {
                is ApiResult.SuccessResponse -> {
                    result.body.balance?.let { _balance.value = it }
                    _events.emit(Event.Sent(gift, recipient))
                }
                is ApiResult.ErrorResponse -> _events.emit(
                    if (result.body?.code == INSUFFICIENT_BALANCE) Event.TopUpNeeded else Event.Failed(result)
                )
            }
            // Cleared only after the event is handed to the flow, so canSend turns true again once
            // the outcome has been reported.
            _isSending.value = false
        }
    }

    fun refreshBalance() = viewModelScope.launch {
        shopRepository.getBalance().bodyOrNull()?.let { _balance.value = it.balance }
    }

    sealed interface Event {
        data class Sent(val gift: GiftDetailState, val recipient: GiftRecipientDto) : Event
        data object TopUpNeeded : Event
        data class Failed(val error: ApiResult.ErrorResponse<*, ErrorEntity>) : Event
    }

    private companion object {
        const val SHOP_PAGE_SIZE = 50
        /** The server's error code for a gift that costs more coins than the balance holds. */
        const val INSUFFICIENT_BALANCE = "insufficient_balance"
    }
}
