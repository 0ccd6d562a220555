/*
 * Declares the storage operations for WorkingOrderEntry records in two styles. The suspending
 * methods take a Kotlin continuation and deliver a list, a single entry, a count or Unit through
 * it. The methods ending in Live return a LiveData at once, which callers observe for results.
 * Inserts and removals take arrays of entries.
 */
package de.velnenia.scaffolding.app.features.workingOrder;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.WorkingOrderEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public interface WorkingOrderDao {

    /**
     * Delivers a Long count instead of a list.
     */
    Object fetchAllExternalNotFinishedCount(@NotNull Continuation<? super Long> continuation);

    Object getAllExternalNotFinishedWorkingOrders(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    /**
     * Needs no continuation; it returns immediately and the data arrives through the LiveData.
     */
    @NotNull
    LiveData<List<WorkingOrderEntry>> getAllExternalNotFinishedWorkingOrdersLive();

    Object getAllFinished(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    @NotNull
    LiveData<List<WorkingOrderEntry>> getAllFinishedLive();

    @NotNull
    LiveData<List<WorkingOrderEntry>> getAllLive();

    @NotNull
    LiveData<List<WorkingOrderEntry>> getAllOpenLive();

    Object getAllVisible(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    /**
     * Takes all criteria as one WorkingOrderRepository.WoFilter value.
     */
    Object getByFilter(@NotNull WorkingOrderRepository.WoFilter woFilter, @NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    /**
     * Looks up by a String id and yields one entry, not a list.
     */
    Object getById(@NotNull String id, @NotNull Continuation<? super WorkingOrderEntry> continuation);

    @NotNull
    LiveData<WorkingOrderEntry> getByIdLive(@NotNull String id);

    Object getExternal(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    /**
     * The project is identified by a long, unlike the String id of getById.
     */
    Object getExternalForProject(long projectId, @NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    /**
     * The date arrives as a Joda-Time DateTime, which carries a time zone along with the instant.
     */
    Object getForDate(@NotNull DateTime dateTime, @NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    @NotNull
    LiveData<List<WorkingOrderEntry>> getForDateLive(@NotNull DateTime dateTime);

    Object getWorkingOrdersMine(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    @NotNull
    LiveData<List<WorkingOrderEntry>> getWorkingOrdersMineLive();

    Object getWorkingOrdersToday(@NotNull Continuation<? super List<? extends WorkingOrderEntry>> continuation);

    @NotNull
    LiveData<List<WorkingOrderEntry>> getWorkingOrdersTodayLive();

    /**
     * The array allows several entries to be written in one call; the Unit result only signals
     * completion.
     */
    Object insert(@NotNull WorkingOrderEntry[] workingOrders, @NotNull Continuation<? super Unit> continuation);

    Object remove(@NotNull WorkingOrderEntry[] workingOrders, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes nothing but the continuation.
     */
    Object removeAll(@NotNull Continuation<? super Unit> continuation);
}
