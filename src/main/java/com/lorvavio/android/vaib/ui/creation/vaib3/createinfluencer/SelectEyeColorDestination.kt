/*
 * Declares the argument-free SelectEyeColor destination. route and routePattern both return the
 * same fixed string, and arguments() is empty. Every back stack entry maps to the one
 * SelectEyeColorArgs object.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.TypeSafeDestination

/**
 * Route: SelectEyeColor
 */
object SelectEyeColorDestination : TypeSafeDestination<SelectEyeColorDestination.SelectEyeColorArgs> {
  val route: String
     get() = "SelectEyeColor"

   override fun routePattern(): String = "SelectEyeColor"
   
   override fun arguments(): List<NamedNavArgument> = arrayListOf<NamedNavArgument>().apply {
       
   }

   override fun argsFrom(backStackEntry: NavBackStackEntry): SelectEyeColorArgs =
       SelectEyeColorArgs
   object SelectEyeColorArgs : TypeSafeDestination.RouteArgs {
     override fun route(): String = SelectEyeColorDestination.route

     override fun equals(other: Any?): Boolean {
        if (this === other) {
           return true
        }
        if (other !is SelectEyeColorArgs) {
           return false
        }
        return true
     }

     /**
      * Every SelectEyeColorArgs is equal to every other, so a constant hash keeps equals and
      * hashCode consistent.
      */
     override fun hashCode(): Int = 2123967262

     override fun toString(): String = "Args"
   }
}
