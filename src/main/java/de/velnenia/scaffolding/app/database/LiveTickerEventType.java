/*
 * Enum of live ticker event types, each holding a display text looked up from a string resource
 * through NumbersExKt.string.
 */
package de.velnenia.scaffolding.app.database;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import org.jetbrains.annotations.NotNull;

public enum LiveTickerEventType {
    /**
     * All five lookups run once, when the enum class is first initialised, and each result is kept
     * in a final field. getFormattedString then returns that stored text and never reads the
     * resource again.
     */
    NewFile(NumbersExKt.string(R.string.liveTickerFilterEventTypeNewFiles)),
    NewWorkingOrder(NumbersExKt.string(R.string.liveTickerFilterEventTypeNewWorkingOrders)),
    FileComment(NumbersExKt.string(R.string.liveTickerFilterEventTypeFileComments)),
    ProjectComment(NumbersExKt.string(R.string.liveTickerFilterEventTypeProjectComments)),
    TimeTracking(NumbersExKt.string(R.string.liveTickerFilterEventTypeTimeTracking));

    @NotNull
    private final String formattedString;

    LiveTickerEventType(String formattedString) {
        this.formattedString = formattedString;
    }

    @NotNull
    public final String getFormattedString() {
        return formattedString;
    }
}
