/*
 * Declares three calls for attendance reports, each wrapping its result in ApiResponse: fetch all
 * reports, fetch one project's reports, and post a payload of states for employees.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.api;

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportGetResponse;
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload;
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPostResponse;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttendanceReportApi {
    /**
     * Each method takes a Continuation and returns Object, which is how a Kotlin suspend function
     * looks from Java; the list arrives either as the return value or later through the
     * continuation.
     */
    Object fetchAll(@NotNull Continuation<? super ApiResponse<List<AttendanceReportGetResponse>>> continuation);
    Object fetchByProject(long projectNo, @NotNull Continuation<? super ApiResponse<List<AttendanceReportGetResponse>>> continuation);
    Object postStatesForEmployees(@NotNull AttendanceReportPayload payload, @NotNull Continuation<? super ApiResponse<List<AttendanceReportPostResponse>>> continuation);
}
