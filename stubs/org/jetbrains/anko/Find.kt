// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), view lookup by id: find throws when the
// view is missing, findOptional gives null. Written from this project's callers.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

inline fun <reified T : View> Activity.findOptional(id: Int): T? = findViewById<View>(id) as? T
