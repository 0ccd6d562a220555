/*
 * A package-private value object that wraps one boolean, fromNetwork, and bases equality, hash and
 * text on that flag alone. Two triggers with the same flag are equal, so only two distinct values
 * can exist.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.viewmodels;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class RefreshTrigger {
    private boolean fromNetwork;

    public RefreshTrigger(boolean fromNetwork) {
        this.fromNetwork = fromNetwork;
    }

    public final boolean getFromNetwork() {
        return fromNetwork;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals never dereferences a missing argument.
        if (!(o instanceof RefreshTrigger)) {
            return false;
        }
        RefreshTrigger trigger = (RefreshTrigger) o;
        return fromNetwork == trigger.fromNetwork;
    }

    @Override
    public int hashCode() {
        // The result is 1 for true and 0 for false, which matches equals because both depend only
        // on fromNetwork.
        return fromNetwork ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "RefreshTrigger(fromNetwork=" + fromNetwork + ")";
    }
}
