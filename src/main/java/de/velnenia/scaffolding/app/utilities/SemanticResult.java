/*
 * Lists two constants: Success and Failure.
 */
package de.velnenia.scaffolding.app.utilities;

public enum SemanticResult {
    Success,
    Failure;
}
