/*
 * Shows one delivery note as a read-only detail screen. createView loads the note by id into a
 * field and then builds rows in a fixed top-to-bottom order: creation date, invoice date,
 * supplier, description and project. Each row helper reads that shared field, so the field must be
 * set before any helper runs. If no note matches the id, an empty DeliveryNoteEntry is used
 * instead.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.DeliveryNoteEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import io.realm.Realm
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime

class DeliveryNoteDetailUI(val id: Long) : UI(){
    private lateinit var deliveryNoteEntry: DeliveryNoteEntry

    /**
     * Parses the stored creationDate text as a Joda DateTime and shows it in the ReportDay display
     * format.
     */
    private fun addCreationDateRow(layout: _LinearLayout){
        val creation = DateTime.parse(deliveryNoteEntry.creationDate)
        layout.rowView(description = creation.convert(DisplayOption.ReportDay), titleResId = R.string.deliveryNoteDetailCreationDateSubject)
    }

    private fun addDescriptionRow(layout: _LinearLayout){
        // A blank description, whether empty or only whitespace, leaves out the row entirely
        // instead of showing an empty one.
        if (deliveryNoteEntry.description.isNotBlank()){
            layout.rowView(description = deliveryNoteEntry.description, titleResId = R.string.description)
        }
    }

    /**
     * The same parse-and-format steps as the creation row, but applied to the note's date field.
     */
    private fun addInvoiceDateRow(layout: _LinearLayout){
        val creation = DateTime.parse(deliveryNoteEntry.date)
        layout.rowView(description = creation.convert(DisplayOption.ReportDay), titleResId = R.string.invoiceDate)
    }

    private fun addProjectRow(layout: _LinearLayout){
        val project = ProjectEntry.fetchById(deliveryNoteEntry.projectId)
        // If no project matches, a label plus the raw id stands in for the name. For projectId 42
        // the row then reads "42 - <unknown-project text> 42".
        val projectName = project?.name ?: "${string(R.string.deliveryNoteDetailUnknownProject)} ${deliveryNoteEntry.projectId}"

        layout.rowView(description = "${deliveryNoteEntry.projectId} - $projectName", titleResId = R.string.project)
    }

    private fun createSupplierRow(layout: _LinearLayout){

        // use closes the default Realm instance once the lookup returns, even if the lookup
        // throws.
        val customer = Realm.getDefaultInstance().use { CustomerEntry.fetchByKnr(deliveryNoteEntry.supplierId, it) }

        val view = layout.rowIconText(
                images = intArrayOf(R.drawable.phone),
                subjectResId = R.string.invoiceSupplier,
                click = {})

        // The row starts hidden and is shown only after a customer is found and passed to
        // addCustomer, so a missing supplier leaves no empty row.
        view.hide() //needs to be loaded

        customer?.let {
            addCustomer(it, view, act)
            view.show()
        }
    }

    private fun fetchDeliveryNote(): DeliveryNoteEntry{
        // A missing note yields a fresh empty entry, so the rows are built from its default values
        // instead of failing on null.
        return DeliveryNoteEntry.fetchById(id) ?: DeliveryNoteEntry()
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // This must run before the layout block, because every row helper reads the lateinit
        // field. Reading it earlier would throw UninitializedPropertyAccessException.
        deliveryNoteEntry = fetchDeliveryNote()
        ui.setToolbarTitle(R.string.createEditInvoiceDeliveryNoteChoice)
        ui.setToolbarSubtitle(id.toString())

        return ui.verticalLayout {
            backgroundResource = R.color.white

            addCreationDateRow(this)
            addInvoiceDateRow(this)
            createSupplierRow(this)
            addDescriptionRow(this)
            addProjectRow(this)

        }
    }


}
