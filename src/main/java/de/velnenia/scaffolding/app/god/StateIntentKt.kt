/*
 * Chainable builders that write option flags into a string-keyed map under MainActivity's key
 * constants. Each one changes the receiver in place and returns it, so calls can be chained. The
 * theme helpers all write the same CustomTheme key, so when several are chained the last one wins.
 */
@file:JvmName("StateIntentKt")

package de.velnenia.scaffolding.app.god

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import de.velnenia.scaffolding.R

fun MutableMap<String, Any>.withSyncListener(): MutableMap<String, Any> {
    this[MainActivity.UseSyncListener] = true
    return this
}

fun MutableMap<String, Any>.withNfcListener(): MutableMap<String, Any> {
    this[MainActivity.UseNfcListener] = true
    return this
}

fun MutableMap<String, Any>.withTheme(@StyleRes theme: Int): MutableMap<String, Any> {
    this[MainActivity.CustomTheme] = theme
    return this
}

/**
 * This is only a theme shortcut, so it overwrites any theme set earlier in the chain.
 */
fun MutableMap<String, Any>.withoutActionBar(): MutableMap<String, Any> = withTheme(R.style.AppCompatThemeNoActionBarDarkStatusbar)

fun MutableMap<String, Any>.withCustomActionBar(): MutableMap<String, Any> {
    this[MainActivity.UseCustomActionBar] = true
    return this
}

/**
 * true picks the theme with an action bar, and the default false picks the one without.
 */
fun MutableMap<String, Any>.withActionMode(actionMode: Boolean = false): MutableMap<String, Any> =
    withTheme(
        if (actionMode) R.style.AppThemeActionBarWithActionMode else R.style.AppThemeNoActionBarWithActionMode
    )

fun MutableMap<String, Any>.withOrientation(orientation: Int): MutableMap<String, Any> {
    this[MainActivity.CustomScreenOrientation] = orientation
    return this
}

fun MutableMap<String, Any>.withoutUpButton(): MutableMap<String, Any> {
    this[MainActivity.HideUpButton] = true
    return this
}

fun MutableMap<String, Any>.withUpButton(@DrawableRes upButtonIcon: Int): MutableMap<String, Any> {
    this[MainActivity.UpButtonResource] = upButtonIcon
    return this
}
