/*
 * Holds a single shared instance that decides whether project syncing is allowed and starts it.
 * Permission is granted when any one of four permissions holds. The sync itself is handed to
 * ProjectDownloadWorker using the Kotlin suspend-function calling convention.
 */
package de.velnenia.scaffolding.app.network.projects;

import de.velnenia.scaffolding.app.network.Permission;
import de.velnenia.scaffolding.app.network.PermissionsKt;
import de.velnenia.scaffolding.app.workers.ProjectDownloadWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProjectSync {

    @NotNull
    public final static ProjectSync INSTANCE = new ProjectSync();

    private ProjectSync() {
    }

    public final boolean canSyncProjects() {
        return PermissionsKt.can(Permission.tab_projects) || PermissionsKt.can(Permission.adm_wo_create)
                || PermissionsKt.can(Permission.adm_wo_edit) || PermissionsKt.can(Permission.tab_internal);
    }

    @Nullable
    public final Object sync(@NotNull Continuation<? super Unit> continuation) {
        Object setUpWorkManager;
        // When the callee returns the COROUTINE_SUSPENDED marker, the marker is passed up so the
        // caller suspends too; any other return means the work completed at once, and Unit is
        // returned.
        return (setUpWorkManager = ProjectDownloadWorker.Companion.setUpWorkManager(continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? setUpWorkManager : Unit.INSTANCE;
    }
}
