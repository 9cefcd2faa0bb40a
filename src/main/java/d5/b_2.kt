/*
 * Holds one lazily shared KotlinBuiltIns instance with its own lock-based storage manager. Its
 * built-ins module is created during construction, and its filter accepts every platform-dependent
 * declaration.
 */
package d5

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

private class b_2 private constructor() : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All = PlatformDependentDeclarationFilter.All.INSTANCE

    companion object a_2 {
        val i: KotlinBuiltIns = b_2()
    }
}
