/*
 * Looks up the UserSession through Koin whenever called, from the component's scope if it has one
 * or else the root scope; the class-level KoinInternalApi opt-in covers the scopeRegistry access.
 */
package app.repository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class ServiceInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserSession {
    override fun invoke(): UserSession {
        return (component as? KoinScopeComponent)?.scope.let { scope ->
            scope ?: component.getKoin().scopeRegistry.rootScope
        }.get(UserSession::class, qualifier, parameters)
    }
}
