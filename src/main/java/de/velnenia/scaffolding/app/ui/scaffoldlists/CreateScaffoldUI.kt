/*
 * Builds the screen for creating a scaffold in a project: a vertical form with type, order,
 * operating location, label, GPS and begin-montage rows, plus a done action in the toolbar. Each
 * row builder stores its view in one shared CreateScaffoldViews, which the done action checks and
 * then passes to postScaffoldItem. The post runs off the UI thread, and its ApiResponse is handled
 * back on the UI thread. On success the activity result carries projectId and the returned intNr,
 * if there is one, and the screen finishes.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.app.Activity
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.postScaffoldItem
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.enableSingleChoiceButtons
import de.velnenia.scaffolding.app.utilities.extensions.negativeText_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.createDateRow
import de.velnenia.scaffolding.app.utilities.view.displayDateDialog
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.createTextInputRow
import de.velnenia.scaffolding.app.utilities.view.mandatoryFieldsReminder
import de.velnenia.scaffolding.app.utilities.view.createTwoTextIconRow
import de.velnenia.scaffolding.app.views.rowView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._LinearLayout

/**
 * projectId picks the project the scaffold is posted to and is sent back in the result extras.
 */
class CreateScaffoldUI(val projectId: Long) : UI() {

  companion object {
    /**
     * Extra keys under which a successful create reports the new item to the calling screen
     * through setResult.
     */
    const val CREATED_INTNR = "createdIntnr"
    const val CREATED_PROJECT_NO = "createdProjectNo"
  }

  /**
   * The add*Row methods fill this while the layout is built, and createDoneItem reads it, so the
   * done action depends on createView having run.
   */
  private val views = CreateScaffoldViews()

  private fun addBeginMontageRow(layout: _LinearLayout) {

    // This row is mandatory, and isValidInput checks only its tag. Without a picked date, the done
    // action shows a snackbar instead of posting.
    views.beginMontage = layout.createDateRow(R.string.scaffoldBeginMontage, mandatory = true) {
      val fragMgr = act.supportFragmentManager
      val context = act.baseContext
      displayDateDialog(it, fragMgr, context)
    }
  }

  private fun addGpsRow(layout: _LinearLayout) {

    layout.relativeLayout {

      // A tap fills longitude and latitude from VeroApp.lastLocation. If no location is known,
      // both texts stay as they are.
      views.gps = createTwoTextIconRow(R.string.createScaffoldGpsLongitude,
                                       rightSubjectRes = R.string.createScaffoldGpsLatitude,
                                       rightClickable = false,
                                       iconRes = R.drawable.map_marker,
                                       iconTint = R.color.secondaryText) { (longitudeView, latitudeView) ->
        VeroApp.lastLocation?.let { location ->
          longitudeView.text = location.longitude.toString()
          latitudeView.text = location.latitude.toString()
        }
      }
    }

  }

  private fun addLabelRow(layout: _LinearLayout) {

    views.label = layout.createTextInputRow(textRes = R.string.scaffoldLabel)
  }

  /**
   * ui is this same instance, passed in from createMenu.
   */
  private fun createDoneItem(ui: CreateScaffoldUI) : RegularToolbarItem {

    return RegularToolbarItem(R.string.done, R.drawable.check) {

      if (views.isValidInput()) {

        // The network call runs in the background, its result is handled on the UI thread
        val progressDialog = createProgressDialog(string(R.string.createScaffoldItem), ui.act)

        // Network availability is checked inside the background block and passed to
        // postScaffoldItem together with the whole views holder.
        ui.asyn {

          val response = postScaffoldItem(views, projectId, ui.act.isNetworkAvailable())

          uiThread {

            when (response) {

              is ApiResponse.Success -> {
                val intNr = response.body
                // A success with a null body still returns RESULT_OK, but with no extras, so the
                // caller receives no numbers.
                if (intNr == null) act.setResult(Activity.RESULT_OK)
                else act.setResult(Activity.RESULT_OK, intentOf {
                  putExtra(CREATED_PROJECT_NO, projectId)
                  putExtra(CREATED_INTNR, intNr)
                })
              }

              is ApiResponse.Error -> {
                Toast.makeText(act, R.string.errorCreatingScaffold, Toast.LENGTH_SHORT).show()
              }
            }

            // The screen closes only after a success. After an error it stays open with the
            // entered data, so the user can try again.
            progressDialog.dismissSafe()
            if (response is ApiResponse.Success) act.finish()
          }
        }

      } else {
        // Invalid input posts nothing and never creates the progress dialog.
        act.showSnackbar(R.string.mandatoryFields)
      }
    }
  }

  private fun addOperatingLocationRow(layout: _LinearLayout) {

    views.operatingLocation = layout.createTextInputRow(textRes = R.string.scaffoldOperatingLocation)
  }

  private fun addOrderRow(layout: _LinearLayout) {

    views.order = layout.createTextInputRow(textRes = R.string.scaffoldOrderText)
  }

  private fun addTypeRow(layout: _LinearLayout) {

    views.type = layout.rowView(titleResId = R.string.scaffoldType,
                                descriptionResId = R.string.scaffoldTyp)

    // Labels follow the order of ScaffoldType.values(), so a list index maps straight back to its
    // enum constant in the positive callback.
    val items = ScaffoldType.values().map { it.getLocalizedString() }
    // This is computed once, when the row is built. If the row's text matches no label, for
    // example while it is still empty, the first type is preselected.
    val checkedItem = items.indexOrNull(views.type.text()) ?: 0

    val dialog = MaterialDialog.Builder(act)
                               .items(items)
                               .enableSingleChoiceButtons(checkedItem)
                               .negativeText_(R.string.cancel)
                               .onPositive_(R.string.apply, call = { dialog ->
                                 views.type.body.text = items[dialog.selectedIndex]
                                 views.type.body.tag = ScaffoldType.values()[dialog.selectedIndex]
                               })
                               .build()

    views.type.layout.setOnClickListener { dialog.show() }
  }

  private fun createContentLayout(context: AnkoContext<MainActivity>): View = context.verticalLayout {

    // The call order sets the on-screen order of the rows.
    addTypeRow(this)
    addOrderRow(this)
    addOperatingLocationRow(this)
    addLabelRow(this)
    addGpsRow(this)
    addBeginMontageRow(this)
    mandatoryFieldsReminder()
  }

  override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {

    setToolbarTitle(R.string.createScaffoldNew)
    createContentLayout(this)
  }

  override fun createMenu(activity: MainActivity) : List<ToolbarItem> {

    return listOf(createDoneItem(this))
  }
}
