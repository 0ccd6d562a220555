/*
 * Each trip kind pairs a fixed uppercase code, returned by getTripType, with a label. asString
 * looks that label up from string resources on every call through NumbersExKt.string.
 */
package de.velnenia.scaffolding.app.ui.dialogs;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum VehicleTripType {
    Business("BUSINESS"),
    Private("PRIVATE");

    @NotNull
    private final String tripType;

    VehicleTripType(String tripType) {
        this.tripType = tripType;
    }

    @NotNull
    public final String asString() {
        int resId;
        switch (this) {
            case Private:
                resId = R.string.privateTrip;
                break;
            case Business:
                resId = R.string.businessTrip;
                break;
            // Reached only by a constant that has no case above, and it then throws rather than
            // returning a label.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return NumbersExKt.string(resId);
    }

    @NotNull
    public final String getTripType() {
        return tripType;
    }
}
