package app.visibility

import e5.n0_2
import e5.o0_2

object ProtectedAndPackageVisibility : o0_2(
    "protected_and_package",
    true,
) {
    override fun b(): String = "protected/*protected and package*/"

    override fun a(visibility: o0_2): Int? {
        if (this == visibility) return 0
        // Returns null for n0_2.b_2.c before the n0_2.a.b check can give 1 or -1.
        if (visibility === n0_2.b_2.c) return null
        return if (n0_2.a.b(visibility)) 1 else -1
    }

    override fun d(): o0_2 {
        return n0_2.g_2.c
    }
}
