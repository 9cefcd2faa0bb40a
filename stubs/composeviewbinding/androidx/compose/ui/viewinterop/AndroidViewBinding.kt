// Stand-in for androidx.compose.ui:ui-viewbinding (served only from Google's Maven repository, not from
// Maven Central): AndroidViewBinding, which shows a view binding's root in Compose through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** Inflates the binding with [factory] once; [update] runs on it at each recomposition. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val parent = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), parent, false)
            binding.root.setTag(BINDING_TAG, binding)
            binding.root
        },
        modifier = modifier,
        update = { view: View ->
            @Suppress("UNCHECKED_CAST")
            (view.getTag(BINDING_TAG) as T).update()
        },
    )
}

/** A key of the binding in its root's tags: ids of the app's own package start at 0x7f, this one is below. */
private const val BINDING_TAG = 0x7e000001
