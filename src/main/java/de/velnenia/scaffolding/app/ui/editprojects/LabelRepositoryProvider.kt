package de.velnenia.scaffolding.app.ui.editprojects

import component.CustomToastBinding
import component.ScopedComponent
import de.velnenia.scaffolding.app.features.label.LabelRepository
import marker.key.MarkerKey

/**
 * Resolves the repository lazily on each call; qualifier may be null to take the unqualified
 * binding, and parameters are forwarded to the definition unchanged.
 */
class LabelRepositoryProvider(private val component: CustomToastBinding, private val qualifier: MarkerKey?, private val parameters: () -> Any) : Function0<LabelRepository> {
    override fun invoke(): LabelRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = this.component.let {
            if (it is ScopedComponent) it.scope else it.koin.scopeRegistry.rootScope
        }
        return scope.get(LabelRepository::class, this.qualifier, this.parameters)
    }
}
