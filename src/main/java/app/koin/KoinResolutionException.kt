package app.koin

/** A definition Koin could not resolve. */
class KoinResolutionException(message: String) : Exception(message)
