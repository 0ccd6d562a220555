/*
 * Pairs each scaffold kind with a localized label and an integer API code.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import org.jetbrains.annotations.NotNull;

public enum ScaffoldType {
    /**
     * Labels are resolved once, when the enum class is initialized, and then stored; codes do not
     * follow declaration order (DAILY_WAGE is 2, SCAFFOLD is 1), so ordinal() is not the API code.
     */
    DAILY_WAGE(NumbersExKt.string(R.string.scaffoldTypeDailyWage), 2), SCAFFOLD(NumbersExKt.string(R.string.scaffoldTypeScaffold), 1);

    private final int apiType;
    @NotNull private final String localizedString;

    ScaffoldType(@NotNull final String localizedString, final int apiType) {
        this.localizedString = localizedString;
        this.apiType = apiType;
    }

    public final int getApiType() {
        return apiType;
    }

    @NotNull public final String getLocalizedString() {
        return localizedString;
    }
}
