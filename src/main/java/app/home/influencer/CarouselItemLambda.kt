/*
 * Draws the create-influencer carousel cell by inflating a view-binding layout inside Compose and
 * passing the click callback to that binding. The update listener is remembered against onClick,
 * so it is rebuilt only when the callback changes. invoke just runs the extension on the scope it
 * is given.
 */
package app.home.influencer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.lorvavio.android.vaib.databinding.RvItemCreateInfluencerBinding

internal class CarouselItemLambda(
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    fun LazyItemScope.carouselItem() {
        val binderListener = remember(onClick) {
            { it: RvItemCreateInfluencerBinding ->
                it.setOnClickListener { onClick() }
            }
        }
        AndroidViewBinding(
            factory = { layoutInflater, viewGroup, attachedToParent ->
                RvItemCreateInfluencerBinding.inflate(layoutInflater, viewGroup, attachedToParent)
            },
            update = binderListener,
        )
    }

    @Composable
    override fun invoke(p1: LazyItemScope) { p1.carouselItem() }
}
