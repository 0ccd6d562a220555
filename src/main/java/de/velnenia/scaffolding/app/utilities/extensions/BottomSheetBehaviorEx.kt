package de.velnenia.scaffolding.app.utilities.extensions

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** An expanded sheet collapses; a sheet in any other state expands. */
fun BottomSheetBehavior<*>.toggleState() {
    state = if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
    else BottomSheetBehavior.STATE_EXPANDED
}

/** Sets the sheet's callback from the two lambdas; a missing one does nothing. */
fun BottomSheetBehavior<*>.setBottomSheetCallback(
    onStateChanged: (bottomSheet: android.view.View, newState: Int) -> Unit = { _, _ -> },
    onSlide: (bottomSheet: android.view.View, slideOffset: Float) -> Unit = { _, _ -> }
) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: android.view.View, newState: Int) = onStateChanged(bottomSheet, newState)
        override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) = onSlide(bottomSheet, slideOffset)
    })
}
