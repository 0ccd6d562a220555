/*
 * Creates a CoroutineContentObserver tied to this fragment that runs the given suspending
 * callback.
 */
@file:JvmName("ContentObserver_Kt")

package de.velnenia.scaffolding.app.utilities

import androidx.fragment.app.Fragment

fun Fragment.coroutineObserver(callback: suspend () -> Unit): CoroutineContentObserver = CoroutineContentObserver(this, callback)
