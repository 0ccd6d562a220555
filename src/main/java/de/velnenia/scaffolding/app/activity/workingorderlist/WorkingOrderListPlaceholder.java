/*
 * Empty final class in the working-order list package with no members.
 */
package de.velnenia.scaffolding.app.activity.workingorderlist;

public final class WorkingOrderListPlaceholder {
}
