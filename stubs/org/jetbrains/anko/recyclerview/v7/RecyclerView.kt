// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-recyclerview-v7), built on
// androidx.recyclerview.widget.RecyclerView instead of the old support library. Written from this
// project's callers.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView

/**
 * Init gets plain RecyclerView, not Anko's _RecyclerView.
 */
inline fun ViewManager.recyclerView(init: RecyclerView.() -> Unit): RecyclerView =
    ankoView({ ctx -> RecyclerView(ctx) }, 0, init)
