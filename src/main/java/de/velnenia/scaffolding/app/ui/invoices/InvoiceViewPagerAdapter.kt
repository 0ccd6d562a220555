/*
 * Supplies the pages of the invoice creation pager: one page, or two when the view mode is
 * DetailAndPhotos. Page 0 is the invoice detail page when the mode is DetailAndPhotos or
 * OnlyDetail; otherwise, and for page 1, it is the file tab. Building the detail page stores its
 * views in detailViews and switches them to the principal. Building the file tab fills the
 * lateinit view fields from a FileView. Callers should check isPhotoAdapterInitialized before
 * using photoAdapter, and updateSupplierText does nothing until the detail page exists.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.displayPrincipalConfirmationDialog
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.view.FileView
import de.velnenia.scaffolding.app.utilities.view.createFileView

import org.jetbrains.anko.verticalLayout

/**
 * Pager adapter for the invoice detail tab and the file tab.
 */
class InvoiceViewPagerAdapter(val view: CreateInvoiceView, val hasPdfs: Boolean, val principal: String, val externalUrl: String, val act: AppCompatActivity, val projectRepo: ProjectRepository) : PagerAdapter() {
    /** Photo adapter for the files to be attached (images and pdfs if any). */
    lateinit var photoAdapter: FileTabPhotoAdapter
    /**
     * Stays null until the detail page is first instantiated. Later code reaches it either with a
     * safe call or after the point where it is assigned.
     */
    internal var detailViews: InvoiceDetailViews? = null

    // file view stuff
    lateinit var placeholderText: TextView
    /**
     * These views are only assigned when the file tab is built. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagePreview: PhotoView
    lateinit var photoRecyclerView: RecyclerView
    lateinit var fileView: FileView

    /**
     * instantiateItem returns the page view itself as the page key, so a plain equality check
     * matches a view to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * For example, DetailAndPhotos gives 2 pages (detail and file). Every other mode gives a
     * single page.
     */
    override fun getCount() = if (view == CreateInvoiceView.DetailAndPhotos) 2 else 1

    override fun getPageTitle(position: Int): String {
        return when {
            // For example, OnlyDetail at position 0 gets the detail title. Any other mode at
            // position 0 gets the file title, which reads "pdf" when hasPdfs is set and "photo"
            // otherwise.
            position == 0 && (view == CreateInvoiceView.DetailAndPhotos || view == CreateInvoiceView.OnlyDetail) -> R.string.title_workorder_detail.stringFor(act)
            else -> defaultTabTitle()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Uses the same condition as getPageTitle so that each tab title matches its content.
        return if (position == 0 && (view == CreateInvoiceView.DetailAndPhotos || view == CreateInvoiceView.OnlyDetail))
            container.createDetailView() else container.createFileTab()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Relies on instantiateItem having returned a View for this page.
        container.removeView(obj as View)
    }

    // helper stuff
    private fun defaultTabTitle() = (if (hasPdfs) R.string.pdf else R.string.photo).string

    private fun ViewManager.createDetailView(): View {
        // The callback dereferences detailViews when it is invoked, so the assignment on this line
        // must already have completed by then.
        detailViews = createInvoiceDetailTabViews(act, principal, externalUrl, projectRepo) { _, principal, externalUrl ->
            act.displayPrincipalConfirmationDialog(principal, externalUrl, detailViews!!)
        }

        // Must run after detailViews has been assigned, because showPrincipalDetails dereferences
        // it.
        showPrincipalDetails()

        return detailViews!!.rootView
    }

    private fun showPrincipalDetails() {
        detailViews!!.switchToPrincipal(principal, externalUrl)
    }

    private fun ViewManager.createFileTab(): View {
        // Anko's verticalLayout attaches itself to the receiver container. The FileView's parts
        // are copied into the adapter's fields while the layout is being built.
        val linearLayout = verticalLayout {

            fileView = createFileView(act)
            placeholderText = fileView.placeholder
            imagePreview = fileView.imgPreview
            photoRecyclerView = fileView.recyclerView
            photoAdapter = fileView.adapter
        }

        return linearLayout
    }

    // helper stuff
    /**
     * For some [views][view], we'll already have a detail view state. So just update
     * the detail views with the fetched supplier, if any.
     */
    fun updateSupplierText(supplier: CustomerEntry) {
        // Does nothing when the detail page has not been created yet.
        detailViews?.supplier?.setText(supplier.name)
    }

    /**
     * Lets callers find out whether photoAdapter is set before they touch it, since reading it
     * unset throws.
     */
    fun isPhotoAdapterInitialized() = this::photoAdapter.isInitialized
}
