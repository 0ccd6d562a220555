/*
 * Builds the invoice create/edit detail tab as an Anko layout: a white relative layout holding a
 * loading indicator and a hidden scroll view of labelled rows. Tapping a row opens a picker, text
 * input or amount dialog. Each confirmed choice is written into the shared
 * CreateInvoiceUI.CreateInvoice.invoiceData by copying it with one changed field, so the form's
 * values build up there rather than in the views. The created rows are returned together in
 * InvoiceDetailViews, so the caller can fill them and swap the loading indicator for the content.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceType
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.dialogs.SelectMoneyCurrencyDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.showInputDialog
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView

import kotlin.properties.Delegates.notNull

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import org.joda.time.DateTime

/**
 * Takes a zero-based month, as the date picker reports it, and adds one before parsing, so month 0
 * becomes month 1 in the parsed string.
 */
private fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {

    val dateTime = DateTime.parse("$year-${monthOfYear + 1}-$dayOfMonth")
    return dateTime.toHumanReadable()
}

/**
 * Builds the list of principal names inside asyn, then shows a cancellable list dialog in the
 * uiThread block and passes the chosen principal and its external URL to the listener.
 */
private fun displayPrincipalDialog(parent: ViewManager, act: AppCompatActivity, listener: (act: Activity, principal: String, externalUrl: String) -> Unit, principals: List<PrincipalEntry>) {

    parent.asyn {

        val items = (principals.map { it.principal })

        uiThread {
            MaterialDialog.Builder(act)
                    .negativeText(android.R.string.cancel)
                    .itemsColorRes(R.color.primaryText)
                    .items(items)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(dialog: MaterialDialog, view: View, which: Int, text: CharSequence) {
                            // The dialog items were mapped from principals in the same order, so
                            // the clicked index selects the matching entry.
                            val principalEntry = principals[which]
                            listener(act, principalEntry.principal, principalEntry.externalUrl)

                        }
                    })
                    .show()
        }
    }
}

/**
 * Opens the customer creation screen in supplier mode; nothing here waits for its result.
 */
private fun startCreateSupplier(act: AppCompatActivity) {


    act.startAs(ActivityState.CreateCustomerState(CustomerType.Supplier))
}

/**
 * Opens a date picker that starts on today and, when a date is picked, stores it in two forms: the
 * server day format in the shared invoice data and the readable form in the given text view.
 */
private fun showDatePicker(act: AppCompatActivity, view: TextView) {

    val dateNow = DateTime.now()
    // the date picker counts months from 0
    val datePickerDialog = DatePickerDialog.newInstance(
            { _, y, m, d ->
                val dateTime = DateTime.parse("$y-${m + 1}-$d")
                // The stored value uses the server format, which can differ from the readable text
                // shown in the row.
                val dateString = dateTime.convert(DisplayOption.ServerDay)
                CreateInvoiceUI.CreateInvoice.invoiceData = CreateInvoiceUI.CreateInvoice.invoiceData.copy(invoiceDate = dateString)
                view.text = formatDate(y, m, d)
            },
            dateNow.year, dateNow.monthOfYear - 1, dateNow.dayOfMonth)

    // The dialog is a fragment, so it is shown through the activity's support fragment manager.
    datePickerDialog.show(act.supportFragmentManager, "DatePickerTag")
}


/**
 * Creates the detail tab under this ViewManager and wires each row's click handler to update the
 * shared invoice data; onPrincipalSelected receives the activity, principal and URL when the user
 * picks a principal.
 */
