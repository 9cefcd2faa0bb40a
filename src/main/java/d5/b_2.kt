package d5

/**
 * The constructor is private, so i holds the only instance.
 */
private class b_2 private constructor() : b5.h_2(U5.f_2("FallbackBuiltIns")) {
    init {
        f(true)
    }

    override fun M(): g5.c.a_2 = g5.c.a_2.a

    companion object a_2 {
        /**
         * Created once when the companion is first loaded.
         */
        val i: b5.h_2 = b_2()
    }
}
