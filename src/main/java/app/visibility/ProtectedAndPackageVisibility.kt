/*
 * Defines a protected-and-package visibility for reflection descriptors. It ranks above private
 * visibilities, below the others, and cannot be compared with internal.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility(
    "protected_and_package",
    true,
) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun compareTo(visibility: Visibility): Int? {
        // Equality rather than identity decides the zero case here.
        if (this == visibility) return 0
        // Returns null for Visibilities.Internal.INSTANCE before the Visibilities.INSTANCE.isPrivate check can give 1 or -1.
        if (visibility === Visibilities.Internal.INSTANCE) return null
        return if (Visibilities.INSTANCE.isPrivate(visibility)) 1 else -1
    }

    /**
     * Normalization yields Visibilities.Protected, as it does for PackageVisibility.
     */
    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }
}
