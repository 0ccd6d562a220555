/*
 * A network contract that fetches time event entries between two Joda DateTime bounds, optionally
 * narrowed by a HoursReportFilterData. It completes through a Continuation with an ApiResponse
 * that wraps the list.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.network;

import de.velnenia.scaffolding.app.rest.ApiResponse;
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry;
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public interface HoursReportApi {
    @Nullable
    Object fetchInTimeRange(@NotNull DateTime from, @NotNull DateTime to, @Nullable HoursReportFilterData filter,
            @NotNull Continuation<? super ApiResponse<List<TimeEventEntry>>> continuation);
}
