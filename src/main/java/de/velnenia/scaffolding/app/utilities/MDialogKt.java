/*
 * Declares a public final class with no members.
 */
package de.velnenia.scaffolding.app.utilities;

public final class MDialogKt {}
