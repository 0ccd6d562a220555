/*
 * Reads partner relation entries, either one by its string id or all as a list. Each method
 * returns either its result or the Kotlin coroutine suspension marker.
 */
package de.velnenia.scaffolding.app.features.partnerRelation;

import de.velnenia.scaffolding.app.database.PartnerRelationEntry;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PartnerRelationDao {

  Object fetchById(@NotNull final String id, @NotNull Continuation<? super PartnerRelationEntry> continuation);

  Object fetchAll(@NotNull Continuation<? super List<? extends PartnerRelationEntry>> continuation);
}
