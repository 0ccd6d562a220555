/*
 * Builds the create/edit form for a contact person with the Anko DSL inside a scroll view and
 * returns every input widget bundled in CreateEditContactPersonViews. The fields fall into
 * customer, person, contact, address and notes sections, and most sections are led by a row
 * holding a 32dp icon. Each widget is stored in a local var while the DSL block runs, and the
 * locals are read only after the whole tree exists. The customer input exists only when customerId
 * is 0, so its reference can be null; every other field is always created.
 */
package de.velnenia.scaffolding.app.ui.contactperson

import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.PhoneRow
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.createModularPhoneRow
import de.velnenia.scaffolding.app.utilities.view.emailType
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import kotlin.properties.Delegates
import de.velnenia.scaffolding.app.god.MainActivity

fun AnkoContext<MainActivity>.createViews(
    customerId: Int
): CreateEditContactPersonViews {
    // Stays null unless the customer row below is built, which happens only when customerId is 0;
    // in that case the returned views hold null for it.
    var customerWrapper: TextInputLayout? = null
    // Delegates.notNull lets these locals be declared before the DSL assigns them. Reading one
    // that was never assigned throws IllegalStateException, so each of these fields must be
    // created somewhere in the block before the return reads it.
    var personalTitle: TextInputLayout by Delegates.notNull()
    var jobTitle: TextInputLayout by Delegates.notNull()
    var firstName: TextInputLayout by Delegates.notNull()
    var lastName: TextInputLayout by Delegates.notNull()
    var phone: PhoneRow by Delegates.notNull()
    var cell: PhoneRow by Delegates.notNull()
    var fax: TextInputLayout by Delegates.notNull()
    var email: TextInputLayout by Delegates.notNull()
    var city: TextInputLayout by Delegates.notNull()
    var postalCode: TextInputLayout by Delegates.notNull()
    var street: TextInputLayout by Delegates.notNull()
    var notes: TextInputLayout by Delegates.notNull()

    // The scroll view is the form's root and is returned as the container; all inputs live in its
    // single vertical child.
    val formContainer = scrollView {
        backgroundResource = R.color.white
        catchFocusAwayFromDefault()
        lparams(matchParent, matchParent)
        verticalLayout {

            // Customer (only shown when no customer is preset)
            run {
                // A nonzero customerId skips this row entirely, so no customer input is created.
                if (customerId == 0) {
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        imageView {
                            padding = dip(2)
                            setImageResource(R.drawable.account_edit)
                        }.lparams(dip(32), dip(32)) { rightMargin = dip(12) }.setTintRes(R.color.secondaryText)
                        // Every text input is inflated from the same shared layout; per field,
                        // only the hint and sometimes the input type differ.
                        customerWrapper = include<TextInputLayout>(R.layout.view_edittext_regular) {
                            // Customer and last name are the only hints with an asterisk appended.
                            hint = string(R.string.customer) + " *"
                        }.lparams(matchParent)
                    }.lparams(matchParent) {
                        leftMargin = dip(12)
                        rightMargin = dip(24)
                        topMargin = dip(24)
                    }
                }
            }

            // Person
            run {
                // Icon and title
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imageView {
                        loadVectorDrawable(R.drawable.account)
                        setTintRes(R.color.secondaryText)
                        padding = dip(2)
                    }.lparams(dip(32), dip(32)) { rightMargin = dip(12) }
                    personalTitle = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.title)
                    }.lparams(matchParent)
                }.lparams(matchParent) {
                    leftMargin = dip(12)
                    rightMargin = dip(24)
                    topMargin = dip(24)
                }

                jobTitle = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = string(R.string.jobTitle)
                }.lparams(matchParent) {
                    // The 56dp left margin lines these fields up with the inputs of the icon rows:
                    // a 12dp row margin, plus the 32dp icon, plus the icon's 12dp right margin,
                    // gives 56dp.
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }

                firstName = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = string(R.string.firstName)
                }.lparams(matchParent) {
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }

                lastName = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = string(R.string.lastName) + " *"
                }.lparams(matchParent) {
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }
            }

            // Contact
            run {
                // Phone
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imageView {
                        loadVectorDrawable(R.drawable.phone)
                        padding = dip(2)
                    }.lparams(dip(32), dip(32)) { rightMargin = dip(4) }
                    // The icon's right margin in this row is 4dp rather than 12dp. As a result the
                    // phone row starts at 12 + 32 + 4 = 48dp from the left.
                    phone = createModularPhoneRow(R.string.phoneNumber, false)
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(12)
                    rightMargin = dip(24)
                    // Rows that open a section use a 40dp top margin, while fields inside a
                    // section use 16dp.
                    topMargin = dip(40)
                }

                // The mobile row is added directly to the vertical layout without an icon. It
                // relies on createModularPhoneRow's default second argument instead of passing
                // false.
                cell = createModularPhoneRow(R.string.mobileNumber)

                // Fax number
                fax = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = string(R.string.fax)
                    // editText is nullable on TextInputLayout, and the !! throws
                    // NullPointerException if the inflated layout has no EditText child.
                    editText!!.inputType = InputType.TYPE_CLASS_PHONE
                }.lparams(matchParent) {
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }

                // E-mail address
                email = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = string(R.string.emailAddress)
                    editText!!.emailType()
                }.lparams(matchParent) {
                    weight = 1f
                    topMargin = dip(16)
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                }
            }

            // Address
            run {
                // Street
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imageView {
                        loadVectorDrawable(R.drawable.map_marker)
                        padding = dip(2)
                    }.lparams(dip(32), dip(32)) { rightMargin = dip(12) }

                    street = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.street)
                    }.lparams(matchParent)
                }.lparams(matchParent) { leftMargin = dip(12); rightMargin = dip(24); topMargin = dip(40) }

                linearLayout {
                    postalCode = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.postalCode)
                        // Here the inner field is looked up by id instead; Anko's find throws if
                        // the included layout has no view with R.id.editText.
                        find<EditText>(R.id.editText).inputType = InputType.TYPE_CLASS_NUMBER
                    }.lparams(0) {
                        weight = 1f
                        rightMargin = dip(8)
                    }

                    city = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.city)
                    }.lparams(0) {
                        weight = 1f
                        leftMargin = dip(8)
                    }
                }.lparams(matchParent) {
                    leftMargin = dip(56)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }
            }

            // Notes
            run {
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imageView {
                        // Unlike the other icons, this one is tinted through loadVectorDrawable's
                        // tintRes argument.
                        loadVectorDrawable(R.drawable.comment_text, tintRes = R.color.secondaryText)
                        padding = dip(4)
                    }.lparams(dip(32), dip(32)) { rightMargin = dip(12) }

                    notes = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.notes)
                    }.lparams(matchParent)
                }.lparams(matchParent) {
                    leftMargin = dip(12)
                    rightMargin = dip(24)
                    topMargin = dip(40)
                    // Only this final row has a bottom margin, which leaves 16dp of space after
                    // the last field.
                    bottomMargin = dip(16)
                }
            }
        }.lparams(matchParent, matchParent)
    }

    // The arguments are positional, so their order must match the constructor's parameter order.
    // customerWrapper comes last and may be null.
    return CreateEditContactPersonViews(
        formContainer,
        personalTitle,
        jobTitle,
        firstName,
        lastName,
        phone,
        cell,
        fax,
        email,
        city,
        postalCode,
        street,
        notes,
        customerWrapper
        )
}
