/*
 * Enum of live ticker origins, each mapped to the name used by the API through getApiName.
 */
package de.velnenia.scaffolding.app.database;

import org.jetbrains.annotations.NotNull;

public enum LiveTickerOrigin {
    WorkingOrders("workingOrders"),

    Comments("comments"),

    Files("files"),

    /**
     * TimeTracking is sent as timeTrackEvent, not a lower-cased copy of its constant.
     */
    TimeTracking("timeTrackEvent"),

    Hours("hours");

    @NotNull
    private final String apiName;

    LiveTickerOrigin(String apiName) {
        this.apiName = apiName;
    }

    @NotNull
    public final String getApiName() {
        return apiName;
    }
}
