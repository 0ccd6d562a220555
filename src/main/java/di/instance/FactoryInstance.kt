/*
 * Builds a new instance on every get by delegating to create, caching nothing.
 */
package di.instance

import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    override fun get(context: InstanceContext): T {
        return create(context)
    }
}
