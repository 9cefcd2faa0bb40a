package com.lorvavio.android.vaib.ui.phone

/** What a country row model is built with. */
interface CountryCodeCallbacks {
    fun setCountry(country: CountryCodeModel): CountryCodeCallbacks

    fun id(vararg ids: Number?): CountryCodeCallbacks

    fun setOnCountrySelected(onCountrySelected: (CountryCodeModel) -> Unit): CountryCodeCallbacks
}
