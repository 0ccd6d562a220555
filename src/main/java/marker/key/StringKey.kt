/*
 * Wraps a string as a marker key whose equality, hash and text form all come from that string
 * alone.
 */
package marker.key

class StringKey(override val value: String) : MarkerKey {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return value
    }

}