fun ViewManager.createInvoiceDetailTabViews(
        act: AppCompatActivity,
        principal: String,
        externalUrl: String,
        projectRepo: ProjectRepository,
        onPrincipalSelected: (act: Activity, principal: String, externalUrl: String) -> Unit): InvoiceDetailViews {


    // The fetch runs inside runBlocking, so the first read blocks the calling thread until all
    // principals are loaded. That read happens while the principal row is set up; later reads
    // reuse the cached list.
    val principals: Lazy<List<PrincipalEntry>> = lazy {
        runBlocking {
            return@runBlocking PrincipalEntry.fetchAllWithPnr()
        }
    }


    // Declared with notNull so they can be assigned inside the nested layout blocks; reading one
    // before it is assigned throws. All are set before the final let reads them.
    var date by notNull<RowIconText>()
    var invoiceNumber by notNull<RowIconText>()
    var supplier by notNull<RowIconText>()
    var salesTax by notNull<RowIconText>()
    var grossAmount by notNull<RowIconText>()
    var description by notNull<RowIconText>()
    var principalRow by notNull<RowIconText>()
    var project by notNull<RowIconText>()
    var preload by notNull<View>()
    var content by notNull<View>()
    var type by notNull<RowView>()



    return relativeLayout {

        backgroundResource = R.color.white
        // Shown first, while the content below stays hidden.
        preload = createPreload(R.string.downloadingFurtherInformation)

        scrollView {
            // The scroll view starts hidden; it is returned as content so the caller can reveal it
            // once the data is ready.
            hide()

            verticalLayout {

                principalRow = rowIconText(images = intArrayOf(R.drawable.account),
                        subjectResId = R.string.principal,
                        body = "$principal\n$externalUrl",
                        imagesTintList = listOf(R.color.secondaryText),
                        click = { displayPrincipalDialog(this@createInvoiceDetailTabViews, act, onPrincipalSelected, principals.value) }
                )
                // With exactly one principal there is nothing to choose, so the row stops reacting
                // to taps; with zero or several it stays clickable.
                if (principals.value.size == 1) principalRow.layout.isClickable = false

                type = rowView(subjectResId = R.string.createEditInvoiceTypeRowSubject, bodyResId = R.string.createEditInvoiceChoice)

                // The list index matches the InvoiceType.values() order, which lets a selected
                // position map straight back to its enum constant.
                val invoiceTypeNamesPretty = InvoiceType.values().map { it.toPrettyString() }

                type.layout.setOnClickListener {

                    // indexOf returns -1 when the row still shows its prompt text or any text that
                    // is not a type name, so no item is preselected.
                    val indexToSelect = invoiceTypeNamesPretty.indexOf(type.body.text())

                    MaterialDialog.Builder(act)
                            .title(R.string.createEditInvoiceRadioChooserTitle)
                            .negativeText(android.R.string.cancel)
                            .itemsColorRes(R.color.primaryText)
                            .items(invoiceTypeNamesPretty)
                            .itemsCallbackSingleChoice(indexToSelect) { dialog, itemView, which, text ->
                                type.body.text = invoiceTypeNamesPretty[which]
                                // Uses the same position that picked the display name, keeping the
                                // stored type and the shown name in step.
                                CreateInvoiceUI.CreateInvoice.invoiceData = CreateInvoiceUI.CreateInvoice.invoiceData.copy(type = InvoiceType.values()[which])

                                // Returning true makes the dialog accept the chosen item.
                                true
                            }
                            .show()
                }

                // Shows today's date, but the shared invoice data gets a date only after the user
                // picks one in the date picker.
                date = rowIconText(images = intArrayOf(R.drawable.calendar_today),
                        body = DateTime.now().toHumanReadable(),
                        subjectResId = R.string.invoiceDate,
                        imagesTintList = listOf(R.color.secondaryText))

                date.layout.setOnClickListener {
                    showDatePicker(act, date.body)
                }

                // The input dialog starts from the stored invoice number, so reopening it shows
                // the last confirmed value.
                invoiceNumber = rowIconText(intArrayOf(), subjectResId = R.string.invoiceNr,
                        bodyResId = R.string.noFeminine,
                        click = {
                            showInputDialog(context, titleRes = R.string.invoiceNr, initialText = CreateInvoiceUI.CreateInvoice.invoiceData.invoiceNumber) { input ->
                                it.setText(input)
                                CreateInvoiceUI.CreateInvoice.invoiceData = CreateInvoiceUI.CreateInvoice.invoiceData.copy(invoiceNumber = input)
                            }
                        })

                linearLayout {
                    // With a total weight of 1, the supplier row, with zero width and weight 1,
                    // takes all the width left beside the fixed 52 dp add-supplier icon.
                    weightSum = 1f
                    supplier = rowIconText(intArrayOf(), subjectResId = R.string.invoiceSupplier,
                            bodyResId = R.string.noMasculine,
                            divider = false
                    )

                    supplier.layout.lparams(width = 0, height = wrapContent) { weight = 1f }

                    imageView {
                        rightPadding = dip(12)
                        leftPadding = dip(16)
                        contentDescription = R.string.createSupplier.s()
                        // Tapping the icon opens supplier creation instead of choosing an existing
                        // supplier.
                        makeClickableWithRipple { startCreateSupplier(act) }
                        imageResource = R.drawable.account_plus

                    }.lparams(width = dip(52), height = matchParent) { gravity = Gravity.CENTER }
                            .setTintRes(tintRes = R.color.secondaryText)
                }.lparams(width = matchParent, height = wrapContent) { }

                // The supplier row has its own divider turned off, so this one is drawn below the
                // whole line, including the icon.
                divider()

                // Neither the sales tax row nor the project row sets a click handler in this
                // function.
                salesTax = rowIconText(intArrayOf(), subjectResId = R.string.invoiceUst,
                        bodyResId = R.string.notSet
                )

                grossAmount = rowIconText(intArrayOf(), subjectResId = R.string.invoiceGrossAmount,
                        bodyResId = R.string.invoiceGrossBody
                )

                grossAmount.layout.setOnClickListener {

                    // The current row text is handed to the dialog as its starting value.
                    val grossAmountText = grossAmount.body.text()

                    SelectMoneyCurrencyDialog(context, value = grossAmountText)
                    { amount: String, currencySymbol: String, currency: String ->
                        grossAmount.body.text = "$amount $currencySymbol"
                        // The amount may use a comma as its decimal separator, which is replaced
                        // before parsing: "12,50" becomes 12.5. The currency code and symbol are
                        // stored alongside it.
                        CreateInvoiceUI.CreateInvoice.invoiceData = CreateInvoiceUI.CreateInvoice.invoiceData.copy(
                                grossAmount = amount.replace(',','.').toDouble(),

                                currency = currency,
                                currencySymbol = currencySymbol)
                    }
                }

                description = rowIconText(intArrayOf(), subjectResId = R.string.description,
                        bodyResId = R.string.noFeminine,
                        click = {
                            showInputDialog(context, titleRes = R.string.description, initialText = CreateInvoiceUI.CreateInvoice.invoiceData.desc) { input ->
                                it.setText(input)
                                // Same pattern as the invoice number: the body text and the stored
                                // description change together.
                                CreateInvoiceUI.CreateInvoice.invoiceData = CreateInvoiceUI.CreateInvoice.invoiceData.copy(desc = input)
                            }
                        }
                )

                project = rowIconText(intArrayOf(),
                        subjectResId = R.string.project,
                        bodyResId = R.string.noMasculine,
                        divider = false
                )
            }

        }.also {
            // Keeps a reference to the scroll view so it can be returned as the content view.
            content = it
        }
    }.let {
        // Wraps the root layout and every row in one holder. projectRepo is passed through
        // unchanged for the holder's own use.
        InvoiceDetailViews(
                preload = preload,
                rootView = it,
                content = content,
                date = date,
                invoiceNumber = invoiceNumber,
                supplier = supplier,
                salesTax = salesTax,
                grossAmount = grossAmount,
                description = description,
                principal = principalRow,
                project = project,
                type = type,
                projectRepo = projectRepo
        )
    }
}
