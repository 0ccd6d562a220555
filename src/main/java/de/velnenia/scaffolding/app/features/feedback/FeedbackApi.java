/*
 * Declares the remote feedback calls as Kotlin suspending functions. Each call takes a
 * Continuation that receives an ApiResponse, and returns either that result or a suspension
 * marker.
 */
package de.velnenia.scaffolding.app.features.feedback;

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedbackApi {
    public static final class Companion {
        public static final String PATH = "feedbacks/android";

        private Companion() {
        }
    }

    /**
     * Holds the same value as Companion.PATH, so the path reads the same whether taken from the
     * interface or from its Companion.
     */
    String PATH = "feedbacks/android";

    @NotNull
    Companion Companion = new Companion();

    Object fetchAll(@NotNull Continuation<? super ApiResponse<List<FeedbackIssueEntry>>> continuation);

    Object postImageToExistingIssue(@NotNull List<String> imagePaths, long idOfExistingIssue, @NotNull Continuation<? super ApiResponse<Boolean>> continuation);
}
