// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), RelativeLayoutLayoutParamsHelpers.kt:
// RelativeLayout rules as calls on RelativeLayout.LayoutParams. Written from this project's callers.
package org.jetbrains.anko

import android.view.View
import android.widget.RelativeLayout

private fun RelativeLayout.LayoutParams.ruleTo(verb: Int, view: View) {
    val id = view.id
    if (id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(verb, id)
}

fun RelativeLayout.LayoutParams.above(view: View) = ruleTo(RelativeLayout.ABOVE, view)
fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.below(view: View) = ruleTo(RelativeLayout.BELOW, view)
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.rightOf(view: View) = ruleTo(RelativeLayout.RIGHT_OF, view)
fun RelativeLayout.LayoutParams.rightOf(id: Int) = addRule(RelativeLayout.RIGHT_OF, id)
fun RelativeLayout.LayoutParams.alignLeft(view: View) = ruleTo(RelativeLayout.ALIGN_LEFT, view)
fun RelativeLayout.LayoutParams.alignTop(view: View) = ruleTo(RelativeLayout.ALIGN_TOP, view)
fun RelativeLayout.LayoutParams.sameTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)
fun RelativeLayout.LayoutParams.sameBottom(id: Int) = addRule(RelativeLayout.ALIGN_BOTTOM, id)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.centerHorizontally() = addRule(RelativeLayout.CENTER_HORIZONTAL)
fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)
