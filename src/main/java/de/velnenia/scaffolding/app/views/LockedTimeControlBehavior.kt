/*
 * Pins a bottom sheet to snack bars so it rises with them while refusing every touch, so drag
 * gestures never move or expand the sheet.
 */
package de.velnenia.scaffolding.app.views

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * Bottom sheet behavior that keeps its child above a shown snack bar and ignores all touch events.
 */
class LockedTimeControlBehavior<V : View> : BottomSheetBehavior<V>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // Moves the child up by whatever part of the snack bar is on screen: a 48 px bar at
        // translationY 0 gives -48, at 20 gives -28, and any translationY of 48 or more is capped
        // at 0 so the child never moves down.
        child.translationY = minOf(0.0f, dependency.translationY - dependency.height)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false
}
