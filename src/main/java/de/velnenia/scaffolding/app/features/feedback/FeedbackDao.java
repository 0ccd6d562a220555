/*
 * Stores feedback issues locally. insert suspends until the array is written, queryAllLive gives
 * an observable list that follows the data, and queryAll delivers one snapshot through its
 * Continuation.
 */
package de.velnenia.scaffolding.app.features.feedback;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedbackDao {
   Object insert(@NotNull FeedbackIssueEntry[] entries, @NotNull Continuation<? super Unit> continuation);

   @NotNull
   LiveData<List<FeedbackIssueEntry>> queryAllLive();

   Object queryAll(@NotNull Continuation<? super List<? extends FeedbackIssueEntry>> continuation);
}
