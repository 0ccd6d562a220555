/*
 * Produces a Scheduler from a supplying Callable, either by calling it directly or by handing it
 * to an optional hook function. Both paths reject a null result with NullPointerException.
 * Failures are rethrown via Exceptions.propagate, which passes runtime exceptions and errors
 * through and wraps checked ones.
 */
package app.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerPlugins {

    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerHook;

    static <T, R> R applyFunction(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyHook(
            Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> t) {
        Scheduler r = applyFunction(f, t);
        Objects.requireNonNull(r, "Scheduler Callable returned null");
        return r;
    }

    static Scheduler callScheduler(Callable<Scheduler> supplier) {
        try {
            Scheduler result = supplier.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> defaultScheduler) {
        Objects.requireNonNull(defaultScheduler, "scheduler == null");

        // The volatile hook is read once, so the null check and the call see the same function.
        Function<Callable<Scheduler>, Scheduler> f = schedulerHook;
        if (f == null) {
            return callScheduler(defaultScheduler);
        }
        // The hook receives the Callable, not its result, and decides itself whether to invoke it.
        return applyHook(f, defaultScheduler);
    }

}
