package com.lorvavio.android.vaib.base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/** Base of the app's view models; they get their repositories from Koin. */
abstract class BaseViewModel : ViewModel(), KoinComponent
