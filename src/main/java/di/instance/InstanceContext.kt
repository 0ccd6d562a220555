package di.instance

import core.Koin
import parameter.ParametersHolder
import scope.Scope

/**
 * Holds what a factory needs to build one instance; parameters may be absent.
 */
class InstanceContext(
    val koin: Koin,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)
