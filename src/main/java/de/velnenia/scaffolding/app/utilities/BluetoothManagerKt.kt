@file:JvmName("BluetoothManagerKt")

package de.velnenia.scaffolding.app.utilities

import android.bluetooth.BluetoothAdapter
import gc.d_2
import nc.c_2

// Registers the default BluetoothAdapter and the BluetoothManager as singletons.
val bluetoothModule: kc.a_2 = qc.b_2.b(false, { module: kc.a_2 ->
    val scopeCompanion = c_2.e

    // getDefaultAdapter returns null on devices without Bluetooth, so this singleton may hold
    // null.
    val adapterDefinition = gc.a_2(scopeCompanion.a(), BluetoothAdapter::class, null,
            { _: oc.a_2, _: lc.a_2 ->
                BluetoothAdapter.getDefaultAdapter()
            }, d_2.Singleton, emptyList())
    val adapterKey = gc.b_2.a(adapterDefinition.c(), null, scopeCompanion.a())
    val adapterFactory = ic.e_2(adapterDefinition)
    kc.a_2.f(module, adapterKey, adapterFactory, false, 4, null)
    if (module.a()) {
        module.b().add(adapterFactory)
    }
    Pair(module, adapterFactory)

    // The manager resolves the adapter from the same scope, so both definitions must live in this
    // module.
    val managerDefinition = gc.a_2(scopeCompanion.a(), BluetoothManager::class, null,
            { scope: oc.a_2, _: lc.a_2 ->
                BluetoothManager(scope.g(BluetoothAdapter::class, null, null) as BluetoothAdapter?, tb.b_2.a(scope))
            }, d_2.Singleton, emptyList())
    val managerKey = gc.b_2.a(managerDefinition.c(), null, scopeCompanion.a())
    val managerFactory = ic.e_2(managerDefinition)
    kc.a_2.f(module, managerKey, managerFactory, false, 4, null)
    if (module.a()) {
        module.b().add(managerFactory)
    }
    Pair(module, managerFactory)
}, 1, null)
