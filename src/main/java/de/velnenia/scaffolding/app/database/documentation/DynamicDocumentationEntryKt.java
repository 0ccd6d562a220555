/*
 * Holds two shared integer constants, an indent width and a formula input type.
 */
package de.velnenia.scaffolding.app.database.documentation;

public final class DynamicDocumentationEntryKt {

    public static final int INDENT = 24;

    public static final int formulaInputType = 12291;
}
