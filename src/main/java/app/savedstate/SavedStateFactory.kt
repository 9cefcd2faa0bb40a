/*
 * Wraps a Koin parameter list so that any lookup for a SavedStateHandle, whether by position or by
 * type, returns a handle built from the CreationExtras instead of a stored value. All other
 * lookups fall through to the copied initial values, which form an empty list when the supplier or
 * its result is null.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Parameters that hand out a [SavedStateHandle] built from [extras] whenever one is requested.
 */
class SavedStateFactory(
    initialValues: (() -> ParametersHolder?)?,
    private val extras: CreationExtras,
) : ParametersHolder(initialValues?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    private fun <T> resolveViewModel(
        clazz: KClass<*>,
        block: () -> T,
    ): T {
        // Each matching lookup calls createSavedStateHandle again, and no handle is cached in this
        // class.
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            block()
        }
    }

    override fun <T> elementAt(
        id: Int,
        clazz: KClass<*>,
    ): T {
        return resolveViewModel(clazz = clazz) {
            super.elementAt(id, clazz)
        }
    }

    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return resolveViewModel(clazz = clazz) {
            super.getOrNull(clazz)
        }
    }
}
