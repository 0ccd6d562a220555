package de.velnenia.scaffolding.app.utilities.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver that hands every broadcast it gets to onReceive. */
fun createBroadcastReceiver(onReceive: (Context, Intent) -> Unit): BroadcastReceiver =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onReceive(context, intent)
    }

/** For `val receiver by broadcastReceiver { ... }`: the receiver is made on first use. */
fun broadcastReceiver(onReceive: (Context, Intent) -> Unit): Lazy<BroadcastReceiver> =
    lazy { createBroadcastReceiver(onReceive) }
