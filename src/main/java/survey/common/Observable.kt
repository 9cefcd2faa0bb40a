package survey.common

/**
 * Holds the last value emitted.
 */
class Observable<T> {
    var value: T? = null
        private set

    fun emit(value: T) {
        this.value = value
    }
}
