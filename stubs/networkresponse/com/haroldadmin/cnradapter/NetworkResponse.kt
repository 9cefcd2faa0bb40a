/*
 * Stand-in for com.haroldadmin:NetworkResponseAdapter (served from jitpack only), written from
 * this app's callers: the response type and the Retrofit CallAdapter.Factory that returns it.
 * The app's ApiResult is this type under its own names, so Success and Error are ApiResult's.
 */
package com.haroldadmin.cnradapter

import com.lorvavio.android.vaib.http.response.ApiResult

interface NetworkResponse<out S, out E> {
    typealias Success<S, E> = ApiResult.SuccessResponse<S, E>
    typealias Error<S, E> = ApiResult.ErrorResponse<S, E>
}
