/*
 * Stores invoices locally. insert writes an invoice array together with one PrincipalEntry, while
 * fetchAllLive, fetchAll and fetchById read invoices back, either live or as one suspended result.
 */
package de.velnenia.scaffolding.app.features.invoice;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.PrincipalEntry;
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InvoiceDao {
   Object insert(@NotNull InvoiceEntry[] invoices, @NotNull PrincipalEntry principal, @NotNull Continuation<? super Unit> continuation);

   @NotNull
   LiveData<List<InvoiceEntry>> fetchAllLive();

   Object fetchAll(@NotNull Continuation<? super List<? extends InvoiceEntry>> continuation);

   /**
    * Looks invoices up by a String id, where several other DAOs here use numeric ids.
    */
   Object fetchById(@NotNull String id, @NotNull Continuation<? super InvoiceEntry> continuation);
}
