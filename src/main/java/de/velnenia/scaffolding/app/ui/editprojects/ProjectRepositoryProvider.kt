package de.velnenia.scaffolding.app.ui.editprojects

import component.CustomToastBinding
import component.ScopedComponent
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import marker.key.MarkerKey

/**
 * Resolves the repository lazily on each call, so the lookup happens only when invoked; qualifier
 * may be null to take the unqualified binding, and parameters are passed through unchanged.
 */
class ProjectRepositoryProvider(private val component: CustomToastBinding, private val qualifier: MarkerKey?, private val parameters: () -> Any) : Function0<ProjectRepository> {
    override fun invoke(): ProjectRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = this.component.let {
            if (it is ScopedComponent) it.scope else it.koin.scopeRegistry.rootScope
        }
        return scope.get(ProjectRepository::class, this.qualifier, this.parameters)
    }
}
