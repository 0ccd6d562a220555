package app.core

import android.content.Context
import com.google.ar.sceneform.e_2

interface ArAttachable {
    /**
     * Implementers override this only if they need the parent node or the context.
     */
    fun onAttach(parent: e_2, context: Context) { /* default no-op */ }
}
