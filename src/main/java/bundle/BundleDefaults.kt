package bundle

import android.os.Bundle

/** Default extras for a launch: an empty Bundle (written from its callers). */
object BundleDefaults {
    fun get(): Bundle = Bundle()
}
