/*
 * Declares the SelectEthnicity destination, which takes no arguments. The route and the route
 * pattern are the same fixed string, and arguments() returns an empty list. argsFrom ignores the
 * back stack entry and returns the single SelectEthnicityArgs object.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Route: SelectEthnicity
 */
object SelectEthnicityDestination : TypeSafeDestination<SelectEthnicityDestination.SelectEthnicityArgs> {
  val route: String
     get() = "SelectEthnicity"

   override fun routePattern(): String = "SelectEthnicity"
   
   override fun arguments(): List<NamedNavArgument> = arrayListOf<NamedNavArgument>().apply {
       
   }

   override fun argsFrom(backStackEntry: NavBackStackEntry): SelectEthnicityArgs =
       SelectEthnicityArgs
   object SelectEthnicityArgs : TypeSafeDestination.RouteArgs {
     override fun route(): String = SelectEthnicityDestination.route

     override fun equals(other: Any?): Boolean {
        if (this === other) {
           return true
        }
        if (other !is SelectEthnicityArgs) {
           return false
        }
        return true
     }

     /**
      * equals holds for any SelectEthnicityArgs, so the hash is a fixed constant that stays
      * consistent with it.
      */
     override fun hashCode(): Int = 300252909

     override fun toString(): String = "Args"
   }
}
