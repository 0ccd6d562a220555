/*
 * Supplies a LabelRepository from Koin when invoked, searching the component's scope or the root
 * scope and passing along the stored qualifier and parameter definition.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import de.velnenia.scaffolding.app.features.label.LabelRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LabelRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition) : Function0<LabelRepository> {
    /**
     * Opt-in is required for reading scopeRegistry, an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LabelRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = this.component.let {
            if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope
        }
        // This provider keeps no reference to the result, so each invoke resolves again.
        return scope.get(LabelRepository::class, this.qualifier, this.parameters)
    }
}
