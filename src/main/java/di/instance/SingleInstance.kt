/*
 * Keeps one instance per factory: the first get creates it under a lock on this factory, and later
 * calls return the stored value.
 */
package di.instance

import org.koin.core.definition.BeanDefinition
import org.koin.mp.KoinPlatformTools

class SingleInstance<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    private var instance: T? = null

    /**
     * Non-null view of instance; reading it before a value has been stored throws
     * IllegalStateException through error.
     */
    private var value: T
        get() = instance ?: error("Single instance created couldn't return value")
        private set(value) {
            instance = value
        }

    /**
     * Once a value exists, this returns it, so only the first call reaches super.create.
     */
    override fun create(context: InstanceContext): T {
        return if (instance == null) super.create(context) else value
    }

    override fun get(context: InstanceContext): T {
        // the instance is created only once, under a lock on this factory
        KoinPlatformTools.synchronized(this) {
            if (!isCreated(context)) {
                value = create(context)
            }
        }

        // Read outside the lock; it is set because the block above stored a value if none existed
        // yet.
        return value
    }

    fun isCreated(context: InstanceContext?): Boolean {
        return instance != null
    }
}
