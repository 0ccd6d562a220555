/*
 * Bundles an app bar, its toolbar and its tab layout into one data value.
 */
package de.velnenia.scaffolding.app.utilities.view

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

data class AppToolbarTabs(
        val appbar: AppBarLayout,
        val toolbar: Toolbar,
        val tabLayout: TabLayout
)
