package api

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponseAdapter
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.Result
import com.lorvavio.android.vaib.http.response.toResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService with Retrofit on an OkHttp client that sends the session token of
 * [tokenProvider] (as "Authorization: Bearer <token>" while it isn't blank), Gson for bodies, and
 * the call adapters for ApiResult/NetworkResponse and Result return types.
 */
fun createApiService(
    tokenProvider: () -> String?,
    baseUrl: String = apiBaseUrl(),
    gson: Gson = Gson(),
): ApiService {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = tokenProvider()
            val request = if (token.isNullOrBlank()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ApiService::class.java)
}

/** Result<T> return types: the body, or a failure carrying the server's ErrorEntity. */
private class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType || getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Result::class.java || responseType !is ParameterizedType) return null
        return NetworkResponseAdapter<Any, ErrorEntity, Result<Any>>(
            getParameterUpperBound(0, responseType),
            retrofit.nextResponseBodyConverter(null, ErrorEntity::class.java, annotations),
        ) { it.toResult() }
    }
}
