package com.lorvavio.android.vaib.http.response

import app.extension.toastError

/** Shows the user why a call failed: the server's message, else the failure's. */
fun <S> handleErrorResponse(error: ApiResult.ErrorResponse<S, ErrorEntity>) = error.toastError()
