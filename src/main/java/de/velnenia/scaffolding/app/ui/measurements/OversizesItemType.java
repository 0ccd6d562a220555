/*
 * Three constants each carry a short String, stored unchanged by the constructor and returned by
 * getApiValue.
 */
package de.velnenia.scaffolding.app.ui.measurements;

import org.jetbrains.annotations.NotNull;

public enum OversizesItemType {
    Position("POS"),
    TitleHead("TH"),
    TitleSum("TS");

    private final @NotNull String apiValue;

    OversizesItemType(String apiValue) {
        this.apiValue = apiValue;
    }

    public final @NotNull String getApiValue() {
        return apiValue;
    }
}
