/*
 * Loads a resource by its number and shows a dialog with its id, short name and profile picture.
 * The constructor starts a coroutine in the activity's lifecycleScope. That coroutine fetches the
 * entry from the injected ResourceRepository, builds the view through createDialogView and shows
 * the dialog. If the fetch returns null, nothing is shown. The adm_res_view permission decides
 * whether the detail action that opens the resource's detail screen is attached.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.onPositiveIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.views.SquareRatioPhotoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

class ResourceInfoDialog(val rnr: Long, val act: ScopeActivity) {

    /**
     * Resolved lazily from the activity through Koin, so the first lookup happens inside the
     * coroutine.
     */
    private val repository: ResourceRepository by act.inject()

    init {
        // The launchWhenStarted block pauses while the activity is below STARTED, so the fetch
        // result is not turned into a dialog on a stopped activity. The lifecycleScope cancels the
        // coroutine when the activity is destroyed.
        act.lifecycleScope.launchWhenStarted {
            val resource = repository.fetchById(rnr) ?: return@launchWhenStarted
            val view = createDialogView(act, resource)

            // The permission is checked once, when the dialog is built, and is not checked again
            // while the dialog is open.
            val canEdit = can(Permission.adm_res_view)
            val builder = MaterialDialog.Builder(act)
                    .title(resource.gruppe)
                    .customView(view, false)
                    .neutralText(R.string.close)

            // Through onPositiveIfCondition, canEdit decides whether the positive button labelled
            // toDetailView and its action are set up.
            builder
                    .onPositiveIfCondition(R.string.toDetailView, canEdit) {
                        // Opens the detail screen for the same rnr that was used for the fetch.
                        act.startAs(ActivityState.ResourceDetailState(rnr))
                    }
                    .showSafe()
        }
    }

    companion object {
        /**
         * The subtitle joins the raw id and kurzname without a string resource, for example "17 -
         * Crane", which is why the lint check is suppressed.
         */
        @SuppressLint("SetTextI18n")
        private fun createDialogView(act: Context, resource: ResourceEntry): View {
            val view = act.verticalLayout {
                bodyRegular(Color.Secondary) {
                    text = "${resource.id} - ${resource.kurzname}"
                }.lparams {
                    bottomMargin = dip(12)
                    leftMargin = dip(24)
                }

                scrollView {
                    verticalLayout {
                        // The image comes from profilePictureUrl converted to a Uri; the car
                        // drawable and the secondaryText color are passed along for loadImageUri
                        // to use.
                        customView<SquareRatioPhotoView> {
                            loadImageUri(resource.profilePictureUrl.toUri(),
                                    R.drawable.car,
                                    R.color.secondaryText)
                        }.lparams(matchParent, wrapContent)

                        // An empty view 12dp tall adds bottom spacing below the photo inside the
                        // scroll area.
                        view().lparams(matchParent, dip(12))
                    }
                }.lparams(width = matchParent)
            }

            return view
        }
    }
}
