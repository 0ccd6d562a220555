/*
 * Three split-view states, where Unset is kept apart from Enabled and Disabled.
 */
package de.velnenia.scaffolding.app.prefs;

enum SplitViewSetting {
    Unset(),
    Enabled(),
    Disabled()
}
