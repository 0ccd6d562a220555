/*
 * Keys a marker by a Kotlin class, storing the nameOf string once at construction; equality and
 * hash use only that string.
 */
package marker.key

import app.reflect.nameOf
import kotlin.reflect.KClass

class TypeKey(private val type: KClass<*>) : MarkerKey {
    private val key: String = type.nameOf()
    override val value: String
        get() = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps a StringKey with the same value unequal to a TypeKey.
        if (javaClass != other?.javaClass) return false

        other as TypeKey

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "q:'$value'"
    }

}
