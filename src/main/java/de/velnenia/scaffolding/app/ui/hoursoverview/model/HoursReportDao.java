/*
 * A storage contract for time event entries. Two LiveData queries observe either all entries or
 * those of one MonthYear. fetchById, insert and removeAll are coroutine-style calls that complete
 * through a Continuation.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.model;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData;
import de.velnenia.scaffolding.app.utilities.MonthYear;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HoursReportDao {
    @NotNull
    LiveData<List<TimeEventEntry>> fetchAllLive();

    /**
     * The filter may be null; how a filter narrows the month's entries is left to the
     * implementation.
     */
    @NotNull
    LiveData<List<TimeEventEntry>> fetchAllLive(@NotNull MonthYear monthYear, @Nullable HoursReportFilterData filter);

    @Nullable
    Object fetchById(@NotNull String id, @NotNull Continuation<? super TimeEventEntry> continuation);

    /**
     * Takes an array, so several entries can be stored in one call.
     */
    @Nullable
    Object insert(@NotNull TimeEventEntry[] entries, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object removeAll(@NotNull Continuation<? super Unit> continuation);
}
