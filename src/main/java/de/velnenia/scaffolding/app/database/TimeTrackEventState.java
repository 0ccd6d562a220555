/*
 * Enum of time tracking states with four converters: to a drawable resource, to a string resource,
 * to the server's string and to TimeEventState. Only toServerString handles all seven constants.
 * The other three handle Travel, Work, Break and End and throw IllegalArgumentException for
 * CrewJoin, CrewLeave and Acquire, so callers must not pass those states to them.
 */
package de.velnenia.scaffolding.app.database;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum TimeTrackEventState {
    Travel,

    Work,

    Break,

    End,

    CrewJoin,
    CrewLeave,
    Acquire;

    /**
     * Returns a drawable resource id, for example Break gives R.drawable.coffee, while CrewJoin
     * has no case, leaves the switch and reaches the throw.
     */
    public final int toDrawableRes() {
        switch (this) {
            case Travel:
                return R.drawable.car;
            case Work:
                return R.drawable.worker;
            case Break:
                return R.drawable.coffee;
            case End:
                return R.drawable.stop_circle_outline;
        }

        throw new IllegalArgumentException(this + " is not supported!");
    }

    public final int toPrettyStringRes() {
        switch (this) {
            case Travel:
                return R.string.stateTravel;
            case Work:
                return R.string.stateWork;
            case Break:
                return R.string.statePause;
            case End:
                return R.string.endWorkDay;
        }
        throw new IllegalArgumentException(this + " is not supported!");
    }

    @NotNull
    public final String toServerString() {
        switch (this) {
            case Travel:
                return "TRAVEL";
            case Work:
                return "WORK";
            case Break:
                // Break is sent as PAUSE, not BREAK.
                return "PAUSE";
            case End:
                return "END";
            case CrewJoin:
                return "CREWJOIN";
            case CrewLeave:
                return "CREWLEAVE";
            case Acquire:
                return "ACQUIRE";
        }

        // Not reached while the switch lists every constant; the throw only gives the method an
        // ending the compiler accepts.
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    public final TimeEventState toTimeEvent() {
        switch (this) {
            case Travel:
                return TimeEventState.Travel;
            case Work:
                return TimeEventState.Work;
            case Break:
                return TimeEventState.Break;
            case End:
                return TimeEventState.End;
        }

        // Reached by CrewJoin, CrewLeave and Acquire, which have no TimeEventState counterpart
        // here.
        throw new IllegalArgumentException(this + " can't be converted to TimeEventState");
    }
}
