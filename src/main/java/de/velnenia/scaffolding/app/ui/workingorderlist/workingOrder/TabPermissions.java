/*
 * Maps each working-order list tab to its drawer menu id, its tab title and its toolbar title
 * resources, and finds the tab's position in WorkingOrderListActivity.permissions. The drawer and
 * tab-title switches have a case for each of the six constants and throw
 * NoWhenBranchMatchedException after the switch. The toolbar switch instead falls back to one
 * shared title.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity;

import kotlin.NoWhenBranchMatchedException;

public enum TabPermissions {
    day_overview,
    mine,
    all,
    internalProjects,
    quotation_request,
    externalProjects;

    public final int toDrawerViewId() {
        switch (this) {
            case day_overview:
                return R.id.dayOverview;
            case mine:
                return R.id.nav_myWorkingOrders;
            case all:
                return R.id.allWorkingOrders;
            case internalProjects:
                return R.id.internalWorkingOrders;
            case quotation_request:
                return R.id.quotationRequests;
            case externalProjects:
                return R.id.activeProjects;
        }
        // Reached only by a constant that has no case above, so any new constant needs a branch
        // here.
        throw new NoWhenBranchMatchedException();
    }

    public final int toPositionByPermissions() {
        // The result follows the current order of the shared WorkingOrderListActivity.permissions
        // collection, so reordering that collection moves each tab's position.
        return WorkingOrderListActivity.permissions.indexOf(this);
    }

    public final int toTabLayoutTitleRes() {
        switch (this) {
            case day_overview:
                return R.string.dayOverview;
            case mine:
                return R.string.myWorkingOrders;
            case all:
                return R.string.filterAll;
            case internalProjects:
                return R.string.internalWork;
            case quotation_request:
                return R.string.quotationRequests;
            case externalProjects:
                return R.string.projects;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final int toToolbarTitleRes() {
        switch (this) {
            case quotation_request:
                return R.string.quotationRequests;
            case externalProjects:
                return R.string.projects;
            // day_overview, mine, all and internalProjects share the orders title here, and so
            // would any constant added later.
            default:
                return R.string.orders;
        }
    }
}
