/*
 * An Epoxy row model. The holder inflates its view binding once per view, and `bind` fills that
 * view with the country and the tap listener each time the row is shown.
 */
package com.lorvavio.android.vaib.ui.phone

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.databinding.RvItemCountryCodeBinding

/** A row of the country picker: the country's name and calling code; a tap selects it. */
abstract class CountryCodeItemBase : EpoxyModelWithHolder<CountryCodeItemBase.CountryCodeHolder>() {
    /**
     * While this is null, `bind` leaves the row as it was.
     */
    @JvmField
    var country: CountryCodeModel? = null

    var onCountrySelectedListener: ((CountryCodeModel) -> Unit)? = null

    override fun bind(holder: CountryCodeHolder) {
        // With no country, the texts and the click listener from the view's last use stay in
        // place.
        val item = country ?: return
        holder.binding.nameText.text = item.name
        holder.binding.codeText.text = item.dialCode
        holder.binding.contentLayout.setOnClickListener { onCountrySelectedListener?.invoke(item) }
    }

    class CountryCodeHolder : EpoxyHolder() {
        lateinit var binding: RvItemCountryCodeBinding

        /**
         * Epoxy calls this once per view before any `bind`, so `binding` is set before it is read.
         */
        override fun bindView(itemView: View) {
            binding = RvItemCountryCodeBinding.bind(itemView)
        }
    }
}
