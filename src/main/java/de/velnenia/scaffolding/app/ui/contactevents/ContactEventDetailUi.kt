/*
 * Builds the detail screen for one contact event, identified by id. The screen has a loading view,
 * a tabbed toolbar and a ViewPager backed by ContactEventPager, whose pages feed the toolbar tabs.
 * The toolbar offers an edit action only when the edit permission is held. A successful edit
 * fetches the event again and reopens the detail state. Activity results are routed by request
 * code: a taken picture is handed to the activity, and a crop result goes to the pager for upload.
 * This relies on pager having been set in createView first.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.app.Activity
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.yalantis.ucrop.UCrop

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager

import org.koin.core.component.inject

class ContactEventDetailUi(val id: Long) : UI() {
    private lateinit var appBar: AppToolbarTabs
    private lateinit var pager: ViewPager
    lateinit var preload: View

    val filesRepo: FilesRepository by inject()

    /**
     * listOfNotNull drops the null that createEditItem returns without permission, which leaves
     * the menu empty.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOfNotNull(
            createEditItem(contactEvent = this)
        )
    }
    override fun createView(ui: AnkoContext<MainActivity>): RelativeLayout {
        val layout = ui.relativeLayout {
            preload = createPreload(R.string.loadingFurtherInformation)
            backgroundResource = R.color.white

            appBar = toolBarTabs(act)

            pager = viewPager {
                // The pager adapter receives this UI instance, and handleCropResult later casts
                // the adapter back to ContactEventPager to reach it.
                adapter = ContactEventPager(this@ContactEventDetailUi)
            }.lparams(
                width = matchParent,
                height = matchParent
            ) {
                // The pager sits below the view with id R.id.appbar and fills the rest of the
                // layout.
                addRule(RelativeLayout.BELOW, R.id.appbar)
            }

            // setupWithViewPager creates the tabs from the pager adapter's pages and keeps tab
            // selection and paging in sync.
            appBar.tabLayout.setupWithViewPager(pager)

            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
        }
        ui.setToolbarTitle(R.string.contactEvent)
        return layout
    }



    private fun createEditItem(contactEvent: ContactEventDetailUi): ToolbarItem? {
        if(can(Permission.adm_contact_event_edit)) {
            return RegularToolbarItem(
                textResId = R.string.edit,
                iconResId = R.drawable.pencil,
                click = {
                    launchFullscreenDialog(contactEvent.act, DialogState.EditContactEvent(contactEvent.id)) {
                        // Only a Success result triggers a reload; any other result leaves the
                        // screen as it is.
                        if ((it as SemanticFullscreenDialogData).result == SemanticResult.Success) {
                            contactEvent.act.lifecycleScope.launch {
                                // The refetch runs in the activity's lifecycle scope. If it
                                // returns null, nothing is opened.
                                val event = ContactEventEntry.fetchByIdAwait(contactEvent.id)
                                if (event != null) {
                                    // Starting the detail state again with the fetched id shows
                                    // the edited data.
                                    contactEvent.act.startAs(ActivityState.ContactEventDetailState(event.id))
                                }
                            }
                        }
                    }
                }
            )
        }
        // Reached when the edit permission is missing.
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A TakePicture result goes straight to the activity's photo processing, not through
            // the pager.
            RequestCodes.TakePicture -> act.processTakenPhoto(resultCode)
            UCrop.REQUEST_CROP -> handleCropResult(resultCode, data, contactEventUi = this)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleCropResult(
        resultCode: Int,
        data: Intent?,
        contactEventUi: ContactEventDetailUi
    ) {
        // A cancelled or failed crop is ignored. On RESULT_OK the intent is expected to be
        // non-null, and a missing output URI skips the upload.
        if (resultCode == Activity.RESULT_OK) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                // This cast depends on the adapter set in createView.
                val pager = (contactEventUi.pager.adapter as ContactEventPager)
                pager.uploadPhotoAndUpdateUi(resultUri)
            }
        }
    }
}
