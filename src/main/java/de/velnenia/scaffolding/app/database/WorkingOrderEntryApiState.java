/*
 * Enum of working order entry states, each carrying an int from 1 (recorded) to 5 (deleted), which
 * getConstant returns.
 */
package de.velnenia.scaffolding.app.database;

public enum WorkingOrderEntryApiState {

    recorded(1),

    preplanned(2),

    planned(3),

    finished(4),

    deleted(5);

    private final int constant;

    WorkingOrderEntryApiState(int constant) {
        this.constant = constant;
    }

    public final int getConstant() {
        return constant;
    }
}
