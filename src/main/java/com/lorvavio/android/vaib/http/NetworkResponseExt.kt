/*
 * Chainable hooks on a NetworkResponse that run a block for ApiResult success or error subclasses
 * and return the same response.
 */
package com.lorvavio.android.vaib.http

import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.http.response.ApiResult

inline fun <S, E> NetworkResponse<S, E>.onSuccess(block: (S) -> Unit): NetworkResponse<S, E> {
    // This tests for ApiResult subclasses, so a response of any other NetworkResponse subtype runs
    // neither hook.
    if (this is ApiResult.SuccessResponse<S, E>) block(body)
    return this
}

inline fun <S, E> NetworkResponse<S, E>.onFailure(block: (ApiResult.ErrorResponse<S, E>) -> Unit): NetworkResponse<S, E> {
    if (this is ApiResult.ErrorResponse<S, E>) block(this)
    return this
}
