/*
 * Enum of fifteen state kinds with no values; declaration order sets each ordinal.
 */
package de.velnenia.scaffolding.app.database;

public enum StateType {
    EDIT,
    MATCH,
    LIGHT,
    TEXT,
    EMERGENCY,
    BATTERY,
    NONE,
    AUTH,
    AUTHSTART,
    AUTHEND,
    EMERGENCYRESOLVE,
    UNKNOWN,
    REPORT,
    APPROVE,
    UNMATCH
}
