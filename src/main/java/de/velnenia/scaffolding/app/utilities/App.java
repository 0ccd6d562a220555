package de.velnenia.scaffolding.app.utilities;

import android.os.Build;

import de.velnenia.scaffolding.app.VeroApp;
import de.velnenia.scaffolding.app.prefs.Prefs;
import de.velnenia.scaffolding.app.prefs.PrefsKt;
import de.velnenia.scaffolding.app.ui.dialogs.SyncState;
import de.velnenia.scaffolding.app.utilities.extensions.ContextExKt;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless helper singleton; each call reads the current platform, preference or sync state
 * fresh.
 */
public final class App {

    public static final @NotNull App INSTANCE = new App();
    private App(){
        //singleton
    }

    private static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * @param sdkVersion of Build.VERSION_CODES
     * @return true if the running SDK is equal to or above this value.
     */
    public static boolean atLeastSdk(int sdkVersion) {
        // Example: running on API 30, atLeastSdk(29) gives true and atLeastSdk(31) gives false.
        return sdkVersion() >= sdkVersion ? true : false;
    }

    public static boolean isNetworkAvailable() {
        // Uses the application-wide context, so it does not depend on any activity being alive.
        return ContextExKt.isNetworkAvailable(VeroApp.Companion.getContext());
    }

    /**
     * @return true, when the user set it in the settings.
     */
    public static boolean isSplitViewEnabled() {
        return PrefsKt.isSplitViewEnabledInPrefs(VeroApp.Companion.getContext());
    }

    /**
     * @return true, if a sync is in progress or the preferences mark a sync as running.
     */
    public static boolean isSyncActive() {
        // Either source counts, so a sync flag left in preferences still reports a sync as active.
        return SyncState.INSTANCE.isInProgress() || Prefs.Companion.getSyncing();
    }
}
