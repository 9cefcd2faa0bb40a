package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.obrovan.type_safe_args.annotation.a_2

/**
 * Route: SelectEyeColor
 */
object SelectEyeColorDestination : a_2<SelectEyeColorDestination.SelectEyeColorArgs> {
  val route: String
     get() = "SelectEyeColor"

   /**
    * This returns the same string as route, so the two must change together.
    */
   override fun b(): String = "SelectEyeColor"
   
   /**
    * The destination has no navigation arguments.
    */
   override fun a(): List<NamedNavArgument> = arrayListOf<NamedNavArgument>().apply {
       
   }

   /**
    * Args has no fields, so the back stack entry is not read.
    */
   override fun c(backStackEntry: NavBackStackEntry): SelectEyeColorArgs =
       SelectEyeColorArgs
   object SelectEyeColorArgs : a_2.a_3 {
     override fun a(): String = SelectEyeColorDestination.route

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
      * Every SelectEyeColorArgs is equal to every other, so a fixed hash keeps hashCode consistent
      * with equals.
      */
     override fun hashCode(): Int = 2123967262

     override fun toString(): String = "Args"
   }
}
