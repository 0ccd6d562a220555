/*
 * Lists two constants: FINISH and DELETE.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder;

public enum UpdateAction {
    FINISH,
    DELETE,
}
