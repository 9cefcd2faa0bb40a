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
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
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

/** A NavHost whose destinations are the type-safe destinations (TypeSafeDestination): route routePattern(), arguments arguments(). */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: TypeSafeDestination<*>,
    modifier: Modifier = Modifier,
    transitions: NavTransitions? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    if (transitions == null) {
        ComposeNavHost(navController, startDestination.routePattern(), modifier, builder = builder)
    } else {
        ComposeNavHost(
            navController, startDestination.routePattern(), modifier,
            enterTransition = transitions.enter, exitTransition = transitions.exit,
            popEnterTransition = transitions.enter, popExitTransition = transitions.exit,
            builder = builder,
        )
    }
}

/** Adds destination; content gets the entry and the arguments read from it (argsFrom()). */
fun <A : TypeSafeDestination.RouteArgs> NavGraphBuilder.composable(
    destination: TypeSafeDestination<A>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry, A) -> Unit,
) = composeComposable(destination.routePattern(), destination.arguments()) { entry -> content(entry, destination.argsFrom(entry)) }

/** Adds destination shown as a dialog. */
fun <A : TypeSafeDestination.RouteArgs> NavGraphBuilder.dialog(
    destination: TypeSafeDestination<A>,
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry, A) -> Unit,
) = composeDialog(destination.routePattern(), destination.arguments(), dialogProperties = dialogProperties) { entry ->
    content(entry, destination.argsFrom(entry))
}

/** Navigates to the destination these arguments fill in (their route a()). */
fun NavController.navigateTo(args: TypeSafeDestination.RouteArgs) = navigate(args.route())
