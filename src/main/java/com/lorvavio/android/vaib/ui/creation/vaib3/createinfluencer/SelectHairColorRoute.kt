package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Navigation destination for the SelectHairColor screen.
 */
object SelectHairColorRoute : TypeSafeDestination<SelectHairColorRoute.Args> {
  /**
   * Arguments for the SelectHairColor destination.
   */
  public data object Args : TypeSafeDestination.RouteArgs {
    /**
     * Args holds no values, so the route it builds is just the destination name, the same string
     * routePattern() returns. This is why the argument list is empty and argsFrom() returns the single Args object.
     */
    public override fun route(): String = SelectHairColorRoute.getRouteName()
  }

  /**
   * Returns the route for the SelectHairColor destination.
   */
  public override fun routePattern(): String = "SelectHairColor"

  /**
   * Returns the route name for the SelectHairColor destination.
   */
  public fun getRouteName(): String = "SelectHairColor"

  /**
   * Returns the navigation arguments for the SelectHairColor destination.
   */
  public override fun arguments(): List<NamedNavArgument> = mutableListOf()

  /**
   * Creates an instance of [Args] from a
   * [androidx.navigation.NavBackStackEntry].
   *
   * @param [backStackEntry]  The navigation back stack entry for the SelectHairColor
   * destination.
   */
  public override fun argsFrom(backStackEntry: NavBackStackEntry): Args =
      Args
}
