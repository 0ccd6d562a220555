/*
 * Resolves an AvailableActionsRepository from Koin every time it is invoked, so it can serve as a
 * plain no-argument factory function.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AvailableActionsRepositoryInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> AvailableActionsRepository {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope;
     * nothing is cached between calls.
     */
    override fun invoke(): AvailableActionsRepository =
            ((component as? KoinScopeComponent)?.scope
                    ?: component.getKoin().scopeRegistry.rootScope)
                            .get(AvailableActionsRepository::class, qualifier, parameters)
}
