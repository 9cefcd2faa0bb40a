/*
 * Stand-in for me.onebone:toolbar-compose (not served from Maven Central): the collapsing toolbar
 * scaffold and the members the app calls. A toolbar over a body; scrolling the body first
 * collapses the toolbar down to its pinned children (ExitUntilCollapsed), and scrolling back at
 * the body's top expands it. Own code, written from the app's calls.
 */
package me.onebone.toolbar

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** The toolbar's height between its pinned part ([minHeight]) and its whole ([maxHeight]). */
@Stable
class CollapsingToolbarState {
    var height by mutableIntStateOf(Int.MAX_VALUE)
        private set
    var minHeight by mutableIntStateOf(0)
        internal set
    var maxHeight by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 1f else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /** Moves the toolbar's bottom by [delta] pixels within its range; gives what it used. */
    fun feed(delta: Float): Float {
        val current = height.coerceIn(minHeight, maxHeight)
        val target = (current + delta.roundToInt()).coerceIn(minHeight, maxHeight)
        height = target
        return (target - current).toFloat()
    }

    suspend fun expand(duration: Int = 200) = animateTo(maxHeight, duration)

    suspend fun collapse(duration: Int = 200) = animateTo(minHeight, duration)

    private suspend fun animateTo(target: Int, duration: Int) {
        val from = height.coerceIn(minHeight, maxHeight)
        animate(from.toFloat(), target.toFloat(), animationSpec = androidx.compose.animation.core.tween(duration)) { value, _ ->
            height = value.roundToInt()
        }
    }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarState(): CollapsingToolbarState = remember { CollapsingToolbarState() }

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState(),
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }

enum class ScrollStrategy { EnterAlways, EnterAlwaysCollapsed, ExitUntilCollapsed }

/** What a toolbar child can be: pinned at the top, or moving up at a share of the collapse. */
interface CollapsingToolbarScope {
    fun Modifier.pin(): Modifier = layoutId(Pin)

    fun Modifier.parallax(ratio: Float = 0.2f): Modifier = layoutId(Parallax(ratio))
}

interface CollapsingToolbarScaffoldScope {
    fun Modifier.align(alignment: Alignment): Modifier
}

private object Pin

private data class Parallax(val ratio: Float)

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    enabled: Boolean = true,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val connection = remember(toolbarState, scrollStrategy, enabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (!enabled) return Offset.Zero
                // Upward scrolls always shrink the toolbar, and only EnterAlways lets a downward
                // pre-scroll grow it, so EnterAlwaysCollapsed acts as ExitUntilCollapsed does. The
                // toolbar never goes below its pinned height and never leaves the screen here,
                // whereas the library's EnterAlways strategies slide it off above the body.
                val collapse = available.y < 0 || scrollStrategy == ScrollStrategy.EnterAlways
                return if (collapse) Offset(0f, toolbarState.feed(available.y)) else Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (enabled && available.y > 0) Offset(0f, toolbarState.feed(available.y)) else Offset.Zero
        }
    }
    Layout(
        content = {
            Layout(content = { object : CollapsingToolbarScope {}.toolbar() }, modifier = toolbarModifier.clipToBounds()) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
                val max = placeables.maxOfOrNull { it.height } ?: 0
                val min = measurables.zip(placeables).filter { it.first.layoutId == Pin }.maxOfOrNull { it.second.height } ?: 0
                toolbarState.minHeight = min
                toolbarState.maxHeight = max
                val height = toolbarState.height.coerceIn(min, max)
                layout(constraints.maxWidth, height) {
                    measurables.zip(placeables).forEach { (measurable, placeable) ->
                        val y = when (val id = measurable.layoutId) {
                            Pin -> 0
                            is Parallax -> -((max - height) * id.ratio).roundToInt()
                            else -> 0
                        }
                        placeable.place(0, y)
                    }
                }
            }
            Box {
                val scope = object : CollapsingToolbarScaffoldScope {
                    override fun Modifier.align(alignment: Alignment): Modifier = with(this@Box as BoxScope) { this@align.align(alignment) }
                }
                scope.body()
            }
        },
        modifier = modifier.nestedScroll(connection),
    ) { measurables, constraints ->
        val bar = measurables[0].measure(constraints.copy(minHeight = 0))
        val bodyHeight = (constraints.maxHeight - bar.height).coerceAtLeast(0)
        val body = measurables[1].measure(constraints.copy(minHeight = bodyHeight, maxHeight = bodyHeight))
        layout(constraints.maxWidth, constraints.maxHeight) {
            body.place(0, bar.height)
            bar.place(0, 0)
        }
    }
}
