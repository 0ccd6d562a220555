/*
 * Builds the landing screen from a view binding: an auto-sized app title, an explanation text, a
 * paged walkthrough with an indicator, and buttons for access, invitation and registration.
 * configureWith gives the pager its adapter: an introduction page, eleven screenshot pages and, on
 * most flavours, a homepage page. It also swaps the explanation text whenever the page changes.
 * The invitation flow passes the credentials from InvitationDialog to configureApp, which loads
 * the configuration inside the activity's lifecycle coroutine scope. The companion flags decide
 * which buttons, numbered introduction items and pages appear.
 */
package de.velnenia.scaffolding.app.ui.landingpage

import android.view.View

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.processRawQrCode
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Register
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.CustomerAccessDialog
import de.velnenia.scaffolding.app.ui.dialogs.InvitationCredentials
import de.velnenia.scaffolding.app.ui.dialogs.InvitationDialog
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.databinding.ActivityLandingPageBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.app.utilities.extensions.dp
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.launchInternetIntent
import de.velnenia.scaffolding.app.utilities.extensions.onPageChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.t
import de.velnenia.scaffolding.app.utilities.extensions.toInt
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemLandingPageHomepageBinding
import de.velnenia.scaffolding.databinding.ItemLandingPageImageBinding
import de.velnenia.scaffolding.databinding.ItemLandingPageIntroductionBinding

