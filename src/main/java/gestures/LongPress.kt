package gestures

import android.view.View

/** Runs [action] on a long press of this view and consumes the press. */
fun View.onLongPress(action: () -> Unit) = setOnLongClickListener { action(); true }
