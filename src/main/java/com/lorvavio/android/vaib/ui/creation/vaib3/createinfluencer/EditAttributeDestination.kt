package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.obrovan.type_safe_args.annotation.TypeSafeDestination
import navigation.composable

/**
 * The page editing one persona or plural attribute: attrKey is its backend value, index the entry
 * of a list attribute (-1 for a new one).
 */
object EditAttributeDestination : TypeSafeDestination<EditAttributeDestination.Args> {
    data class Args(val attrKey: String, val index: Int) : TypeSafeDestination.RouteArgs {
        override fun route(): String = "EditAttribute?attrKey=${Uri.encode(attrKey)}&index=$index"
    }

    val route: String get() = routePattern()

    override fun routePattern(): String = "EditAttribute?attrKey={attrKey}&index={index}"

    override fun arguments(): List<NamedNavArgument> = listOf(
        navArgument("attrKey") { type = NavType.StringType; defaultValue = "" },
        navArgument("index") { type = NavType.IntType; defaultValue = -1 },
    )

    override fun argsFrom(backStackEntry: NavBackStackEntry): Args = Args(
        backStackEntry.arguments?.getString("attrKey").orEmpty(),
        backStackEntry.arguments?.getInt("index", -1) ?: -1,
    )
}

/** Adds the attribute editing page to the graph. */
fun NavGraphBuilder.editAttributeDestination(
    content: @Composable AnimatedContentScope.(NavBackStackEntry, EditAttributeDestination.Args) -> Unit,
) = composable(EditAttributeDestination, content)
