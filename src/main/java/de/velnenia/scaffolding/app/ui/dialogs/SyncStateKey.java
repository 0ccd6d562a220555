/*
 * Enumerates sync categories, each holding zero or more Permission values, and derives visibility
 * from them. STATUS_UPLOAD, DOCUMENT_UPLOAD and FILE_UPLOAD pass none. The others are visible only
 * when PermissionsKt.canAny accepts their array.
 */
package de.velnenia.scaffolding.app.ui.dialogs;

import de.velnenia.scaffolding.app.network.Permission;
import de.velnenia.scaffolding.app.network.PermissionsKt;

import org.jetbrains.annotations.NotNull;

public enum SyncStateKey {
    CUSTOMERS(Permission.adm_cust),
    SUPPLIERS(Permission.adm_suppliers),
    EMPLOYEES(Permission.adm_emp_view),
    RESOURCES(Permission.adm_res_view),
    QUOTATION_REQUESTS(Permission.tab_quotation_requests),
    PROJECTS(Permission.tab_projects),
    /**
     * All three permissions are handed together to canAny when visibility is checked.
     */
    WORKING_ORDERS(Permission.tab_day_overview, Permission.wo_show_all, Permission.wo_show_mine),
    FILES(Permission.media_cache_disk),
    HOURS(Permission.hours_view),
    STATUS_UPLOAD,
    DOCUMENT_UPLOAD,
    FILE_UPLOAD;

    @NotNull
    private final Permission[] permissions;

    /**
     * A varargs call with no arguments yields a zero-length array rather than null, so a length
     * check is enough to detect it.
     */
    SyncStateKey(Permission... permissions) {
        this.permissions = permissions;
    }

    // Keys without required permissions are always visible
    public final boolean isVisible() {
        // Short-circuiting means canAny is never called with an empty array.
        return permissions.length == 0 || PermissionsKt.canAny(permissions);
    }
}
