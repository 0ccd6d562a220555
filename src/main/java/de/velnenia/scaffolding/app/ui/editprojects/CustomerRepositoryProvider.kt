package de.velnenia.scaffolding.app.ui.editprojects

import component.CustomToastBinding
import component.ScopedComponent
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import marker.key.MarkerKey

/**
 * Resolves the repository lazily on each call, so the lookup happens only when invoked; qualifier
 * may be null to take the unqualified binding, and parameters are passed through unchanged.
 */
class CustomerRepositoryProvider(private val component: CustomToastBinding, private val qualifier: MarkerKey?, private val parameters: () -> Any) : Function0<CustomerRepository> {
    override fun invoke(): CustomerRepository {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val scope = this.component.let {
            if (it is ScopedComponent) it.scope else it.koin.scopeRegistry.rootScope
        }
        return scope.get(CustomerRepository::class, this.qualifier, this.parameters)
    }
}
