/*
 * Each call makes a new empty Bundle, so one caller's extras never reach another caller.
 */
package bundle

import android.os.Bundle

/** Default extras for a launch: an empty Bundle. */
object BundleDefaults {
    fun get(): Bundle = Bundle()
}
