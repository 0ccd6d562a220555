/*
 * Data access for time booking entries, written as Kotlin coroutine signatures. Each method takes
 * a Continuation that receives its result, so every call must run inside a coroutine.
 */
package de.velnenia.scaffolding.app.ui.addEdithours;

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry;
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public interface EditHoursDao {

    @Nullable
    Object removeEvents(@NotNull TimeEventEntry[] events, @NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves to whether any time has been booked against the given bookable entity.
     */
    Object hasBookedForBookable(@NotNull BookableEntity bookableEntity, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object fetchHoursForDate(@NotNull DateTime date, @NotNull Continuation<? super List<? extends TimeEventEntry>> continuation);

    @Nullable
    Object fetchForToday(@NotNull Continuation<? super List<? extends TimeEventEntry>> continuation);
}
