package app.visibility

import e5.n0_2
import e5.o0_2

object PackageVisibility : o0_2("package", false) {
    /**
     * Never returns null: 0 for itself, 1 if n0_2.a.b accepts it, else -1.
     */
    override fun a(visibility: o0_2): Int? {
        if (this === visibility) return 0
        if (n0_2.a.b(visibility)) return 1
        return -1
    }

    override fun b(): String = "public/*package*/"

    override fun d(): o0_2 {
        return n0_2.g_2.c
    }
}
