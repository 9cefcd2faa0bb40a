package core.api

interface Container {
    val scope: h7.a_2

    /**
     * Default does nothing, so implementers only override it when they hold state to clear.
     */
    fun reset() {}
}
