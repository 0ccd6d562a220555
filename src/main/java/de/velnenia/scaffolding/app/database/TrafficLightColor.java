/*
 * Enum of traffic light colours whose toValue returns the strings 4, 2, 1 and 0 for RED, YELLOW,
 * GREEN and NONE.
 */
package de.velnenia.scaffolding.app.database;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum TrafficLightColor {
    RED,
    YELLOW,
    GREEN,
    NONE;

    @NotNull
    public final String toValue() {
        switch (this) {
            case RED:
                return "4";
            case YELLOW:
                return "2";
            case GREEN:
                return "1";
            case NONE:
                return "0";
        }

        // Not reached while each current constant has a case.
        throw new NoWhenBranchMatchedException();
    }
}