class LandingPageUI() : UI(), JNCryptorUse {
    override fun createView(ui: AnkoContext<MainActivity>): View {
        // The binding is inflated with the activity's inflater, and its root is later added to the
        // Anko context.
        val viewBinding = ActivityLandingPageBinding.inflate(act.layoutInflater)

        viewBinding.apply {
            appName.text = "ScaffOrga"
            explanationText.text = formattedString(R.string.welcomeAtApp, "ScaffOrga")
            TextViewCompat.setAutoSizeTextTypeWithDefaults(appName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

            pager.showIf(true)
            // configureWith sets the adapter, so the pager already has it when the indicator is
            // bound on the next lines.
            pager.configureWith(explanationText)
            indicator.showIf(true)
            indicator.setViewPager(pager)
        }

        viewBinding.apply {
            continueButton.apply {
                // Because hasRegisterButton returns true, this currently shows the customerAccess
                // label.
                setText(accessButtonText)
                setOnClickListener { CustomerAccessDialog(act) }
            }
            invitationButton.apply {
                showIf(hasInvitationButton())
                // The dialog hands the entered credentials to configureApp.
                setOnClickListener { InvitationDialog.show(act) { configureApp(it) } }
            }

            registerButton.apply {
                showIf(hasRegisterButton())
                setOnClickListener {
                    ui.owner.startAs(ActivityState.PortalCreationState)
                }
            }
        }
        // Adds the root to the Anko context and then returns that same root.
        AnkoInternals.addView(ui, viewBinding.root)
        return viewBinding.root
    }

    fun configureApp(invitationCredentials: InvitationCredentials) {
        // lifecycleScope ties the request to the activity's lifecycle. A response that is neither
        // Success nor Error leaves the screen unchanged.
        act.lifecycleScope.launch {
            val response = Register.getConfigurationByInvitation(invitationCredentials)

            if (response is ApiResponse.Success) {
                // The configuration body is processed with this UI instance as the receiver.
                this@LandingPageUI.processRawQrCode(response.body, act)
            } else if (response is ApiResponse.Error) {
                act.showSnackbar(response.message)
            }
        }
    }

    /**
     * Label of the continue button.
     */
    private val accessButtonText: Int get() = if (hasRegisterButton()) R.string.customerAccess else R.string.memberAccess

    companion object {

        /**
         *      Show splash pages with scafforga itself on all flavours expect in
         *      - `windhoek`
         */
        fun hasHomepageItem(): Boolean {
            // Returns false only when the build flavour is exactly "windhoek", and that drops the
            // homepage page from the adapter.
            return listOf("windhoek")
                    .contains(BuildConfig.FLAVOR)
                    .not()
        }

        /**
         * Show the invitation button on all flavours.
         */
        fun hasInvitationButton(): Boolean = true

        /**
         * Show the register button on all flavours.
         */
        fun hasRegisterButton(): Boolean =
            true
    }

}

fun ViewPager.configureWith(explanation: TextView) {
  // A limit of 12 on each side means every page of the pager stays instantiated once it has been
  // created.
  offscreenPageLimit = 12
  // The negative margin, -80 dp on tablets and -50 dp on phones, brings neighbouring pages closer
  // together.
  pageMargin = (if (explanation.context.isTablet()) -80 else -50).dp
  
  // Positions 0 and 12 both show the welcome text. Any position above 12 throws.
  onPageChanged { position ->
    explanation.text = when (position) {
      0  -> R.string.welcomeAtApp.s(context, "ScaffOrga")
      1  -> R.string.landing1.s()
      2  -> R.string.landing2.s()
      3  -> R.string.landing3.s()
      4  -> R.string.landing4.s()
      5  -> R.string.landing5.s()
      6  -> R.string.landing6.s()
      7  -> R.string.landing7.s()
      8  -> R.string.landing8.s()
      9  -> R.string.landing9.s()
      10 -> R.string.landing10.s()
      11 -> R.string.landing11.s()
      12 -> R.string.welcomeAtApp.s(context, "ScaffOrga")
      
      else -> throw RuntimeException("Position: $position unsupported!")
    }
  }
  
  adapter = object : PagerAdapter() {
    // Numbering state shared by every appendNumberedItem call. It is only incremented and is not
    // reset anywhere here.
    private var counter = 0
    
    private fun appendNumberedItem(
      builder: SpannableStringBuilder, @StringRes resId: Int, addNewLine: Boolean
    ): SpannableStringBuilder {
      builder.run {
        // The leading newline, together with the previous item's trailing newline, leaves a blank
        // line between items.
        if (addNewLine) append('\n')
        // The number is taken after counter is incremented, so the first item shows "1. ".
        append("${++counter}. ")
        append(resId.t())
        append('\n')
      }
      
      return builder
    }
    
    private fun createHomepageItem(
      parent: ViewGroup, pager: ViewPager, inflater: LayoutInflater
    ): View {
      val itemBinding = ItemLandingPageHomepageBinding.inflate(inflater, parent, true)
      
      // Lays out the info text, then a blank line, then the site address.
      itemBinding.furtherInfo.text = buildString {
        append(R.string.moreInfo.s())
        append('\n')
        append('\n')
        append("www.product-site.example")
      }
      
      // The whole text block is tappable and opens the site through launchInternetIntent.
      itemBinding.furtherInfo.makeClickableWithRipple {
        pager.context.launchInternetIntent("http://www.product-site.example")
      }
      
      return itemBinding.root
    }
    
    private fun createImageItem(parent: ViewGroup, drawable: Int, inflater: LayoutInflater): View {
      // Passing true as the last argument attaches the inflated page to the container directly.
      val itemBinding = ItemLandingPageImageBinding.inflate(inflater, parent, true)
      itemBinding.image.setImageResource(drawable)
      
      return itemBinding.root
    }
    
    private fun createIntroductionItem(parent: ViewGroup, inflater: LayoutInflater): View {
      val itemBinding = ItemLandingPageIntroductionBinding.inflate(inflater, parent, true)
      val introduction = SpannableStringBuilder()
      
      introduction.run {
        // For example, with both flags true the items are numbered 1 (Text1), 2 (Text4), 3 (Text2)
        // and 4 (Text3).
        appendNumberedItem(this, R.string.welcomeAtAppText1, false)
        
        if (LandingPageUI.hasInvitationButton()) {
          appendNumberedItem(this, R.string.welcomeAtAppText4, addNewLine = true)
        }
        
        if (LandingPageUI.hasRegisterButton()) {
          appendNumberedItem(this, R.string.welcomeAtAppText2, addNewLine = true)
        }
        
        appendNumberedItem(this, R.string.welcomeAtAppText3, addNewLine = true)
      }
      
      // Stores an immutable spanned copy of the built text.
      itemBinding.introduction.text = SpannedString(introduction)
      return itemBinding.root
    }
    
    // Adds hasHomepageItem().toInt() to the 12 fixed pages. The homepage page sits at position 12.
    override fun getCount() = 12 + LandingPageUI.hasHomepageItem().toInt()
    override fun isViewFromObject(view: View, any: Any) = view == any
    
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
      container.removeView(any as View)
    }
    
    // Items are inflated straight into the container, so no extra addView is needed
    override fun instantiateItem(container: ViewGroup, position: Int): View {
      val inflater = LayoutInflater.from(container.context)
      val drawable = when (position) {
        // Positions 0 and 12 return from instantiateItem directly. Positions 1 to 11 pick a
        // drawable and fall through to createImageItem.
        0 -> return createIntroductionItem(container, inflater)
        
        1  -> R.drawable.landing_1overview
        2  -> R.drawable.landing_2wolist
        3  -> R.drawable.landing_3projectdetail
        4  -> R.drawable.landing_4activetimetracking
        5  -> R.drawable.landing_5fullscreencomposer
        6  -> R.drawable.landing_6hoursoverview
        7  -> R.drawable.landing_7uploadimage
        8  -> R.drawable.landing_8createdocumentation
        9  -> R.drawable.landing_9mediadetail
        10 -> R.drawable.landing_10projectcreate
        11 -> R.drawable.landing_11preplanningboardmonth
        
        // Hands over the receiver pager, whose context is used to launch the link.
        12 -> return createHomepageItem(container, this@configureWith, inflater)
        
        else -> throw RuntimeException("$position unsupported!")
      }
      return createImageItem(container, drawable, inflater)
    }
  }
}
