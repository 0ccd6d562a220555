/*
 * Builds the notifications about bookable entities through `Notificator`. `notificate` chooses
 * between one detailed notification and an inbox-style list. `displayBookedIn` shows a persistent
 * booked-in notification, and `cancelBooked` removes it. The single-bookable and booked-in
 * notifications share the id `NotificationBookedIn`, so each replaces the other. The list
 * notification uses id 0.
 */
package de.velnenia.scaffolding.app.sync

import android.content.Context

import androidx.core.app.NotificationCompat

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.sorted
import de.velnenia.scaffolding.app.utilities.BackStacks
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.app.utilities.Notificator
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

object BookedNotificationHelper {
    /**
     * The list shows one line per project name and a summary of the form "title: count". For
     * example, three bookables give a summary ending in ": 3". Tapping it opens the list activity.
     */
    private fun notifyMultipleBookables(context: Context, list: List<BookableEntity>) {
        val listTitle = context.getString(R.string.availableWorkingOrders)

        Notificator.display(context) {
            id = 0
            channelId = VeroApp.NotificationChannel
            intent = Intents.listActivity(context)

            title = listTitle

            style = NotificationCompat.InboxStyle().also { style ->
                style.setBigContentTitle(listTitle)
                list.forEach { item -> style.addLine(item.projectName()) }
            }.setSummaryText("$listTitle: ${list.size}")
        }
    }

    /**
     * Cancelling by the shared id also removes a notification posted by `notifySingleBookable`.
     */
    fun cancelBooked() =
        Notificator.cancel(VeroApp.NotificationBookedIn)

    fun displayBookedIn(
        context: Context,
        bookable: BookableEntity,
    ) {
        // When `detailFragmentType` is null, nothing is shown, so `Intents.detailActivity` is only
        // built for bookables that have one.
        if (bookable.detailFragmentType == null) return

        Notificator.display(context) {
            id = VeroApp.NotificationBookedIn
            channelId = VeroApp.NotificationChannel
            isPersistent = true

            intent = Intents.detailActivity(context, bookable)
            // Sets the back stack to the working-order list for this bookable's `ktr` and `aanr`.
            backStack = BackStacks.workingOrderList(bookable.ktr, bookable.aanr)

            titleRes = R.string.bookedInSince
            body = bookable.projectName()
        }
    }

    fun notificate(
        context: Context,
        bookables: List<BookableEntity>,
    ) {
        // With an empty list, nothing is posted, and notifications already shown stay as they are.
        if (bookables.isEmpty()) {
            return
        }

        if (bookables.size == 1) {
            notifySingleBookable(context, bookables[0])
        } else {
            // Two or more bookables are sorted with the `sorted()` extension before being listed.
            notifyMultipleBookables(context, bookables.sorted())
        }
    }

    fun notifySingleBookable(context: Context, bookable: BookableEntity) {
        if (bookable.detailFragmentType == null) return

        val title = context.getString(R.string.availableWorkingOrder)
        // A null or blank address falls back to the `noAddress` string.
        val description = bookable.readableAddress().orNullIfBlank() ?: R.string.noAddress.s()

        Notificator.display(context) {
            id = VeroApp.NotificationBookedIn
            channelId = VeroApp.NotificationChannel
            intent = Intents.detailActivity(context, bookable)
            backStack = BackStacks.workingOrderList(bookable.ktr, bookable.aanr)

            this.title = title

            style = NotificationCompat.InboxStyle().also { style ->
                style.setBigContentTitle(title)
                style.addLine(bookable.projectName())
                style.setSummaryText(description)
            }
        }
    }
}
