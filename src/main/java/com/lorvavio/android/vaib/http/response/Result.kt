package com.lorvavio.android.vaib.http.response

/**
 * What a call declared as Result<T> in ApiService gives: its body, or why it failed (the network
 * failure, or an ApiException carrying the server's ErrorEntity). A plain class, unlike Kotlin's
 * inline Result, so it crosses Retrofit's proxy intact whether or not the call suspends.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val exception: Throwable) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): T? = (this as? Success)?.value

    fun exceptionOrNull(): Throwable? = (this as? Failure)?.exception

    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw exception
    }

    inline fun getOrElse(onFailure: (Throwable) -> @UnsafeVariance T): T = when (this) {
        is Success -> value
        is Failure -> onFailure(exception)
    }

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (this is Failure) action(exception)
        return this
    }

    companion object {
        fun <T> success(value: T): Result<T> = Success(value)

        fun failure(exception: Throwable): Result<Nothing> = Failure(exception)
    }
}
