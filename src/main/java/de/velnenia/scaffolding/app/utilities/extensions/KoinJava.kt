package de.velnenia.scaffolding.app.utilities.extensions

import kotlin.LazyThreadSafetyMode
import lc.a_2
import marker.key.Qualifier
import oc.Scope
import oc.a

/**
 * Lazy Koin injection for callers written in Java.
 */
object KoinJava {

    /**
     * JvmStatic and JvmOverloads let Java call inject without the optional qualifier and
     * parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> inject(
        clazz: Class<*>,
        scope: Scope,
        qualifier: Qualifier? = null,
        parameters: (() -> a_2)? = null
    ) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.a<T>(clazz, qualifier, parameters)
    }
}
