package api

import app.bridge.BASE_URL

/** The system property that points the app at its server; BASE_URL when it is unset. */
const val API_BASE_URL_PROPERTY = "vaib.api.baseUrl"

fun apiBaseUrl(): String = System.getProperty(API_BASE_URL_PROPERTY) ?: BASE_URL
