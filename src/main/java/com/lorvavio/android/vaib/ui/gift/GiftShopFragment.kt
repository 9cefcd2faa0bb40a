/*
 * Runs the whole send-gift flow inside one fragment: a NavHost switches between the shop grid, the
 * gift detail, the recipient list and the summary, and every page talks to the same
 * SendGiftViewModel. Page callbacks store the choice in the view model before navigating, so the
 * next page finds it there. One-shot outcomes come back through the view model's events, which
 * FragmentContent collects to toast, open the top-up sheet or unwind to the shop; a finished
 * purchase only refreshes the balance.
 */
package com.lorvavio.android.vaib.ui.gift

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.extension.toastError
import app.gift.summary.CoinView
import app.gift.summary.GiftTitleBar
import app.gift.summary.SendGiftSummaryPage
import app.gift.summary.giftDetailPage
import app.ixdetra.AppTypography
import app.navigation.FragmentDestination
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.model.GiftItem
import com.lorvavio.android.vaib.manager.billing.PurchaseError
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle key written by the companion's bundle builder and read in onCreate; a missing value means
 * no preset recipient.
 */
private const val KEY_INFLUENCER_ID = "influencerId"

/**
 * The gift shop: the gifts by tier and the coin balance. A gift goes through its detail, the
 * recipient (unless the shop was opened for one) and the summary, where sending it costs its price
 * in coins; with too few coins the top-up sheet opens.
 */
class GiftShopFragment : BaseComposeFragment() {
    /**
     * Scoped to this fragment, so all four routes of the NavHost share one instance and its
     * selected gift and recipient.
     */
    private val vm: SendGiftViewModel by viewModel()

    data class Args(val influencerId: String? = null) : NavArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again whenever the fragment is created anew while the view model survives, which is
        // why load leaves an already chosen recipient in place.
        vm.load(arguments?.getString(KEY_INFLUENCER_ID))
    }

    override fun onPurchaseResult(overallResult: PurchaseError) {
        super.onPurchaseResult(overallResult)
        // Only a successful purchase triggers a balance fetch; any other outcome leaves the shown
        // balance as it was.
        if (overallResult is PurchaseError.Success) vm.refreshBalance()
    }

    @Composable
    override fun FragmentContent() {
        val navController = rememberNavController()
        // Keyed on vm, so the collection starts once when FragmentContent enters composition and
        // stops when it leaves; events emitted while nothing collects here are not replayed later.
        LaunchedEffect(vm) {
            vm.events.collect { event ->
                when (event) {
                    is SendGiftViewModel.Event.Sent -> {
                        FnfApp.toast(getString(R.string.gift_sent))
                        // Pops everything above the shop route, which stays on top: after sending
                        // from the summary, the summary, the recipient list if it was shown and
                        // the detail are all removed.
                        navController.popBackStack(SHOP_ROUTE, inclusive = false)
                    }
                    SendGiftViewModel.Event.TopUpNeeded -> TopUpCreditDialog.show(childFragmentManager)
                    is SendGiftViewModel.Event.Failed -> event.error.toastError()
                }
            }
        }
        NavHost(navController, startDestination = SHOP_ROUTE) {
            composable(SHOP_ROUTE) {
                // selectGift runs before navigate because the detail page reads the chosen gift
                // from the view model.
                GiftShopPage(vm, onClose = ::close) { gift ->
                    vm.selectGift(gift)
                    navController.navigate(DETAIL_ROUTE)
                }
            }
            composable(DETAIL_ROUTE) {
                giftDetailPage(vm, onBack = { navController.popBackStack() }) {
                    // A recipient already set, from the launch argument or an earlier pick, skips
                    // the list: opened for an influencer whose lookup succeeded, the detail goes
                    // straight to the summary; opened without one, or after a failed lookup, it
                    // goes to the recipient list first.
                    navController.navigate(if (vm.recipient.value != null) SendGiftSummaryNav.route() else GiftRecipientNav.route())
                }
            }
            composable(GiftRecipientNav.routePattern()) {
                // The pick is stored before navigating, and nothing in the view model clears it,
                // so later gifts in this session go straight from the detail to the summary.
                GiftRecipientPage(vm, onBack = { navController.popBackStack() }) { recipient ->
                    vm.selectRecipient(recipient)
                    navController.navigate(SendGiftSummaryNav.route())
                }
            }
            composable(SendGiftSummaryNav.routePattern()) {
                SendGiftSummaryPage(vm, onClose = { navController.popBackStack() })
            }
        }
    }

    companion object : FragmentDestination<Args>(
        GiftShopFragment::class,
        R.id.nav_gift_shop,
        { bundleOf(KEY_INFLUENCER_ID to it.influencerId) },
    ) {
        private const val SHOP_ROUTE = "GiftShop"
        private const val DETAIL_ROUTE = "GiftDetail"

        /** The shop, sending to [influencerId] when given, else to a recipient chosen there. */
        fun createIntent(context: Context, influencerId: String? = null) = createIntent(context, Args(influencerId))
    }
}

