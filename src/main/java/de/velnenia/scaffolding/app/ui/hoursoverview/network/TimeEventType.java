/*
 * Four approval categories, each carrying a fixed lowercase string returned by getValue. Each
 * string matches its constant's name except for case.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.network;

import org.jetbrains.annotations.NotNull;

public enum TimeEventType {
    Approved("approved"),
    Unapproved("unapproved"),
    Mixed("mixed"),
    Both("both");

    @NotNull
    private final String value;

    TimeEventType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
