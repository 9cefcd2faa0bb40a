/*
 * Shows a bottom sheet with the coin balance and the coin products, both loaded from the shop
 * repository. The products and the buying flag are combined into option states, so the list
 * rebuilds whenever either changes. A tap marks a purchase as open and hands it to the host page's
 * billing. The next billing result closes it, and a successful one reloads the balance.
 */
package com.lorvavio.android.vaib.ui.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.extension.collectWithViewLifecycle
import app.repository.ShopRepository
import app.ui.models.TopUpOptionBindingModel
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BasePage
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.base.launchBilling
import com.lorvavio.android.vaib.databinding.DialogTopUpCreditBinding
import com.lorvavio.android.vaib.http.response.bodyOrNull
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.PurchaseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The coin top-up sheet: the balance and the coin products on sale. A tap buys the product through
 * Google Play on the page below; when the purchase is verified and credited, the balance shown
 * grows.
 */
class TopUpCreditDialog : BaseViewBindingBottomSheetFragment<DialogTopUpCreditBinding>() {
    private val shopRepository: ShopRepository by inject()
    private val billingManager: BillingManager by inject()

    /**
     * Empty until the products load; it stays empty when that load fails.
     */
    private val products = MutableStateFlow<List<FnfOrder.Type.IapProduct>>(emptyList())

    /** True while a purchase is open: the options are disabled. */
    private val buying = MutableStateFlow(false)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogTopUpCreditBinding.inflate(inflater, container, false)

    override fun setupView() {
        // The balance loads before the products, and both requests end when the view's lifecycle
        // does.
        viewLifecycleOwner.lifecycleScope.launch {
            loadBalance()
            products.value = shopRepository.getIapProducts().bodyOrNull()?.products.orEmpty()
        }
        // Each option is enabled only while no purchase is open. The model id is the product id,
        // so the list can match rows across rebuilds.
        collectWithViewLifecycle(combine(products, buying) { list, busy -> list.map { TopUpOptionState(it, !busy) } }) { options ->
            binding?.rvTopUpOptions?.setModels(options.map { option ->
                TopUpOptionBindingModel()
                    .id(option.product.productId)
                    .setOption(option)
                    .setClick(::buy)
                    .setCoroutineScope(viewLifecycleOwner.lifecycleScope)
                    .setLifecycleOwner(viewLifecycleOwner)
            })
        }
        // Any billing result, success or not, re-enables the options.
        collectWithViewLifecycle(billingManager.overallResultFlow) { result ->
            buying.value = false
            if (result is PurchaseError.Success) loadBalance()
        }
    }

    private suspend fun loadBalance() {
        // When the balance can't be read, the text shown before stays.
        val balance = shopRepository.getBalance().bodyOrNull()?.balance ?: return
        binding?.tvBalance?.text = getString(R.string.top_up_balance, balance.toString())
    }

    private fun buy(product: FnfOrder.Type.IapProduct) {
        // Without a BasePage host, the tap does nothing, and buying stays false.
        val page = activity as? BasePage ?: return
        buying.value = true
        page.launchBilling(product, null)
    }

    companion object {
        private const val TAG = "TopUpCreditDialog"

        /**
         * The fragment tag is the same for every call.
         */
        fun show(fragmentManager: FragmentManager) = TopUpCreditDialog().show(fragmentManager, TAG)
    }
}
