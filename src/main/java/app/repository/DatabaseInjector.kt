/*
 * Supplies the VaibDatabase from Koin on each call, looking it up per invocation rather than
 * holding an instance.
 */
package app.repository

import com.lorvavio.android.vaib.db.VaibDatabase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinScopeComponent

class DatabaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> VaibDatabase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VaibDatabase {
        // The safe cast yields null for a plain KoinComponent, so let substitutes the root scope;
        // qualifier and parameters go to get unchanged.
        return (component as? KoinScopeComponent)?.scope.let { scope ->
            scope ?: component.getKoin().scopeRegistry.rootScope
        }.get(VaibDatabase::class, qualifier, parameters)
    }
}
