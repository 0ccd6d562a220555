/*
 * An optional hook run when attached under a Sceneform node; by default it does nothing.
 */
package app.core

import android.content.Context
import com.google.ar.sceneform.Node

interface ArAttachable {
    fun onAttach(parent: Node, context: Context) { /* default no-op */ }
}
