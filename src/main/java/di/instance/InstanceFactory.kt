package di.instance

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.emptyParametersHolder

/**
 * Builds instances of one bean definition; subclasses decide when get builds a new one.
 */
abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {

    abstract fun get(context: InstanceContext): T

    /**
     * Runs the definition in the context's scope with its parameters (none when absent).
     */
    open fun create(context: InstanceContext): T =
        beanDefinition.definition(context.scope, context.parameters ?: emptyParametersHolder())
}
