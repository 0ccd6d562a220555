/*
 * Shows one security box as tabbed pages, with toolbar actions to delete or edit it. createView
 * builds the layout and assigns pager, then calls updateUi, which loads the box by id in the
 * activity's lifecycle coroutine scope and installs a BoxViewPagerAdapter. The loaded box is kept
 * in the box field, and the edit action only opens its dialog once that load has produced a box.
 * Deleting runs in the background and records the outcome as the activity result before navigating
 * back.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.deleteBox
import de.velnenia.scaffolding.app.ui.dialogs.SecurityBoxLongClickDialog
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread

import org.koin.core.component.inject

class SecurityBoxDetailUI(private val boxId: Int) : UI() {
    private val projectRepository: ProjectRepository by inject()

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
            RegularToolbarItem(
                R.string.wipe,
                R.drawable.delete,
                click = {
                    MaterialDialog.Builder(activity)
                        .content(R.string.deleteBoxQuestion)
                        .onPositive_(R.string.wipe) {
                            // The delete request runs off the main thread; setResult and onBack
                            // are posted back to the UI thread because they touch the activity.
                            asyn {
                                val code = deleteBox(boxId)
                                // The result intent carries the box id under "Id" whether or not
                                // the delete succeeded.
                                val intent = Intent().putExtra("Id", boxId)
                                // A true return from deleteBox gives RESULT_OK; false gives the
                                // custom code 104.
                                val result = if (code) RESULT_OK else 104
                                uiThread {
                                    activity.setResult(result, intent)
                                    onBack(activity)
                                }
                            }
                        }
                        .negativeText(android.R.string.cancel)
                        .show()
                }
            ),
            RegularToolbarItem(
                R.string.edit,
                R.drawable.pencil,
                click = {
                    val currentBox = box

                    if (currentBox != null) {
                        // While box is still null, because the fetch has not finished or found
                        // nothing, tapping edit does nothing. On change, the callback replaces the
                        // stored box, rebuilds the adapter from it and sets RESULT_OK with no
                        // intent.
                        SecurityBoxLongClickDialog(
                            activity,
                            currentBox,
                            onChanged = { modifiedBox ->
                                box = modifiedBox
                                pager.adapter = BoxViewPagerAdapter(activity, modifiedBox, projectRepository)
                                activity.setResult(RESULT_OK)
                            }
                        )
                    }
                }
            )
        )
    }

    /**
     * Assigned in createView; updateUi and the edit callback read it, so they depend on createView
     * having run first.
     */
    lateinit var pager: ViewPager
    /**
     * Stays null until updateUi's fetch returns a box.
     */
    private var box: SecurityBoxEntry? = null

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.boxDetailTitle)

        val view = with(ui){
            relativeLayout {
                backgroundResource = R.color.white
                pager = ankoView({ ViewPager(it) }, theme = 0) {
                    this.pageMargin = dip(12)
                    // The 48dp bottom padding equals the tab strip height set below, so page
                    // content is not hidden behind the tabs.
                    this.bottomPadding = dip(48)
                }
                tabLayout {
                    tabMode = TabLayout.MODE_FIXED
                    tabGravity = TabLayout.GRAVITY_FILL
                    // The tabs are bound to the pager before it has an adapter; updateUi supplies
                    // the adapter later.
                    setupWithViewPager(pager)
                }.lparams(matchParent, dip(48)) {
                    alignParentBottom()
                }
            }
        }

        //update ui
        updateUi(ui.owner)

        return view
    }

    fun updateUi(activity: MainActivity) {
        activity.lifecycleScope.launch {
            //fetch box
            val box = SecurityBoxEntry.fetchById(boxId)
            // On a null fetch, the pager keeps no adapter and the edit action stays inert.
            if (box != null) {
                this@SecurityBoxDetailUI.box = box
                //create pager adapter
                pager.adapter = BoxViewPagerAdapter(activity, box, projectRepository)
                pager.disableCaching()
            }
        }
    }
}
