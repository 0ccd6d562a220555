/*
 * Finds the activity's content view by the platform's android.R.id.content id.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.content(): View {
    return findViewById(android.R.id.content)
}
