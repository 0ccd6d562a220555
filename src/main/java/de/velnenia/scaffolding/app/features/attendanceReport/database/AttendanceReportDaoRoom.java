/*
 * Restates every operation of AttendanceReportDao with @Override and adds no new member. This
 * gives a distinct type that AttendanceReportDaoRoom_Impl implements with the SQLite work behind
 * each call.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.database;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttendanceReportDaoRoom extends AttendanceReportDao {
    @Override
    Object getAll(@NotNull Continuation<? super List<AttendanceReport>> continuation);

    @Override
    @NotNull
    LiveData<List<AttendanceReport>> getAllLive();

    @Override
    Object getById(@NotNull String id, @NotNull Continuation<? super AttendanceReport> continuation);

    @Override
    @NotNull
    LiveData<List<AttendanceReport>> getByProjectLive(long projectNo);

    @Override
    Object insert(@NotNull AttendanceReport[] reports, @NotNull Continuation<? super Unit> continuation);

    @Override
    Object remove(@NotNull AttendanceReport[] reports, @NotNull Continuation<? super Unit> continuation);
}
