/*
 * Attaches a tap PendingIntent to a notification builder, either opening a single activity or
 * rebuilding a back stack through TaskStackBuilder, and adds small builder helpers for actions,
 * progress and style. Both PendingIntent paths use request code 0 with FLAG_UPDATE_CURRENT, adding
 * FLAG_IMMUTABLE from API 23.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

private fun createStackPendingIntent(
    context: Context,
    stack: Set<Pair<Class<*>, Bundle?>>,
    intent: Intent
): PendingIntent {
    val stackBuilder = TaskStackBuilder.create(context)
    // Stack entries are added in the set's iteration order, each with its optional extras; the
    // given intent goes last, so it is the screen shown on top.
    stack.forEach {
        val (klass, bundle) = it
        Intent(context, klass).also {
            it.putExtrasIfNotNull(bundle)
            stackBuilder.addNextIntent(it)

        }
    }

    stackBuilder.addNextIntent(intent)
    // With FLAG_UPDATE_CURRENT and the shared request code 0, a later matching PendingIntent
    // replaces the extras of an existing one.
    return stackBuilder
        .getPendingIntent(0, if (Build.VERSION.SDK_INT >= 23) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT)!!
}

fun NotificationCompat.Builder.addContentIntent(
    ctx: Context,
    intent: Intent?,
    stack: Set<Pair<Class<*>, Bundle?>>?
): NotificationCompat.Builder {
    // A null intent leaves the builder unchanged; a null or empty stack opens just that activity.
    intent?.let {
        val pendingIntent = if (stack.isNullOrEmpty()) {
            PendingIntent.getActivity(
                ctx,
                0,
                it,
                if (Build.VERSION.SDK_INT >= 23) FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE else FLAG_UPDATE_CURRENT
            )
        } else {
            createStackPendingIntent(ctx, stack, intent)
        }
        setContentIntent(pendingIntent)
    }

    return this
}

/**
 * mActions is the builder's own action list, so clearing it drops every action added so far.
 */
fun NotificationCompat.Builder.clearActions() = this.apply { mActions.clear() }


/**
 * A max and progress of 0 removes the progress bar.
 */
fun NotificationCompat.Builder.hideProgress() = setProgress(0, 0, false)


fun NotificationCompat.Builder.setStyleIfNotNull(style: NotificationCompat.Style?) =
    this.apply { style?.let { setStyle(it) } }
