/*
 * Bundles the Koin container, scope and optional parameters that instance factories receive.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstanceContext(
    val koin: Koin,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)
