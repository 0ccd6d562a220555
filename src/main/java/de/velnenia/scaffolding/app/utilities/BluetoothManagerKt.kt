@file:JvmName("BluetoothManagerKt")

package de.velnenia.scaffolding.app.utilities

import android.bluetooth.BluetoothAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers the default BluetoothAdapter and the BluetoothManager as singletons.
val bluetoothModule: Module = module {
    // getDefaultAdapter returns null on devices without Bluetooth, so this singleton may hold
    // null.
    single<BluetoothAdapter?> { BluetoothAdapter.getDefaultAdapter() }

    // The manager resolves the adapter from the same scope, so both definitions must live in this
    // module.
    single { BluetoothManager(get<BluetoothAdapter?>(BluetoothAdapter::class, null, null), androidContext()) }
}

/** True when the device has a Bluetooth adapter and it is switched on. */
fun isBluetoothAdapterEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
