// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-appcompat-v7), built on androidx.appcompat instead
// of the old support library: a tinted (AppCompat) radio button. Written from this project's callers.
package org.jetbrains.anko.appcompat.v7

import android.view.ViewManager
import androidx.appcompat.widget.AppCompatRadioButton
import org.jetbrains.anko.custom.ankoView

/** A tinted radio button built in the themed context of [theme]. */
inline fun ViewManager.tintedRadioButton(theme: Int, init: AppCompatRadioButton.() -> Unit): AppCompatRadioButton =
    ankoView({ ctx -> AppCompatRadioButton(ctx) }, theme, init)
