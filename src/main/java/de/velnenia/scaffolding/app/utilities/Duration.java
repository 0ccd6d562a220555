/*
 * Lists three constants: Short, Long and Indefinite.
 */
package de.velnenia.scaffolding.app.utilities;

public enum Duration {
    Short,
    Long,
    Indefinite,
}
