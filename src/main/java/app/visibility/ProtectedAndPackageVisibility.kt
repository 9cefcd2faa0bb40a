package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as o0_2

object ProtectedAndPackageVisibility : o0_2(
    "protected_and_package",
    true,
) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun compareTo(visibility: o0_2): Int? {
        if (this == visibility) return 0
        // Returns null for n0_2.Internal.INSTANCE before the n0_2.INSTANCE.isPrivate check can give 1 or -1.
        if (visibility === n0_2.Internal.INSTANCE) return null
        return if (n0_2.INSTANCE.isPrivate(visibility)) 1 else -1
    }

    override fun normalize(): o0_2 {
        return n0_2.Protected.INSTANCE
    }
}
