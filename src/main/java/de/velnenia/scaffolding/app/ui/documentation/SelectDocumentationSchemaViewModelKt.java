/*
 * Declares a public final class with no fields, constructors or methods.
 */
package de.velnenia.scaffolding.app.ui.documentation;

public final class SelectDocumentationSchemaViewModelKt {}
