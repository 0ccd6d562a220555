/*
 * Stores and reads quotation requests. The array insert and the one-shot fetch run as
 * coroutine-style calls, while fetchAllLive returns LiveData that observers watch for the current
 * list.
 */
package de.velnenia.scaffolding.app.features.quotationRequest;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.QuotationRequestEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuotationRequestDao {

  Object fetchAll(@NotNull Continuation<? super List<? extends QuotationRequestEntry>> continuation);

  Object insert(@NotNull QuotationRequestEntry[] quotationRequests, @NotNull Continuation<? super Unit> continuation);

  @NotNull
  LiveData<List<QuotationRequestEntry>> fetchAllLive();
}
