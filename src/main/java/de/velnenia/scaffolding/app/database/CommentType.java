package de.velnenia.scaffolding.app.database;

import org.jetbrains.annotations.NotNull;

/**
 * type holds the uppercase value, IMAGE or TEXT, kept apart from the enum name.
 */
public enum CommentType {
    /**
     * A comment with one or more images.
     */
    Image("IMAGE"),

    /**
     * A comment that's just text.
     */
    Text("TEXT");

    @NotNull
    private final String type;

    CommentType(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
