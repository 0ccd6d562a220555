/*
 * Builds and shows a long-press dialog for one resource entry, titled with its id and short name,
 * with a square photo if a profile picture URL is set and an edit row below it. The constructor
 * builds the content view, then the builder, then showDialog builds the dialog, stores it in the
 * lateinit field and shows it. The edit row's click handler reads that field to dismiss the
 * dialog, so the field must be set before any click can happen. Choosing edit opens the fullscreen
 * create/edit screen for the entry's id and calls reloadUi only when that screen returns a
 * non-null rnr.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.resourceadministration.CreateEditResourceResult
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import de.velnenia.scaffolding.app.utilities.views.SquareRatioPhotoView

import org.jetbrains.anko.UI
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ResourceLongClickDialog(resource: ResourceEntry, act: Activity, reloadUi: () -> Unit) {

    /**
     * Set only in showDialog; the edit click reads it, which works because a click can only happen
     * after the dialog is shown.
     */
    private lateinit var dialog: MaterialDialog

    init {
        // A blank URL is turned into null here, so createView leaves out both the photo and its
        // spacer.
        val content = createView(act, this, resource, reloadUi, resource.profilePictureUrl.orNullIfBlank())


        val builder = MaterialDialog.Builder(act)
            .title("${resource.id} - ${resource.kurzname}")
            .customView(content, false)
        showDialog(builder, this)
    }


    private fun createView(
        activity: Activity,
        dialog: ResourceLongClickDialog,
        entry: ResourceEntry,
        reloadUi: () -> Unit,
        profilePictureUrl: String?
    ): View {

        // Kept outside the UI block so the image can be loaded after the layout is inflated; it
        // stays null when there is no picture URL.
        var contactView: ImageView? = null

        val content = activity.UI {
            scrollView {
                verticalLayout {
                    if (profilePictureUrl != null) {
                        val contact = customView<SquareRatioPhotoView> {
                        }.lparams(matchParent, wrapContent)
                        contactView = contact
                        // spacer below the photo
                        view().lparams(matchParent, dip(12))
                    }



                    iconRowLeft(
                        textRes = R.string.edit,
                        iconRes = R.drawable.pencil,
                        tintRes = R.color.accent
                    ) {
                        dialog.dialog.dismiss()

                        launchFullscreenDialog(activity, DialogState.CreateEditResource(id = entry.id)) {
                            // The result is cast without a check, so this callback expects a
                            // CreateEditResourceResult; a null rnr leaves the list as it is.
                            val result = it as CreateEditResourceResult
                            result.rnr?.let {
                                reloadUi()
                            }
                        }
                    }
                }
            }
        }.view

        // Does nothing when there is no photo view, so the null URL case never reaches
        // loadImageUri.
        contactView?.loadImageUri(uri = profilePictureUrl?.toUri())
        return content
    }

    private fun showDialog(builder: MaterialDialog.Builder, dialog: ResourceLongClickDialog) {
        dialog.dialog = builder.build()
        dialog.dialog.show()
    }
}
