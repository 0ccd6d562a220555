/*
 * Enumerates three attendance states, each paired with a string value identical to its constant
 * name and read through getApiValue.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model;

import org.jetbrains.annotations.NotNull;

public enum AttendanceState {
    UNKNOWN("UNKNOWN"),
    PRESENT("PRESENT"),
    ABSENT("ABSENT");

    @NotNull
    private final String apiValue;

    AttendanceState(@NotNull final String apiValue) {
        this.apiValue = apiValue;
    }

    @NotNull
    public final String getApiValue() {
        return this.apiValue;
    }
}
