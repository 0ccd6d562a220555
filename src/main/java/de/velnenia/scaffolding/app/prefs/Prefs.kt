package de.velnenia.scaffolding.app.prefs

import android.content.Context
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.hasGpsHardware
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.putBoolean
import de.velnenia.scaffolding.app.utilities.extensions.putInt

fun setGpsPreferenceInPrefs(enabled: Boolean) {
    VeroApp.prefs.putBoolean("Gps", enabled)
}

/**
 * GPS counts as enabled only when the device has the hardware; otherwise the stored flag defaults
 * to true.
 */
fun isGpsEnabledInPrefs(context: Context): Boolean {
    return context.hasGpsHardware() &&
            VeroApp.prefs.getBoolean("Gps", true)
}

fun enableSplitViewInPrefs(enabled: Boolean) {
    val setting = if (enabled) {
        SplitViewSetting.Enabled
    } else {
        SplitViewSetting.Disabled
    }
    // Stored as the enum ordinal, so reordering SplitViewSetting changes the meaning of saved
    // values.
    VeroApp.prefs.putInt("SplitView", setting.ordinal)
}

fun isSplitViewEnabledInPrefs(context: Context): Boolean =
    when (SplitViewSetting.values().get(
        VeroApp.prefs.getInt("SplitView", SplitViewSetting.Unset.ordinal)
    )) {
        SplitViewSetting.Enabled    -> true
        SplitViewSetting.Disabled   -> false
        // With no explicit choice, split view follows the device type: on for tablets, off
        // otherwise.
        SplitViewSetting.Unset      -> context.isTablet()
    }

/**
 * True when any preference covered by contentPref is already in the list.
 */
fun List<WorkingOrderContent>.containsPref(contentPref: WorkingOrderContent): Boolean =
    contentPref.coveredBySet().any { it in this }
