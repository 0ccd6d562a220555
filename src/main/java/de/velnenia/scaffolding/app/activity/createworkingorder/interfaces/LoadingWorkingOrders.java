/*
 * Has one callback with no arguments, so the listener learns only that loading ended, not its
 * result.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.interfaces;

/**
 * Told when the past contents of the working orders have been loaded.
 */
public interface LoadingWorkingOrders {
    void done();
}
