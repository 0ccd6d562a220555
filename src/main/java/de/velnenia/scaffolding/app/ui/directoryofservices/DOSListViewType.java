/*
 * Three list modes. Both MultiSelect modes are selectable and only ViewOnly is syncable, so no
 * mode is both selectable and syncable.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices;

import kotlin.NoWhenBranchMatchedException;

public enum DOSListViewType {
    ViewOnly,
    MultiSelectPredefined,
    MultiSelectManual;

    public final boolean isSelectable() {
        switch (this) {
            case MultiSelectManual:
            case MultiSelectPredefined:
                return true;
            case ViewOnly:
                return false;
            // Reached only by a constant without a case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isSyncable() {
        return this == ViewOnly;
    }
}
