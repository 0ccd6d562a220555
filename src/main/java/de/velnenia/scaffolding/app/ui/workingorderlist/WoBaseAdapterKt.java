/*
 * Declares a public final class with no members.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist;

public final class WoBaseAdapterKt {}
