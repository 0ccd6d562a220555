package de.velnenia.scaffolding.app.utilities.view

import android.view.ViewManager
import androidx.appcompat.widget.AppCompatTextView
import org.jetbrains.anko.custom.ankoView

/**
 * Text views in the sizes of the app's type scale (in sp): headline 24, title 20, subheading 16,
 * body 14, caption 12. Title and subheading use Roboto medium.
 */
inline fun ViewManager.styledText(sizeSp: Float, color: Color, medium: Boolean, init: AppCompatTextView.() -> Unit): AppCompatTextView =
    ankoView({ AppCompatTextView(it) }, theme = 0) {
        textSize = sizeSp
        applyColor(color)
        if (medium) robotoMedium()
        init()
    }

inline fun ViewManager.textHeadline(color: Color = Color.Primary, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView =
    styledText(24f, color, false, init)

inline fun ViewManager.textTitle(color: Color = Color.Primary, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView =
    styledText(20f, color, true, init)

inline fun ViewManager.textSubheading(color: Color = Color.Primary, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView =
    styledText(16f, color, true, init)

inline fun ViewManager.bodyRegular(color: Color = Color.Primary, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView =
    styledText(14f, color, false, init)

inline fun ViewManager.caption(color: Color = Color.Secondary, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView =
    styledText(12f, color, false, init)
