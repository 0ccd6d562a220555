/*
 * Gives local access to working-order files keyed by RelKeys, with a live and a suspending variant
 * of the same lookup. It also offers inserts, removal, lookup by int id and a live view of
 * unsynced photos.
 */
package de.velnenia.scaffolding.app.features.files;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.PhotoEntry;
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry;
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry;
import de.velnenia.scaffolding.app.database.documentation.RelKeys;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface FileDao
{
  @NotNull
  public abstract LiveData<List<WorkingOrderFileEntry>> getForRelKeysLive(@NotNull RelKeys relKeys);

  public abstract Object getForRelKeys(@NotNull RelKeys relKeys, @NotNull Continuation<? super List<? extends WorkingOrderFileEntry>> continuation);

  public abstract Object insert(@NotNull WorkingOrderFileEntry[] entries, @NotNull Continuation<? super Unit> continuation);

  /**
   * This overload takes a single QuotationRequestFileEntry, while the other insert takes an array
   * of WorkingOrderFileEntry, so Java picks the overload by argument type.
   */
  public abstract Object insert(@NotNull QuotationRequestFileEntry entry, @NotNull Continuation<? super Unit> continuation);

  @NotNull
  public abstract LiveData<List<PhotoEntry>> getPhotosUnsyncedLive(@NotNull RelKeys relKeys);

  /**
   * The Continuation receives one WorkingOrderFileEntry rather than a list.
   */
  public abstract Object getById(int id, @NotNull Continuation<? super WorkingOrderFileEntry> continuation);

  public abstract Object remove(@NotNull WorkingOrderFileEntry[] entries, @NotNull Continuation<? super Unit> continuation);
}
