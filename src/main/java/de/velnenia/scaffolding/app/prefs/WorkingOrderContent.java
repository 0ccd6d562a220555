/*
 * Lists the content options for a working order and, through coveredBySet, maps an option to the
 * set of options listed as covering it. Combined options such as ProjectNameWithAllIds appear in
 * several of those sets.
 */
package de.velnenia.scaffolding.app.prefs;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public enum WorkingOrderContent {
	ProjectName,
	ProjectNameWithId,
	ProjectId,
	CustomerName,
	Address,
	TaskName,
	TaskDescription,
	ProjectExternalId,
	ProjectOnlyIds,
	ProjectNameWithExternalId,
	ProjectNameWithAllIds;

	/**
	 * Example: ProjectId gives ProjectId, ProjectNameWithId, ProjectOnlyIds and
	 * ProjectNameWithAllIds. An option without its own case, including the combined ones, gets a
	 * set holding only itself.
	 */
	@NotNull
	public final Set<WorkingOrderContent> coveredBySet() {
		switch (this) {
			case ProjectName:
				return SetsKt.setOf(new WorkingOrderContent[]{ProjectName, ProjectNameWithId, ProjectNameWithExternalId, ProjectNameWithAllIds});
			case ProjectId:
				return SetsKt.setOf(new WorkingOrderContent[]{ProjectId, ProjectNameWithId, ProjectOnlyIds, ProjectNameWithAllIds});
			case ProjectExternalId:
				return SetsKt.setOf(new WorkingOrderContent[]{ProjectExternalId, ProjectNameWithExternalId, ProjectOnlyIds, ProjectNameWithAllIds});
			default:
				return SetsKt.setOf(this);
		}
	}
}
