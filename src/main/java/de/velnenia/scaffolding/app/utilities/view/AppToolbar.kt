/*
 * Bundles an app bar, its toolbar and an optional state bar binding into one value.
 */
package de.velnenia.scaffolding.app.utilities.view

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import de.velnenia.scaffolding.databinding.StateBarBinding

data class AppToolbar(
        val appbar: AppBarLayout,
        val toolbar: Toolbar,
        val binding: StateBarBinding?
)
