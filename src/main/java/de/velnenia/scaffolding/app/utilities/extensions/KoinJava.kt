/*
 * Gives Java callers a lazily resolved Koin dependency: inject returns a Lazy that, on first
 * access under a synchronized lock, fetches T from the given scope by class, optional qualifier
 * and parameters.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Lazy Koin injection for callers written in Java.
 */
object KoinJava {

    /**
     * JvmOverloads produces Java overloads that omit the qualifier and parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> inject(
        clazz: Class<*>,
        scope: Scope,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
    ) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<T>(clazz.kotlin, qualifier, parameters)
    }
}
