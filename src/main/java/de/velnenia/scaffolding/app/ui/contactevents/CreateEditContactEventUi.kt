/*
 * Builds a fullscreen dialog layout with a loading placeholder and a hidden tabbed pager, then
 * fills it with database entries loaded off the UI thread. createViews returns the view pair at
 * once, while updateUi's background work later swaps the placeholder for the pager. Callers get
 * the populated views only through the optional onPopulate callback, which runs after the adapter
 * is set and the root is visible.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.fetchAllCustomers
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooperDelayed
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs

import io.realm.Realm

import kotlin.properties.Delegates

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

fun AnkoContext<FullscreenDialogActivity>.createViews(onPopulate: ((CreateEditContactEventViews) -> Unit)? = null): CreateEditContactEventViews {
    // These notNull delegates throw if read before being set; the DSL lambdas below assign all
    // four synchronously, so they are set by the time the pair is built.
    var pager by Delegates.notNull<ViewPager>()
    var root by Delegates.notNull<View>()
    var appBar by Delegates.notNull<AppToolbarTabs>()
    var preload by Delegates.notNull<View>()

    relativeLayout {
        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

        preload = createPreload(R.string.loadingFurtherInformation)

        verticalLayout {
            root = this
            // The content stays hidden behind the preload view until updateUi has set the adapter
            // and calls show on the UI thread.
            hide()
            backgroundResource = R.color.white

            appBar = toolBarTabs(owner)

            linearLayout {
                pager = viewPager().lparams(matchParent, matchParent)
                // The tabs are linked here, before the pager has an adapter; the adapter is set
                // later in updateUi.
                appBar.tabLayout.setupWithViewPager(pager)
            }
        }.lparams(matchParent, matchParent)
    }

    val viewPair = CreateEditContactEventViews(root, pager)
    updateUi(this, onPopulate, viewPair, appBar, preload)
    return viewPair
}

private fun updateUi(context: AnkoContext<FullscreenDialogActivity>, onPopulate: ((CreateEditContactEventViews) -> Unit)?, views: CreateEditContactEventViews, tabs: AppToolbarTabs, view: View) {
    context.asyn {
        // The Realm instance is closed by use, so every query result is copied out with
        // copyFromRealm, which keeps the entries readable after closing and on the UI thread.
        val data = Realm.getDefaultInstance().use {
            DbEntries(
                    fetchAllCustomers(it).sorted(),
                    it.copyFromRealm(it.where(ProjectEntry::class.java).findAll()).sorted(),
                    it.copyFromRealm(it.where(QuotationRequestEntry::class.java).findAll()).sorted(),
                    it.copyFromRealm(it.where(EmployeeEntry::class.java).findAll()).sorted(),
                    it.copyFromRealm(it.where(ContactPersonEntry::class.java).findAll()).sorted())
        }

        uiThread {
            view.hide()
            views.pager.adapter = CreateContactEventPager(context.owner, tabs, data)
            views.pager.disableCaching()
            views.root.show()

            // onPopulate runs 300 ms after the root is shown, so a caller never sees the pager
            // without its adapter.
            onUiThreadMainLooperDelayed(300L) {
                onPopulate?.invoke(views)
            }
        }
    }
}
