/*
 * Lists two constants: Server and Own.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail;

public enum ItemType {
    Server,
    Own,
}
