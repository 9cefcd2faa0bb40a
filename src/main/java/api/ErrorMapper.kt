package api

import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.toErrorEntity

/** The server's error body behind a failed call's Throwable, null for other failures. */
object ErrorMapper {
    fun map(error: Throwable): ErrorEntity? = error.toErrorEntity()
}

fun Throwable.toErrorCode(): ErrorEntity? = ErrorMapper.map(this)
