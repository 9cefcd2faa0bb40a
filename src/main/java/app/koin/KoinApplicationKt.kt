/*
 * Fetches the Application from a Koin scope, turning any lookup exception into a
 * KoinResolutionException that points to androidContext().
 */
package app.koin

import android.app.Application
import org.koin.core.scope.Scope as KoinScope

fun KoinScope.resolveApplication(): Application {
  return try {
    get(Application::class, null, null)
  } catch (e: Exception) {
    throw KoinResolutionException(
      "Can't resolve Application instance." +
              " Please use androidContext() function in your KoinApplication configuration."
    )
  }
}
