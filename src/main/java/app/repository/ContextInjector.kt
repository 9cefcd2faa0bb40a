/*
 * Resolves a Context from Koin each time it is invoked, using the component's own scope when it is
 * a KoinScopeComponent and otherwise the root scope, with the stored qualifier and parameters
 * passed through.
 */
package app.repository

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

class ContextInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Context {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Context {
        return (component as? KoinScopeComponent)?.scope.let { scope ->
            scope ?: component.getKoin().scopeRegistry.rootScope
        }.get(Context::class, qualifier, parameters)
    }
}
