/*
 * Declares a public final class with no fields, constructors or methods.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices;

public final class DOSListUiKt {}
