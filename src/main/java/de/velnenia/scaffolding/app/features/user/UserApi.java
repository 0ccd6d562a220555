/*
 * Declares one remote call that delivers an ApiResponse wrapping a list of UserWeblinkMapper
 * through a Kotlin continuation. It also holds two path segments, "user" and "weblinks", as
 * interface constants and again as static fields of a nested class.
 */
package de.velnenia.scaffolding.app.features.user;

import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserApi {

    /**
     * The response reaches the caller through the continuation; the Object return follows the
     * Kotlin coroutine calling convention.
     */
    Object fetchUserWeblinks(@NotNull Continuation<? super ApiResponse<List<UserWeblinkMapper>>> continuation);

    @NotNull
    final String USER_PATH = "user";
    @NotNull
    final String WEBLINKS_PATH = "weblinks";
    @NotNull
    final Companion COMPANION = Companion.INSTANCE;

    /**
     * Has one instance, built by the private constructor and exposed as INSTANCE.
     */
    final class Companion {
        @NotNull
        public static final String USER_PATH = "user";
        @NotNull
        public static final String WEBLINKS_PATH = "weblinks";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }
}
