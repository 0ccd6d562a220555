/*
 * An OkHttp Interceptor that restates intercept with NotNull annotations and adds resetState for
 * clearing its kept state.
 */
package de.velnenia.scaffolding.app.utilities;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface StatefulInterceptor extends Interceptor {
    @Override
    @NotNull Response intercept(@NotNull Chain chain);

    void resetState();
}
