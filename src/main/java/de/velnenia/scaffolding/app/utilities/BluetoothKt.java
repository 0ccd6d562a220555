package de.velnenia.scaffolding.app.utilities;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothKt {
    /**
     * @return true, if device has a BT adapter and the BT adapter is on.
     */
    public static final boolean isBluetoothAdapterEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, hence the null check.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter == null ? false : defaultAdapter.isEnabled();
    }
}
