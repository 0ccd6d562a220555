/*
 * Booking states of a time event. isEndOfBooking treats End, Checked and CrewLeave as closing
 * states. toTimeTrackEventState maps every other constant one-to-one onto TimeTrackEventState, but
 * Checked reaches the default branch and raises IllegalAccessException, so callers must not
 * convert it.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.model;

import de.velnenia.scaffolding.app.database.TimeTrackEventState;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public enum TimeEventState {
    Checked,
    Travel,
    Work,
    Break,
    End,
    CrewJoin,
    CrewLeave;

    public final boolean isEndOfBooking() {
        // Builds a fresh three-element list on each call and tests membership. For example, Work
        // returns false and CrewLeave returns true.
        return CollectionsKt.listOf(new TimeEventState[]{End, Checked, CrewLeave}).contains(this);
    }

    @NotNull
    public final TimeTrackEventState toTimeTrackEventState() {
        switch (this) {
            case Travel:
                return TimeTrackEventState.Travel;
            case Work:
                return TimeTrackEventState.Work;
            case Break:
                return TimeTrackEventState.Break;
            case End:
                return TimeTrackEventState.End;
            case CrewJoin:
                return TimeTrackEventState.CrewJoin;
            case CrewLeave:
                return TimeTrackEventState.CrewLeave;
            default:
                // Only Checked arrives here. sneakyThrow throws before returning, and the outer
                // throw only tells the compiler that the branch ends.
                throw sneakyThrow(new IllegalAccessException(this + " is not mappable to a TimeTrackEventState"));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the erased cast passes and the
        // IllegalAccessException propagates unchanged.
        throw (T) thrown;
    }
}
