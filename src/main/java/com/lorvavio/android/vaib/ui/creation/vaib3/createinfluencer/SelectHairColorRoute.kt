package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

import com.obrovan.type_safe_args.annotation.a_2

/**
 * Navigation destination for the SelectHairColor screen.
 */
object SelectHairColorRoute : a_2<SelectHairColorRoute.Args> {
  /**
   * Arguments for the SelectHairColor destination.
   */
  public data object Args : a_2.a_3 {
    /**
     * Args holds no values, so the route it builds is just the destination name, the same string
     * b() returns. This is why the argument list is empty and c() returns the single Args object.
     */
    public override fun a(): String = SelectHairColorRoute.getRouteName()
  }

  /**
   * Returns the route for the SelectHairColor destination.
   */
  public override fun b(): String = "SelectHairColor"

  /**
   * Returns the route name for the SelectHairColor destination.
   */
  public fun getRouteName(): String = "SelectHairColor"

  /**
   * Returns the navigation arguments for the SelectHairColor destination.
   */
  public override fun a(): List<NamedNavArgument> = mutableListOf()

  /**
   * Creates an instance of [Args] from a
   * [androidx.navigation.NavBackStackEntry].
   *
   * @param [backStackEntry]  The navigation back stack entry for the SelectHairColor
   * destination.
   */
  public override fun c(backStackEntry: NavBackStackEntry): Args =
      Args
}
