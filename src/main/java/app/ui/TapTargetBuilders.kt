package app.ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView

/**
 * Adapts TapTarget sequences and views into plain callbacks, and builds cancelable tap targets
 * from resources. A sequence reports each step by target id and reports its end as a SizeAction.
 * The single-view listener sends every way of leaving a target to one tap callback.
 */
fun TapTargetSequence.withStepListener(onStep: (action: Action) -> Unit): TapTargetSequence = this.apply {
    listener(object : TapTargetSequence.Listener {
        override fun onSequenceFinish() {
            onStep(Action.SizeAction)
        }

        override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
            // Steps whose target is null are dropped without calling onStep.
            val id = lastTarget?.id() ?: return
            onStep(Action.Step(id))
        }

        // Cancelling a sequence sends nothing, so onStep never sees a cancel.
        override fun onSequenceCanceled(lastTarget: TapTarget?) {
            // do nothing
        }

    })
}

/**
 * Cancel and outer-circle clicks both go through onTargetClick, so onTapped fires for any of the
 * three.
 */
fun tapListener(onTapped: () -> Unit) = object : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView?) {
        super.onTargetClick(view)
        onTapped()
    }

    override fun onTargetCancel(view: TapTargetView?) {
        super.onTargetCancel(view)
        onTargetClick(view)
    }

    override fun onOuterCircleClick(view: TapTargetView?) {
        super.onOuterCircleClick(view)
        onTargetClick(view)
    }
}

/**
 * The title string and icon are resolved from the view's own context, and cancelable lets a tap
 * outside cancel the target.
 */
fun buildTapTarget(view: View, @DrawableRes icon: Int, @StringRes title: Int, id: Int): TapTarget =
        TapTarget.forView(view, view.context.getString(title))
                .id(id)
                .icon(getDrawable(icon, view.context))
                .cancelable(true)
