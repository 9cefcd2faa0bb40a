package com.lorvavio.android.vaib.http.response

/** Calls declared as Result<T> in ApiService give Kotlin's Result: the body, or the failure. */
typealias Result<T> = kotlin.Result<T>
