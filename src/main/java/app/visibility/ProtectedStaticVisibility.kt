package app.visibility

import e5.n0_2
import e5.o0_2

/**
 * Only b and d are overridden here; a comes from o0_2.
 */
object ProtectedStaticVisibility : o0_2(
    "protected_static",
    true,
) {
    override fun b(): String = "protected/*protected static*/"

    override fun d(): o0_2 {
        return n0_2.g_2.c
    }
}
