package com.lorvavio.android.vaib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.navigation.notifySurveyEnd
import app.navigation.notifySurveyStart
import app.navigation.restoreFsPage
import app.navigation.saveFsPage
import app.navigation.startPage
import com.fullstory.FSPage
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.PurchaseError

/**
 * A screen fragment on a view binding made by [inflate]. It is a tracked page of kind
 * [eventPageKind], like BaseActivity.
 */
abstract class BaseFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater) -> B
) : Fragment(), TrackedPage {

    private var _binding: B? = null

    /** Valid from onCreateView to onDestroyView. */
    protected val binding: B get() = _binding!!

    final override var fullStoryPage: FSPage? = null

    override val pageKind: EventPageKind? get() = eventPageKind()

    open fun eventPageKind(): EventPageKind? = null

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected open fun initViewModel() {}

    protected open fun observeWhatsNew() {}

    /** A purchase made on this page's activity ended with [overallResult]. */
    open fun onPurchaseResult(overallResult: PurchaseError) {}

    /** The order this page is paying for while its purchase is open; null for a page that sells nothing. */
    open fun orderTypeLiveData(): MutableLiveData<FnfOrder.Type>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreFsPage(savedInstanceState)
        notifySurveyStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflate(inflater).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initViewModel()
        observeWhatsNew()
    }

    override fun onResume() {
        super.onResume()
        startPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveFsPage(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        notifySurveyEnd()
    }

    /** The controller of the graph this fragment is shown in; null when it stands alone. */
    fun getNavController(): NavController? = runCatching { findNavController() }.getOrNull()

    /** Leaves this screen: back in its graph, or finishes a standalone host. */
    fun close() {
        if (getNavController()?.popBackStack() != true) activity?.finish()
    }
}
