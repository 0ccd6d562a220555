/*
 * Callback pair that lets callers start and stop an implementer's refresh animation.
 */
package de.velnenia.scaffolding.app.network;

public interface RefreshActivity {
    void startRefreshAnimation();

    void stopRefreshAnimation();
}
