/*
 * Attaches a TapTargetSequence listener that runs the given action only on finish.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

/**
 * Called when the sequence finishes
 */
fun TapTargetSequence.onSequenceFinished(action: () -> Unit) =
    this.listener(object : TapTargetSequence.Listener {
        // Cancelling the sequence does not run the action.
        override fun onSequenceCanceled(lastTarget: TapTarget?) {}
        override fun onSequenceFinish() {action.invoke()}
        // Individual steps are ignored.
        override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}
    })