/**
 * Draws the balance and a three-column grid in which each tier gets a full-width header row
 * followed by its gifts; tapping a gift hands it to onGift.
 */
@Composable
private fun GiftShopPage(vm: SendGiftViewModel, onClose: () -> Unit, onGift: (GiftItem) -> Unit) {
    val shop by vm.shop.collectAsState()
    val balance by vm.balance.collectAsState()
    Column(Modifier.fillMaxSize()) {
        GiftTitleBar(title = R.string.text_gift, onCloseClick = onClose)
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.gift_shop_balance), style = AppTypography.BodyM5R.toTextStyle())
            // A balance not loaded yet, or whose fetch failed, is null and shows as an empty
            // amount.
            CoinView(coinAmount = balance?.toString() ?: "")
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Header keys are tier ids and gift keys are gift ids in one grid, so all of them must
            // be distinct; a gift listed under two tiers, or a tier id equal to a gift id, makes
            // the grid throw.
            for ((tier, gifts) in shop) {
                item(key = tier.tier, span = { GridItemSpan(maxLineSpan) }) {
                    Text(tier.name ?: tier.tier, style = AppTypography.HeadingM3S.toTextStyle())
                }
                items(gifts, key = { it.id }) { gift ->
                    Column(
                        modifier = Modifier.clickable { onGift(gift) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(
                            model = CoilImageSources.fromUrl(gift.imageUrl).toImageRequest(R.drawable.ic_gift),
                            contentDescription = gift.name,
                            modifier = Modifier.size(72.dp),
                        )
                        Text(gift.name.orEmpty(), style = AppTypography.BodyM5R.toTextStyle())
                        // The price string is shown unformatted, empty when missing.
                        CoinView(coinAmount = gift.price.orEmpty())
                    }
                }
            }
        }
    }
}

@Composable
private fun GiftRecipientPage(vm: SendGiftViewModel, onBack: () -> Unit, onPick: (GiftRecipientDto) -> Unit) {
    // Fetches the followed influencers each time this page enters composition, so returning to it
    // reloads the list.
    LaunchedEffect(vm) { vm.loadRecipients() }
    val recipients by vm.recipients.collectAsState()
    Column(Modifier.fillMaxSize()) {
        GiftTitleBar(title = R.string.label_recipients, onBackClick = onBack)
        LazyColumn(Modifier.padding(top = 16.dp)) {
            items(recipients, key = { it.influencerId }) { recipient ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onPick(recipient) }.padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = recipient.avatar().toImageRequest(R.drawable.avatar_placeholder),
                        contentDescription = recipient.name,
                        modifier = Modifier.size(48.dp).clip(CircleShape),
                    )
                    Text(recipient.name, style = AppTypography.BodyM4B.toTextStyle())
                }
            }
        }
    }
}
