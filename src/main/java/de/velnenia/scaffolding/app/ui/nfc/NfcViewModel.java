/*
 * Keeps one Boolean flag for observers. updateIsConnected writes it through the mutable holder,
 * and getServiceState hands out that same object typed as read-only LiveData.
 */
package de.velnenia.scaffolding.app.ui.nfc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import livedata.LiveDataUtils;

import org.jetbrains.annotations.NotNull;

public final class NfcViewModel extends ViewModel {

    private final @NotNull MutableLiveData<Boolean> mutableServiceState =
        LiveDataUtils.createMutable(Boolean.FALSE);
    private final @NotNull LiveData<Boolean> ServiceState = mutableServiceState;

    public NfcViewModel() {
    }

    public final @NotNull LiveData<Boolean> getServiceState() {
        return ServiceState;
    }

    public final void updateIsConnected(final boolean isConnected) {
        // LiveData.setValue has to be called on the main thread, and it notifies active observers
        // right away.
        mutableServiceState.setValue(isConnected);
    }
}
