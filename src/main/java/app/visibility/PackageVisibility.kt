package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as o0_2

object PackageVisibility : o0_2("package", false) {
    /**
     * Never returns null: 0 for itself, 1 if n0_2.INSTANCE.isPrivate accepts it, else -1.
     */
    override fun compareTo(visibility: o0_2): Int? {
        if (this === visibility) return 0
        if (n0_2.INSTANCE.isPrivate(visibility)) return 1
        return -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): o0_2 {
        return n0_2.Protected.INSTANCE
    }
}
