/*
 * Lists three constants, with None as one of the choices.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist;

public enum SortWorkingOrders {
    SortFutureOrdersAtTop,
    InternalWorkingOrders,
    None,
}
