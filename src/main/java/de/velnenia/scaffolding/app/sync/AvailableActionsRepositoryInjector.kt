package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository

class AvailableActionsRepositoryInjector(
        private val component: ec.a_2,
        private val qualifier: mc.a_2?,
        private val parameters: (() -> Any)?) : () -> AvailableActionsRepository {
    /**
     * Prefers the component's own scope when it exposes one, otherwise falls back to the root
     * scope, then resolves with the given qualifier and parameters.
     */
    override fun invoke(): AvailableActionsRepository =
            ((component as? ec.b_2)?.scope
                    ?: component.koin.h().d())
                            .g(AvailableActionsRepository::class, qualifier, parameters)
}
