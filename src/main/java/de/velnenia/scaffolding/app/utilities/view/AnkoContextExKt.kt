/*
 * Extensions on an Anko context that set the owning activity's action bar title or subtitle.
 */
package de.velnenia.scaffolding.app.utilities.view

import androidx.appcompat.app.AppCompatActivity
import org.jetbrains.anko.AnkoContext

inline fun <T: AppCompatActivity> AnkoContext<T>.setToolbarSubtitle(
        s: String
) {
    // Requires the activity to have a support action bar; otherwise !! throws.
    owner.supportActionBar!!.subtitle = s
}

inline fun <T: AppCompatActivity> AnkoContext<T>.setToolbarTitle(
        titleRes:Int
) {
    owner.supportActionBar!!.setTitle(titleRes)
}

inline fun <T: AppCompatActivity> AnkoContext<T>.setToolbarTitle(
        s:String
) {
    owner.supportActionBar!!.title = s
}
