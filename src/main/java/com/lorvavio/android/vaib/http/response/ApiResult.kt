package com.lorvavio.android.vaib.http.response

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * What a call declared as ApiResult<S, E> in ApiService gives back: the parsed body of a success,
 * or one of the error cases. E is the server's error body (ErrorEntity, OvError).
 */
sealed interface ApiResult<out S, out E> : NetworkResponse<S, E> {

    /** A 2xx answer with its parsed body (Unit for calls that expect none). */
    data class SuccessResponse<out S, out E>(val body: S, val code: Int) : ApiResult<S, E>

    /** Every failure: body is the server's error body when it sent one, error the cause. */
    sealed interface ErrorResponse<out S, out E> : ApiResult<S, E> {
        val body: E?
        val error: Throwable?
    }

    /** A non-2xx answer; body is its error body parsed as E, null when it can't be read. */
    data class ApiErrorResponse<out S, out E>(
        override val body: E?,
        val code: Int,
        override val error: Throwable?,
    ) : ErrorResponse<S, E>

    /** A 2xx answer without the body the call expects. */
    data class EmptyResponse<out S, out E>(val code: Int) : ErrorResponse<S, E> {
        override val body: E? get() = null
        override val error: Throwable? get() = null
    }

    /** No answer could be read: the network failed or the body didn't parse. */
    data class UnknownResponse<out S, out E>(override val error: Throwable) : ErrorResponse<S, E> {
        override val body: E? get() = null
    }
}
