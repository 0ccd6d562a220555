/*
 * Shows a form for personal and company details while a portal is created in the background from a
 * confirmation link. createView builds a scrolling list of text-input fields, with the company
 * name prefilled, and onViewCreated starts portal creation in the activity's lifecycle scope.
 * Until creation succeeds, the done menu item shows a white progress spinner. Creation may finish
 * before or after createdMenu runs, so readyPending holds a success that arrives before the menu
 * item exists. On error, any message is toasted and the activity is finished.
 */
package de.velnenia.scaffolding.app.ui.portalcreation

import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.portalcreation.createPortal
import de.velnenia.scaffolding.app.controller.portalcreation.openLoginScreen
import de.velnenia.scaffolding.app.controller.portalcreation.postPersonalInfoToApi
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.inflate
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.utilities.view.textTitle

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout

class PortalCreationPersonalInfoUi(
  private val presetCompanyName: String,
  private val presetPassword: String,
  private val confirmationLink: String
) : UI() {
  /**
   * These fields are assigned only while createView builds the form, so reading any of them before
   * that throws UninitializedPropertyAccessException.
   */
  lateinit var firstName: TextInputLayout
  lateinit var lastName: TextInputLayout
  lateinit var mobile: TextInputLayout
  lateinit var companyName: TextInputLayout
  lateinit var companyPhone: TextInputLayout
  lateinit var companyStreet: TextInputLayout
  lateinit var companyPostalCode: TextInputLayout
  lateinit var companyCity: TextInputLayout
  /**
   * Assigned in createdMenu; onViewCreated checks isInitialized on it to decide whether the ready
   * toast can be shown yet.
   */
  private lateinit var doneMenuItem: MenuItem
  // Set when the portal became ready before the menu was created
  private var readyPending = false

  override fun createMenu(activity: MainActivity): List<ToolbarItem> {
    // openLoginScreen is called only from the callback passed to postPersonalInfoToApi, so the
    // login screen opens only when that call invokes it, and it receives the preset password.
    return listOf(RegularToolbarItem(iconResId = R.drawable.check, textResId = R.string.done, click = {
      postPersonalInfoToApi {
        openLoginScreen(activity, presetPassword)
      }
    }))
  }

  override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
    // The action bar changes run on the UI thread after a 30 ms delay instead of immediately. They
    // hide the home and up buttons. The !! throws if the activity has no support action bar at
    // that moment.
    onUiThreadDelayed(30) {
      ui.owner.supportActionBar!!.apply {
        setHomeButtonEnabled(false)
        setDisplayHomeAsUpEnabled(false)
        setDisplayShowHomeEnabled(false)
      }
    }
    ui.setToolbarTitle(R.string.createPortal)

    scrollView {
      backgroundColor = ui.owner.getColorRes(R.color.white)

      verticalLayout {
        catchFocusAwayFromDefault()
        textSubheading {
          text = s(R.string.waitForPrincipalCreationInfo)
        }.lparams(width = matchParent) {
          topMargin = dip(16)
          bottomMargin = dip(24)
          horizontalMargin = dip(24)
        }

        createPersonalInfoSection()
        createCompanyInfoSection()
      }
    }
  }

  private fun _LinearLayout.createPersonalInfoSection() {
    textTitle {
      setText(R.string.personalData)
    }.lparams {
      leftMargin = dip(24)
    }
    // Each field inflates the same layout and looks up its inner EditText by the id editText to
    // set IME_ACTION_NEXT on the keyboard.
    firstName = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.firstName)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    lastName = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.lastName)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    mobile = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.phoneNumber)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
  }

  private fun _LinearLayout.createCompanyInfoSection() {
    textTitle {
      setText(R.string.companyData)
    }.lparams {
      topMargin = dip(16)
      leftMargin = dip(24)
    }
    companyName = inflate(R.layout.view_edittext_regular, false) {
      // The company name is prefilled from the constructor argument; the other fields start empty.
      setText(presetCompanyName)
      hint = s(R.string.name)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    companyPhone = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.landline)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    companyStreet = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.street)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    companyPostalCode = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.postalCode)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    companyCity = inflate(R.layout.view_edittext_regular, false) {
      hint = s(R.string.city)
      find<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_NEXT
    }
  }

  override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
    // This takes the first item, which matches the single toolbar item from createMenu; an empty
    // list would throw IndexOutOfBoundsException. The item's action view becomes a progress bar
    // whose indeterminate drawable is tinted white with SRC_IN, with 16 dp padding on every side.
    doneMenuItem = items[0]
    doneMenuItem.actionView = ProgressBar(activity).apply {
      indeterminateDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN)
      val spaceAround = dip(16)
      setPadding(spaceAround, spaceAround, spaceAround, spaceAround)
    }
    // Covers the case where portal creation succeeded before the menu existed, so the success was
    // only recorded in readyPending.
    if (readyPending) {
      showReadyToast()
    }
  }

  private fun showReadyToast() {
    // Removing the action view takes away the spinner from the done item before the toast is
    // shown.
    doneMenuItem.actionView = null
    Toast.makeText(act, R.string.environmentIsReady, Toast.LENGTH_SHORT).show()
  }

  override fun onBack(context: Context): BackAction {
    // Returns BackAction.Own for every back press, whatever the state of the form.
    return BackAction.Own
  }

  override fun onViewCreated(act: MainActivity, state: Bundle?) {
    super.onViewCreated(act, state)
    // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity is
    // destroyed before createPortal returns.
    act.lifecycleScope.launch {
      when (val result = createPortal(confirmationLink)) {
        is Result.Success -> {
          Analytics.logEvent(AnalyticsEvent.PrincipalFinish, result.body)
          // If the menu is already created, the spinner is removed now. Otherwise createdMenu does
          // it later by checking readyPending.
          if (::doneMenuItem.isInitialized) {
            showReadyToast()
          } else {
            readyPending = true
          }
        }
        is Result.Error -> {
          // A null message skips the toast, but the activity is still finished.
          result.message?.also { message ->
            Toast.makeText(act, message, Toast.LENGTH_LONG).show()
          }
          act.finish()
        }
      }
    }
  }
}
