/*
 * Stand-in for com.haroldadmin:NetworkResponseAdapter (served from jitpack only): lets Retrofit
 * suspend functions return NetworkResponse<S, E> (the app's ApiResult<S, E>). A 2xx answer gives
 * SuccessResponse (Unit for an empty body when S is Unit, else EmptyResponse), any other status
 * ApiErrorResponse with the error body read as E, a network or parse failure UnknownResponse.
 */
package com.haroldadmin.cnradapter

import com.lorvavio.android.vaib.http.response.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        val rawType = getRawType(responseType)
        if (rawType != NetworkResponse::class.java && rawType != ApiResult::class.java) return null
        check(responseType is ParameterizedType) { "$rawType needs its success and error types" }
        val errorType = getParameterUpperBound(1, responseType)
        return NetworkResponseAdapter<Any, Any, Any>(
            getParameterUpperBound(0, responseType),
            retrofit.nextResponseBodyConverter(null, errorType, annotations),
        ) { it }
    }
}

/** Adapts Call<S> to Call<R>, R being the ApiResult of the call passed through transform. */
class NetworkResponseAdapter<S : Any, E : Any, R : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
    private val transform: (ApiResult<S, E>) -> R,
) : CallAdapter<S, Call<R>> {
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<R> = ResponseCall(call)

    @Suppress("UNCHECKED_CAST")
    private fun toApiResult(response: Response<S>): ApiResult<S, E> {
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()?.let { body ->
                runCatching { if (body.contentLength() == 0L) null else errorConverter.convert(body) }.getOrNull()
            }
            return ApiResult.ApiErrorResponse(errorBody, response.code(), HttpException(response))
        }
        val body = response.body()
        return when {
            body != null -> ApiResult.SuccessResponse(body, response.code())
            successType == Unit::class.java -> ApiResult.SuccessResponse(Unit as S, response.code())
            else -> ApiResult.EmptyResponse(response.code())
        }
    }

    private inner class ResponseCall(private val delegate: Call<S>) : Call<R> {
        override fun enqueue(callback: Callback<R>) {
            delegate.enqueue(object : Callback<S> {
                override fun onResponse(call: Call<S>, response: Response<S>) {
                    callback.onResponse(this@ResponseCall, Response.success(transform(toApiResult(response))))
                }

                override fun onFailure(call: Call<S>, t: Throwable) {
                    // Every failure, an IOException from the network included, becomes
                    // UnknownResponse; the library's own adapter reports IOExceptions as
                    // NetworkError and keeps UnknownError for the rest.
                    callback.onResponse(this@ResponseCall, Response.success(transform(ApiResult.UnknownResponse(t))))
                }
            })
        }

        override fun execute(): Response<R> = Response.success(
            transform(runCatching { toApiResult(delegate.execute()) }.getOrElse { ApiResult.UnknownResponse(it) })
        )

        override fun clone(): Call<R> = ResponseCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
