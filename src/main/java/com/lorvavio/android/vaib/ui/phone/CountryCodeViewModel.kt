package com.lorvavio.android.vaib.ui.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.lorvavio.android.vaib.base.BaseViewModel

/** The country picker: [inputText] filters the countries by name or calling code. */
class CountryCodeViewModel : BaseViewModel() {
    val inputText = MutableLiveData("")

    val countries: LiveData<List<CountryCodeModel>> = inputText.map { query ->
        val q = query.orEmpty().trim()
        CountryCodeModel.all.filter { q.isEmpty() || it.name.contains(q, ignoreCase = true) || it.dialCode.contains(q) }
    }
}
