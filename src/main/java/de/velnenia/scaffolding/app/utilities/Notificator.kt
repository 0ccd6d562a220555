/*
 * Builds and posts Android notifications through a lambda DSL. A Builder collects the title, text,
 * intent, style, icon, priority, channel and persistence flag. build() copies these into an
 * immutable Notificator, and show() turns it into a NotificationCompat notification posted under
 * its id through the app-wide notification manager. Companion helpers create a Builder from a
 * lambda, build and post in one call, or cancel a posted notification by the same id.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.addContentIntent
import de.velnenia.scaffolding.app.utilities.extensions.s

/**
 * The primary constructor is private, so instances only come from a Builder.
 */
class Notificator private constructor(
    val title: String,
    val body: String?,
    val intent: Intent?,
    val id: Int,
    val style: NotificationCompat.Style?,
    private val largeIcon: Bitmap?,
    private val backStack: Set<Pair<Class<*>, Bundle>>?,
    private val priority: Int,
    private val channelId: String,
    private val persistent: Boolean
) {

    private constructor(builder: Builder) : this(
        builder.title,
        builder.body,
        builder.intent,
        builder.id,
        builder.style,
        builder.largeIcon,
        builder.backStack,
        builder.priority,
        builder.channelId,
        builder.isPersistent
    )

    /**
     * Persistent notifications are ongoing, are not auto-cancelled and hide their timestamp.
     * Others auto-cancel on tap and show the time.
     */
    private fun show(ctx: Context) {
        NotificationCompat.Builder(ctx, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.notification)
            .setLargeIcon(largeIcon)
            .addContentIntent(ctx, intent, backStack)
            .setStyle(style)
            .setPriority(priority)
            .setOngoing(persistent)
            .setAutoCancel(!persistent)
            .setShowWhen(!persistent)
            .build()
            .let { VeroApp.notificationManager.notify(id, it) }
    }

    /**
     * The no-argument constructor is private, so callers go through the lambda constructor or the
     * companion's prepare and display.
     */
    class Builder private constructor() {
        // Setting a resource id also resolves the title text from it
        var titleRes: Int = 0
            set(value) {
                // The text is resolved on assignment. Setting titleRes after title replaces the
                // title, while setting title afterwards overrides the resolved text.
                title = value.s()
                field = value
            }
        var title: String = ""
        var body: String? = null
        var intent: Intent? = null
        var style: NotificationCompat.Style? = null
        /**
         * largeIcon, backStack and priority have no chaining setter, so they can only be assigned
         * inside an init lambda.
         */
        var largeIcon: Bitmap? = null
        /**
         * Posting twice with the same id, including the default 0, replaces the earlier
         * notification.
         */
        var id: Int = 0
        var backStack: Set<Pair<Class<*>, Bundle>>? = null
        var priority: Int = 0
        var channelId: String = VeroApp.NotificationChannel
        var isPersistent: Boolean = false

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        /**
         * Each setter runs its lambda with the builder as receiver and returns the builder, so
         * calls chain.
         */
        fun title(init: Builder.() -> String) = apply {
            title = this.init()
        }

        fun titleRes(init: Builder.() -> Int) = apply {
            titleRes = this.init()
        }

        fun body(init: Builder.() -> String?) = apply {
            body = this.init()
        }


        fun intent(init: Builder.() -> Intent?) = apply {
            intent = this.init()
        }

        fun style(init: Builder.() -> NotificationCompat.Style?) = apply {
            style = this.init()
        }

        fun id(init: Builder.() -> Int) = apply {
            id = this.init()
        }

        fun persistent(init: Builder.() -> Boolean) = apply {
            isPersistent = this.init()
        }

        fun build() = Notificator(this)
        fun display(ctx: Context) {
            build().show(ctx)
        }
    }

    companion object {

        /**
         * Pass the same id that was given to the builder to remove that notification.
         */
        fun cancel(id: Int) = VeroApp.notificationManager.cancel(id)

        fun prepare(init: Builder.() -> Unit) = Builder(init)

        fun display(ctx: Context, init: Builder.() -> Unit) {
            Builder(init).display(ctx)
        }
    }
}
