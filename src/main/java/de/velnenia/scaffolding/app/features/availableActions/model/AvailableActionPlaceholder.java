/*
 * Maps each placeholder constant to its string key, for example DOC_ID to documentId;
 * getPlaceholder returns that key.
 */
package de.velnenia.scaffolding.app.features.availableActions.model;

import org.jetbrains.annotations.NotNull;

// List of currently supported placeholders
public enum AvailableActionPlaceholder {
    SCHEMA_ID("schemaId"),
    DOC_ID("documentId");

    @NotNull
    private final String placeholder;

    AvailableActionPlaceholder(@NotNull final String placeholder) {
        this.placeholder = placeholder;
    }

    @NotNull
    public final String getPlaceholder() {
        return this.placeholder;
    }
}
