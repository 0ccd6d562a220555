package app.measure2

import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView

// automatically shows the drop down of the AutoCompleteTextView once it is touched
internal object ShowDropDownOnTouchListener: View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the view this listener is attached to is cast, so it must be an
        // AutoCompleteTextView.
        if(event.action == MotionEvent.ACTION_DOWN){
            (v as AutoCompleteTextView).showDropDown()
        }

        return false // returns false so the touch event is not consumed by this listener
    }
}
