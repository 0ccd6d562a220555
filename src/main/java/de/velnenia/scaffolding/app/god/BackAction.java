/*
 * Two constants, Own and SuperOnBackPressed, with no fields or methods.
 */
package de.velnenia.scaffolding.app.god;

public enum BackAction {
    Own,
    SuperOnBackPressed
}
