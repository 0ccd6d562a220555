/*
 * Wraps a Koin lookup of LabelRepository in a () -> Any function, looked up on each invoke rather
 * than at construction.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.features.label.LabelRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class LabelRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any {

        // KoinScopeComponent instances supply their own scope; anything else uses the root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Any resolution failure propagates unchanged.
        return scope.get(LabelRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
