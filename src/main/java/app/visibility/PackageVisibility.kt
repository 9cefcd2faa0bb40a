package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    /**
     * Never returns null: 0 for itself, 1 if Visibilities.INSTANCE.isPrivate accepts it, else -1.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (Visibilities.INSTANCE.isPrivate(visibility)) return 1
        return -1
    }

    override fun getInternalDisplayName(): String = "public/*package*/"

    /**
     * Normalization maps this visibility to Visibilities.Protected rather than to itself.
     */
    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }
}
