/*
 * A contract for a view that round-trips its row state. savedState returns a RowData snapshot, and
 * restoreSavedState takes typed row data plus the CreateDocumentViewModel and completes through a
 * Continuation.
 */
package de.velnenia.scaffolding.app.ui.documentation.views;

import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Persistable<T extends RowData> {
    @Nullable
    Object restoreSavedState(@NotNull T rowData, @NotNull CreateDocumentViewModel viewModel,
            @NotNull Continuation<? super Unit> continuation);

    @NotNull
    RowData savedState();
}
