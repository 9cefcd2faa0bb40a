package com.lorvavio.android.vaib.http.response

import com.haroldadmin.cnradapter.NetworkResponse

/** A failed call as a Throwable, carrying the server's error body when there was one. */
class ApiException(
    val errorEntity: ErrorEntity?,
    val code: Int?,
    cause: Throwable? = null,
) : Exception(errorEntity?.errorMessage ?: cause?.message ?: code?.let { "HTTP $it" }, cause)

/** The failure itself when no answer came; else an ApiException with the server's error body. */
fun ApiResult.ErrorResponse<*, *>.toApiError(): Throwable = (this as? ApiResult.UnknownResponse<*, *>)?.error ?: ApiException(
    errorEntity = body as? ErrorEntity,
    code = (this as? ApiResult.ApiErrorResponse<*, *>)?.code ?: (this as? ApiResult.EmptyResponse<*, *>)?.code,
    cause = error,
)

fun ApiResult.ErrorResponse<*, *>.toThrowable(): Throwable = toApiError()

fun Throwable.toErrorEntity(): ErrorEntity? = (this as? ApiException)?.errorEntity

fun <S> NetworkResponse<S, *>.bodyOrNull(): S? = (this as? ApiResult.SuccessResponse<S, *>)?.body

val NetworkResponse<*, *>.isSuccess: Boolean get() = this is ApiResult.SuccessResponse<*, *>

/** The body of a success; null after an error, which is left to the caller's own handling. */
fun <S> extract(result: NetworkResponse<S, *>): S? = result.bodyOrNull()

/** Kotlin's Result of this call: the body, or the error as a Throwable (see toApiError). */
fun <S> NetworkResponse<S, *>.toResult(): Result<S> = when (this) {
    is ApiResult.SuccessResponse<S, *> -> Result.success(body)
    is ApiResult.ErrorResponse<*, *> -> Result.failure(toApiError())
    else -> Result.failure(IllegalStateException("not an ApiResult: $this"))
}

fun <S> NetworkResponse<S, *>.unwrapApiResult(): Result<S> = toResult()
