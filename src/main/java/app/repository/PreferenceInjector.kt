/*
 * Resolves ApiService from Koin at each invocation, taking the component's scope when it is a
 * KoinScopeComponent and the Koin root scope otherwise; the stored qualifier and parameter factory
 * go to the lookup.
 */
package app.repository

import api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

class PreferenceInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApiService {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ApiService {
        return (component as? KoinScopeComponent)?.scope.let { scope ->
            scope ?: component.getKoin().scopeRegistry.rootScope
        }.get(ApiService::class, qualifier, parameters)
    }
}
