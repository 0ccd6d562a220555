// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-design), built on the AndroidX/Material classes
// (com.google.android.material, androidx.coordinatorlayout) instead of the old support library:
// CoordinatorLayout/AppBarLayout DSL classes with their lparams, and builders of the Material views.
// Written from this project's callers.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.custom.ankoView

open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = CoordinatorLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

open class _AppBarLayout(ctx: Context) : AppBarLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: AppBarLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = AppBarLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit): CoordinatorLayout =
    ankoView({ ctx -> _CoordinatorLayout(ctx) }, 0, init)

inline fun ViewManager.appBarLayout(theme: Int = 0, init: _AppBarLayout.() -> Unit): AppBarLayout =
    ankoView({ ctx -> _AppBarLayout(ctx) }, theme, init)

/**
 * The init block runs on a plain TabLayout, so it offers no lparams helpers for the tabs'
 * children, unlike Anko, whose tabLayout passes its _TabLayout subclass.
 */
inline fun ViewManager.tabLayout(init: TabLayout.() -> Unit): TabLayout =
    ankoView({ ctx -> TabLayout(ctx) }, 0, init)

/**
 * This also passes a plain TextInputLayout, where Anko passes _TextInputLayout.
 */
inline fun ViewManager.textInputLayout(init: TextInputLayout.() -> Unit): TextInputLayout =
    ankoView({ ctx -> TextInputLayout(ctx) }, 0, init)

inline fun ViewManager.textInputEditText(init: TextInputEditText.() -> Unit): TextInputEditText =
    ankoView({ ctx -> TextInputEditText(ctx) }, 0, init)

inline fun ViewManager.floatingActionButton(init: FloatingActionButton.() -> Unit): FloatingActionButton =
    ankoView({ ctx -> FloatingActionButton(ctx) }, 0, init)
