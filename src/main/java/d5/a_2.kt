package d5

import U5.n_2

import e5.E_2
import e5.b0_2
import e5.y_2

import h5.G_2

class a_2(
    storageManager: n_2,
    containingClass: e5.e,
) : O5.e(storageManager, containingClass) {

    companion object a_3 {
        /**
         * The "clone" name is created once and shared by every instance.
         */
        val f: D5.f_2 = D5.f_2.g("clone")
    }

    /**
     * Always returns exactly one function, declared OPEN, named by f.
     */
    override fun i(): List<y_2> {
        val cloneFunction = G_2.g1(
            l(),
            f5.g_2.O.b(),
            f,
            e5.b_2.a_2.DECLARATION,
            b0_2.a
        )
        cloneFunction.M0(
            null,
            l().E0(),
            emptyList(),
            emptyList(),
            emptyList(),
            L5.c.j(l()).i(),
            E_2.OPEN,
            e5.t_2.c_3
        )
        return listOf(cloneFunction)
    }
}
