package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Only getInternalDisplayName and normalize are overridden here; compareTo comes from Visibility.
 */
object ProtectedStaticVisibility : Visibility(
    "protected_static",
    true,
) {
    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }
}
