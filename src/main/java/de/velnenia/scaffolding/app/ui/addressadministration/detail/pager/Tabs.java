/*
 * Lists the five tabs of the address detail pager and turns each into its title text. toTabTitle
 * picks a string resource id for the constant and resolves it through NumbersExKt.string, so each
 * title follows the current string resources.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum Tabs {
    Customer,
    Contacts,
    DynamicDocumentation,
    Projects,
    Files;

    @NotNull
    public final String toTabTitle() {
        int resId;
        switch (this) {
            case Customer:
                resId = R.string.customer;
                break;
            case Contacts:
                resId = R.string.contactPersons;
                break;
            case DynamicDocumentation:
                resId = R.string.documentation;
                break;
            case Projects:
                // The Projects tab uses the active projects string, not a plain projects label.
                resId = R.string.activeProjects;
                break;
            case Files:
                resId = R.string.files;
                break;
            // This branch cannot be reached while every constant has a case. A new constant
            // without a case would throw NoWhenBranchMatchedException when its title is requested.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return NumbersExKt.string(resId);
    }
}
