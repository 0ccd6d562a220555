/*
 * Reads labels filtered by up to two RelType values, either live or by suspension, and adds lookup
 * by long id and a bulk insert.
 */
package de.velnenia.scaffolding.app.features.label;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.documentation.RelType;
import de.velnenia.scaffolding.app.database.labels.LabelEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LabelDao {
   /**
    * type1 must be non-null, while type2 may be null; the suspending variant below takes the same
    * pair.
    */
   @NotNull
   LiveData<List<LabelEntry>> getAllLive(@NotNull RelType type1, @Nullable RelType type2);

   Object getAllAwait(@NotNull RelType type1, @Nullable RelType type2, @NotNull Continuation<? super List<? extends LabelEntry>> continuation);

   Object getById(long id, @NotNull Continuation<? super LabelEntry> continuation);

   /**
    * The label list parameter is nullable, unlike the arrays that the other inserts in this
    * package take.
    */
   Object insert(@Nullable List<? extends LabelEntry> labels, @NotNull Continuation<? super Unit> continuation);
}
