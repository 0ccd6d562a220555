/*
 * Enum of live ticker actions, each holding the string used for the API, which getApiName returns.
 */
package de.velnenia.scaffolding.app.database;

import org.jetbrains.annotations.NotNull;

public enum LiveTickerAction {
    FILECOMMENT("FILECOMMENT"),
    CREATE("CREATE"),
    ADD("ADD"),
    APPROVE("APPROVE"),
    COMMENT("COMMENT"),
    WORK("WORK"),
    /**
     * BREAK goes to the API as PAUSE; every other constant's name matches its string.
     */
    BREAK("PAUSE"),
    END("END");

    @NotNull
    private final String apiName;

    LiveTickerAction(String apiName) {
        this.apiName = apiName;
    }

    @NotNull
    public final String getApiName() {
        return apiName;
    }
}
