/*
 * Enum with two states, SHOW and HIDE, carrying the int constants 0 and 1.
 */
package de.velnenia.scaffolding.app.database;

public enum PERSIST_STATE {
    SHOW(0),
    HIDE(1);

    private final int constant;

    PERSIST_STATE(int constant) {
        this.constant = constant;
    }

    public final int getConstant() {
        return constant;
    }
}
