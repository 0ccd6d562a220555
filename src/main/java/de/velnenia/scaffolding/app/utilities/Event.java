package de.velnenia.scaffolding.app.utilities;

import org.jetbrains.annotations.Nullable;

/**
 * Used as a wrapper for data that represents an event.
 */
public class Event<T> {
    /**
     * Starts false and is only ever set to true, never reset.
     */
    private boolean hasBeenHandled;
    private final T content;
    public Event(T content) {
        this.content = content;
    }
    /**
     * Returns the content and prevents its use again.
     */
    public final @Nullable T getContentIfNotHandled() {
        // The first call marks the event handled and returns the content; every later call returns
        // null. A null content returns null as well.
        return hasBeenHandled ? null :  (hasBeenHandled = true) ? content : null;
    }

    public final boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    public final T peekContent() {
        return content;
    }
}
