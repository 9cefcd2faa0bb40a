package com.lorvavio.android.vaib.ui.phone

import java.util.Locale

/** A country a phone number can belong to, with its calling code (e.g. "+44"). */
data class CountryCodeModel(val isoCode: String, val dialCode: String) {
    val name: String get() = Locale("", isoCode).displayCountry

    companion object {
        /** The countries offered for sign-in by phone. */
        val all: List<CountryCodeModel> = listOf(
            "US" to "+1", "CA" to "+1", "GB" to "+44", "AU" to "+61", "NZ" to "+64", "IE" to "+353",
            "DE" to "+49", "FR" to "+33", "ES" to "+34", "IT" to "+39", "NL" to "+31", "SE" to "+46",
            "BR" to "+55", "MX" to "+52", "IN" to "+91", "JP" to "+81", "KR" to "+82", "SG" to "+65",
            "PH" to "+63", "ZA" to "+27",
        ).map { (iso, dial) -> CountryCodeModel(iso, dial) }
    }
}
