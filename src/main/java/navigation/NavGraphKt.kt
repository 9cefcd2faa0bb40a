package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.obrovan.type_safe_args.annotation.a_2
import androidx.navigation.compose.NavHost as ComposeNavHost
import androidx.navigation.compose.composable as composeComposable
import androidx.navigation.compose.dialog as composeDialog

/** How destinations of a NavHost come in and go out. */
class NavTransitions(
    val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
) {
    companion object {
        /** Destinations fade in and out with the given animation. */
        fun of(spec: FiniteAnimationSpec<Float>) = NavTransitions({ fadeIn(spec) }, { fadeOut(spec) })
        fun from(spec: FiniteAnimationSpec<Float>) = of(spec)
    }
}

/** A NavHost whose destinations are the type-safe destinations (a_2): route b(), arguments a(). */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: a_2<*>,
    modifier: Modifier = Modifier,
    transitions: NavTransitions? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    if (transitions == null) {
        ComposeNavHost(navController, startDestination.b(), modifier, builder = builder)
    } else {
        ComposeNavHost(
            navController, startDestination.b(), modifier,
            enterTransition = transitions.enter, exitTransition = transitions.exit,
            popEnterTransition = transitions.enter, popExitTransition = transitions.exit,
            builder = builder,
        )
    }
}

/** Adds destination; content gets the entry and the arguments read from it (c()). */
fun <A : a_2.a_3> NavGraphBuilder.composable(
    destination: a_2<A>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry, A) -> Unit,
) = composeComposable(destination.b(), destination.a()) { entry -> content(entry, destination.c(entry)) }

/** Adds destination shown as a dialog. */
fun <A : a_2.a_3> NavGraphBuilder.dialog(
    destination: a_2<A>,
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry, A) -> Unit,
) = composeDialog(destination.b(), destination.a(), dialogProperties = dialogProperties) { entry ->
    content(entry, destination.c(entry))
}

/** Navigates to the destination these arguments fill in (their route a()). */
fun NavController.navigateTo(args: a_2.a_3) = navigate(args.a())
