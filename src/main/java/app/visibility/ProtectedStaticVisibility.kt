package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as o0_2

/**
 * Only getInternalDisplayName and normalize are overridden here; compareTo comes from o0_2.
 */
object ProtectedStaticVisibility : o0_2(
    "protected_static",
    true,
) {
    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): o0_2 {
        return n0_2.Protected.INSTANCE
    }
}
