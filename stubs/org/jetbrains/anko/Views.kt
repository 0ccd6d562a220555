// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-sdk25 Views.kt and anko-commons CustomViews.kt):
// builders of platform views inside a ViewManager (a layout or an AnkoContext). Each makes the view,
// runs its init block and adds it to the parent. Written from this project's callers.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

// Layouts

inline fun ViewManager.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

fun ViewManager.verticalLayout(theme: Int = 0): LinearLayout = verticalLayout(theme) {}

inline fun Context.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx) }, 0, init)

inline fun Context.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx) }, 0, init)

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView({ ctx -> _RelativeLayout(ctx) }, 0, init)

inline fun Context.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView({ ctx -> _RelativeLayout(ctx) }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout =
    ankoView({ ctx -> _FrameLayout(ctx) }, 0, init)

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView =
    ankoView({ ctx -> _ScrollView(ctx) }, 0, init)

inline fun Context.scrollView(init: _ScrollView.() -> Unit): ScrollView =
    ankoView({ ctx -> _ScrollView(ctx) }, 0, init)

inline fun ViewManager.radioGroup(init: RadioGroup.() -> Unit): RadioGroup =
    ankoView({ ctx -> RadioGroup(ctx) }, 0, init)

/** Inflated with the receiver as parent when it is a layout, so the layout's own layout_* attributes apply. */
inline fun <T : View> ViewManager.include(layoutId: Int, init: T.() -> Unit): T {
    // Anko 0.10 inflates here with a null root, so there the root of the included file loses its
    // layout_* attributes; this stub keeps them when the receiver is a ViewGroup.
    @Suppress("UNCHECKED_CAST")
    return ankoView({ ctx -> ctx.layoutInflater.inflate(layoutId, this as? ViewGroup, false) as T }, 0, init)
}

// Views

inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ ctx -> View(ctx) }, 0, init)

fun ViewManager.view(): View = view {}

fun ViewManager.space(): Space = ankoView({ ctx -> Space(ctx) }, 0) {}

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ ctx -> TextView(ctx) }, 0, init)

fun ViewManager.textView(text: CharSequence?): TextView = ankoView({ ctx -> TextView(ctx) }, 0) { setText(text) }

inline fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ ctx -> Button(ctx) }, 0, init)

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ctx -> ImageView(ctx) }, 0, init)

fun ViewManager.imageView(imageResource: Int): ImageView =
    ankoView({ ctx -> ImageView(ctx) }, 0) { setImageResource(imageResource) }

inline fun ViewManager.checkBox(init: CheckBox.() -> Unit): CheckBox = ankoView({ ctx -> CheckBox(ctx) }, 0, init)

/** A check box built in the themed context of [theme]. */
inline fun ViewManager.checkBox(theme: Int, init: CheckBox.() -> Unit): CheckBox =
    ankoView({ ctx -> CheckBox(ctx) }, theme, init)

inline fun ViewManager.progressBar(init: ProgressBar.() -> Unit): ProgressBar =
    ankoView({ ctx -> ProgressBar(ctx) }, 0, init)

inline fun ViewManager.horizontalProgressBar(init: ProgressBar.() -> Unit): ProgressBar =
    ankoView({ ctx -> ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal) }, 0, init)

inline fun ViewManager.spinner(init: Spinner.() -> Unit): Spinner = ankoView({ ctx -> Spinner(ctx) }, 0, init)

inline fun ViewManager.numberPicker(init: NumberPicker.() -> Unit): NumberPicker =
    ankoView({ ctx -> NumberPicker(ctx) }, 0, init)

inline fun ViewManager.expandableListView(init: ExpandableListView.() -> Unit): ExpandableListView =
    ankoView({ ctx -> ExpandableListView(ctx) }, 0, init)
