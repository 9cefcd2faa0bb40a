/*
 * Base Epoxy holder that stores the item view in bindView. It offers a bindView(id) delegate that
 * finds a child by id on first access and caches it. The lateinit view must be set by Epoxy's
 * bindView call before any delegated property is read, or the read throws.
 */
package com.lorvavio.android.vaib.widget

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingHolder : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    private class LazyViewProperty<V>(
        private val initializer: (ViewBindingHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<ViewBindingHolder, V> {
        /**
         * Sentinel marking that the initializer has not run yet.
         */
        private object UninitializedValue

        private var value: Any? = UninitializedValue

        override fun getValue(thisRef: ViewBindingHolder, property: KProperty<*>): V {
            // The lookup runs once per delegate; later reads return the cached view.
            if (value == UninitializedValue) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }

    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<ViewBindingHolder, V> = LazyViewProperty { holder, prop ->
        holder.view.findViewById<V>(id)
            ?: error("View ID $id for '${prop.name}' not found.")
    }
}
