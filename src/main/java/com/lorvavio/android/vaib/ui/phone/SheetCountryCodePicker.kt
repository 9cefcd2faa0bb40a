/*
 * The sheet has its own `CountryCodeViewModel`, and each change to the filtered list rebuilds
 * every row. A tap sends the calling code through the sheet's `parentFragmentManager`. That
 * manager is the host's `childFragmentManager`, because `show` adds the sheet there, so the result
 * reaches the listener that `show` registered.
 */
package com.lorvavio.android.vaib.ui.phone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.databinding.SheetCountryCodePickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Picks the country of a phone number; the calling code goes back as a fragment result. */
class SheetCountryCodePicker : BaseViewBindingBottomSheetFragment<SheetCountryCodePickerBinding>() {
    private val viewModel: CountryCodeViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetCountryCodePickerBinding =
        SheetCountryCodePickerBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Without a view there is nothing to set up.
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            binding.countryList.withModels {
                countries.forEach { country ->
                    CountryCodeItemModel().setCountry(country).setOnCountrySelected {
                        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_DIAL_CODE to it.dialCode))
                        // Rows are identified by ISO code because calling codes repeat; US and CA
                        // both use "+1".
                        dismiss()
                    }.id(country.isoCode).addTo(this)
                }
            }
        }
    }

    companion object {
        private const val REQUEST_KEY = "SheetCountryCodePicker"
        private const val KEY_DIAL_CODE = "dial_code"

        /** Shows the picker over [host]; [onSelected] gets the chosen calling code. */
        fun show(host: Fragment, onSelected: (String) -> Unit) {
            // The listener is tied to the host's view lifecycle, so the host must have a view when
            // this is called. Registering again under the same key replaces the previous listener.
            host.childFragmentManager.setFragmentResultListener(REQUEST_KEY, host.viewLifecycleOwner) { _, result ->
                result.getString(KEY_DIAL_CODE)?.let(onSelected)
            }
            // The sheet's tag reuses the request key.
            SheetCountryCodePicker().show(host.childFragmentManager, REQUEST_KEY)
        }
    }
}
