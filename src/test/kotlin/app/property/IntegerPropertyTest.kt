/*
 * Checks that calling set on an anonymous IntegerProperty, whose setValue override writes slot 0
 * of an IntArray, reaches that override, so get then reads 7.
 */
package app.property

import org.junit.Assert.assertEquals
import org.junit.Test

class IntegerPropertyTest {

    @Test
    fun setWritesTheValue() {
        val box = intArrayOf(0)
        val prop = object : IntegerProperty<IntArray>("first") {
            override fun get(o: IntArray): Int = o[0]
            override fun setValue(o: IntArray, value: Int) { o[0] = value }
        }
        prop.set(box, 7)
        assertEquals(7, prop.get(box))
    }
}
