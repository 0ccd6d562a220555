/*
 * Declares the storage operations for attendance reports. One-shot reads, insert and remove take a
 * Kotlin Continuation and return Object, while getAllLive and getByProjectLive return LiveData
 * that callers observe for later changes.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.database;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttendanceReportDao {
    Object getAll(@NotNull Continuation<? super List<AttendanceReport>> continuation);

    @NotNull
    LiveData<List<AttendanceReport>> getAllLive();

    /**
     * The result is nullable because no report may match; the Room implementation then delivers
     * null.
     */
    Object getById(@NotNull String id, @NotNull Continuation<? super AttendanceReport> continuation);

    @NotNull
    LiveData<List<AttendanceReport>> getByProjectLive(long projectNo);
    Object insert(@NotNull AttendanceReport[] reports, @NotNull Continuation<? super Unit> continuation);
    Object remove(@NotNull AttendanceReport[] reports, @NotNull Continuation<? super Unit> continuation);
}
