// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-sdk25), Listeners.kt: click listener as a lambda.
// Written from this project's callers.
package org.jetbrains.anko

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}
