/*
 * Builds the two pages of a ViewPager: one lists invoices and one lists delivery notes. Each page
 * is a vertical layout with a scrolling list above a white area that holds a loading view and a
 * centered empty-state text. When a page is instantiated, its list, loading view and empty text
 * are stored in the adapter's fields. They are also handed together as a Views bundle to a fetch
 * function. onQuery later reads those stored lists to filter the selected tab, so it may only run
 * after that tab's page has been created.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.fetchDeliveryNotes
import de.velnenia.scaffolding.app.controller.invoices.fetchInvoicesForSelectedPrincipal
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView

import kotlin.properties.Delegates

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._RelativeLayout

class InvoiceListPagerAdapter(val ui: InvoiceListUI) : PagerAdapter() {

    /**
     * Page positions, also used as the tab index that onQuery receives and passes on to
     * filterInvoices.
     */
    companion object {

        private const val TAB_INVOICES = 0
        private const val TAB_DELIVERY_NOTES = 1
    }

    /**
     * Set when the matching page is built. Reading any of these six fields before then throws
     * IllegalStateException from Delegates.notNull, and building a page again replaces the stored
     * references with the new views.
     */
    var invoicesRv: RecyclerView by Delegates.notNull()
    var deliveryNoteRv: RecyclerView by Delegates.notNull()

    var deliveryNotePreLoad: View by Delegates.notNull()
    var invoicesPreLoad: View by Delegates.notNull()

    var emptyInvoicesText: TextView by Delegates.notNull()
    var emptyDeliveryNoteText: TextView by Delegates.notNull()

    /**
     * This matches because instantiateItem returns the page view itself as its key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Fixed at two pages, matching positions 0 (TAB_INVOICES) and 1 (TAB_DELIVERY_NOTES).
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            TAB_INVOICES -> R.string.invoiceListInvoicesTabTitle.s()
            TAB_DELIVERY_NOTES -> R.string.invoiceListDeliveryNoteTabTitle.s()
            else -> throw RuntimeException("Position: $position unsupported!")
        }
    }

    /**
     * Position 0 builds the invoice page and 1 the delivery-note page; any other position, such as
     * 2, throws a RuntimeException.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            TAB_INVOICES -> createIncomingInvoicesView(container)
            TAB_DELIVERY_NOTES -> createDeliveryNotesView(container)
            else -> throw RuntimeException("Position: $position unsupported!")
        }
    }

    private fun createIncomingInvoicesView(container: ViewGroup): View {
        val view = with(container) {
            verticalLayout {
                invoicesRv = createScrollbarRecyclerView(context)

                relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(
                            matchParent, matchParent
                    )

                    backgroundResource = R.color.white

                    invoicesPreLoad = createPreload(R.string.downloadingInvoices)
                    emptyInvoicesText = createNoInvoicesText(this)
                }
            }
        }

        // Loading starts only once the page has been attached to the container
        fetchInvoicesForSelectedPrincipal(Views(emptyInvoicesText, invoicesPreLoad, invoicesRv))
        return view
    }

    private fun createDeliveryNotesView(container: ViewGroup): View {
        val view = with(container) {
            verticalLayout {

                deliveryNoteRv = createScrollbarRecyclerView(context)

                relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(
                            matchParent, matchParent
                    )

                    backgroundResource = R.color.white

                    deliveryNotePreLoad = createPreload(R.string.downloadingInvoices)
                    emptyDeliveryNoteText = createNoDeliveryNotesText(this)
                }
            }
        }

        // The filter month and year are read from Prefs once, when this page is built, so this
        // fetch receives the values current at that moment.
        val invoiceDateFilter = Prefs.invoiceDateFilter
        fetchDeliveryNotes(
                Views(emptyDeliveryNoteText, deliveryNotePreLoad, deliveryNoteRv),
                MonthYear(invoiceDateFilter.month, invoiceDateFilter.year)
        )
        return view
    }

    private fun createNoInvoicesText(relativeLayout: _RelativeLayout): TextView {
        return with(relativeLayout) {
            // The text starts with hide() applied and is centered by CENTER_IN_PARENT within the
            // white area, above the loading view added before it.
            bodyRegular {
                setText(R.string.invoicesEmpty.s())
                hide()
            }.lparams {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * Same layout as createNoInvoicesText, but with the delivery-note empty message.
     */
    private fun createNoDeliveryNotesText(relativeLayout: _RelativeLayout): TextView {
        return with(relativeLayout) {
            bodyRegular {
                setText(R.string.invoicePagerEmptyDeliveryNoteList.s())
                hide()
            }.lparams {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * Picks the list of the selected tab and forwards the query with the tab index to its
     * InvoiceAdapter. An unknown tab, or a list whose adapter is not an InvoiceAdapter (for
     * example, none set yet), leaves everything unchanged.
     */
    fun onQuery(query: String, selectedTab: Int) {
        val adapter: InvoiceAdapter? = when (selectedTab) {
            TAB_INVOICES -> invoicesRv.adapter as? InvoiceAdapter
            TAB_DELIVERY_NOTES -> deliveryNoteRv.adapter as? InvoiceAdapter
            else -> null
        }

        adapter?.filterInvoices(query, selectedTab) ?: return
    }

    /**
     * Groups the three views of one page so that a fetch function receives them as a single
     * argument.
     */
    data class Views(val emptyText: TextView, val preLoad: View, val recyclerView: RecyclerView)
}
