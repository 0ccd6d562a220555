/*
 * Adds form rows to an Anko `_LinearLayout` and returns the input fields so callers can read and
 * set values. Each row inflates the shared `view_edittext_regular` layout as a `TextInputLayout`,
 * sets its hint and wraps it with margins. Rows appear in the receiver in the order the functions
 * are called. Plain rows indent 56dp. Icon rows indent 12dp, then a 32dp icon and a 12dp gap,
 * which is also 56dp, so their fields line up with plain rows. The date and time rows build on
 * `modularTextRow` and `modularTwoTextRow`, then attach pickers to the returned fields.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.rengwuxian.materialedittext.MaterialEditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.string
import kotlin.properties.Delegates
import org.joda.time.format.DateTimeFormatter
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView

/**
 * `chars` and `singleLine` go straight to the `MaterialEditText`. The row gets left 56dp, right
 * 24dp and top 16dp margins.
 */
fun _LinearLayout.modularTextRow(hint: String, chars: Int = 0, singleLine: Boolean = false): TextInputLayout {
    val childView = include<TextInputLayout>(R.layout.view_edittext_regular) {
        this.hint = hint
        // The cast requires the inflated layout's edit text to be a `MaterialEditText`; any other
        // type throws `ClassCastException`. A layout with no edit text fails at `!!`.
        with(editText!! as MaterialEditText) {
            maxCharacters = chars
            isSingleLine = singleLine
        }
    }
    childView.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(56)
        rightMargin = dip(24)
        topMargin = dip(16)
    }
    return childView
}

fun _LinearLayout.createModularPhoneRow(hintRes: Int, isLargeRow: Boolean = true): PhoneRow {
    // `Delegates.notNull` throws if read before it is set. Both vars are set inside the
    // `linearLayout` lambda, which runs before the return below.
    var countryPicker: CountryCodePicker by Delegates.notNull()
    var phone: TextInputLayout by Delegates.notNull()

    linearLayout {
        countryPicker = customView<CountryCodePicker> {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                topMargin = dip(11)
            }
            setFlagBorderColor(R.color.grey200)
            setCountryPreference("de,bg")
            setAutoDetectedCountry(true)
            setTextSize(sp(16))
            // At setup the first 5 characters of the shown country text are removed, but on each
            // later change only 3 are removed.
            textView_selectedCountry.text = textView_selectedCountry.text.drop(5)

            setOnCountryChangeListener {
                textView_selectedCountry.text = textView_selectedCountry.text.drop(3)
            }
        }

        // The receiver here is the inner row. This `lparams` call builds new layout params, so the
        // 56/24/16dp margins from `modularTextRow` are dropped.
        phone = modularTextRow(string(hintRes), singleLine = true).lparams(matchParent, wrapContent)

        with(phone.editText!!) {
            inputType = InputType.TYPE_CLASS_PHONE
            // Links the phone edit text to the country picker.
            countryPicker.registerCarrierNumberEditText(this)
        }
    }.lparams(matchParent, wrapContent) {
        // When `isLargeRow` is false, the phone row has no margins at all.
        if (isLargeRow) {
            leftMargin = dip(47)
            rightMargin = dip(24)
            topMargin = dip(16)
        }
    }

    return PhoneRow(countryPicker, phone)
}

fun _LinearLayout.modularTextIconRow(@DrawableRes idRes: Int, hint: String, @ColorRes colorRes: Int? = null, isMultilineLayout: Boolean = false, inputOnClick: ((TextInputLayout) -> Unit)? = null): TextInputLayout {
    var textInputLayout: TextInputLayout by Delegates.notNull()

    linearLayout {
        gravity = Gravity.CENTER_VERTICAL

        // icon
        imageView {
            loadVectorDrawable(idRes)
            // A null `colorRes` leaves the drawable untinted.
            colorRes?.let { setTintRes(it) }
            padding = dip(2)
        }.lparams(dip(32), dip(32)) {
            rightMargin = dip(12)
        }

        textInputLayout = include<TextInputLayout>(R.layout.view_edittext_regular) {
            this.hint = hint

            // With a click handler, the field becomes non-focusable, so a tap calls the handler
            // with the `TextInputLayout` instead of focusing the field. The input type is left
            // unchanged, unlike in `modularClickableRow`.
            inputOnClick?.let {
                editText!!.run {
                    isClickable = true
                    isFocusable = false
                    setOnClickListener { inputOnClick(this@include) }
                }
            }
        }.lparams(matchParent, WRAP_CONTENT)
    }.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(12)
        rightMargin = dip(24)
        // A multiline layout gets a 24dp top gap; other rows get 40dp.
        topMargin = if (isMultilineLayout) dip(24) else dip(40)
    }

    return textInputLayout
}

fun _LinearLayout.modularClickableRow(hint: String, onClick: ((TextInputLayout) -> Unit), onLongClick: ((TextInputLayout) -> Unit), onEnabledClick: (() -> Unit)? = null): TextInputLayout {
    lateinit var clickableField: TextInputLayout

    // Create a relative layout with a full wrapped edittext field and a fixed
    // position button.
    relativeLayout {
        clickableField = include<TextInputLayout>(R.layout.view_edittext_regular) {
            this.hint = hint

            // make editText clickable, disable focus to avoid keyboard being displayed
            editText!!.run {
                // `TYPE_NULL` together with non-focusable keeps the keyboard from opening, so the
                // only way to change the value is through the callbacks.
                inputType = InputType.TYPE_NULL
                isClickable = true
                isFocusable = false
                setOnClickListener { onClick(this@include) }
                setOnLongClickListener {
                    onLongClick(this@include)
                    // Returning true consumes the long press, so it does not also count as a
                    // click.
                    true
                }
                // When a clear button will be shown, the text stays on one line and ends with an
                // ellipsis. The 35dp right padding keeps the text out of the space where the
                // button sits.
                onEnabledClick?.let {
                    ellipsize = TextUtils.TruncateAt.END
                    rightPadding = dip(35)
                    maxLines = 1
                    singleLine = true
                }
            }
        }.lparams(matchParent, WRAP_CONTENT)

        // Only display the button if there's an action.
        onEnabledClick?.let { onEnabledClick ->
            clearTextInputButton(clickableField, onEnabledClick).lparams(WRAP_CONTENT, wrapContent) {
                // In the `RelativeLayout` the button is drawn over the field's end edge, 10dp down
                // from the top.
                addRule(RelativeLayout.ALIGN_PARENT_END)
                topMargin = dip(10)
            }
        }
    }.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(56)
        rightMargin = dip(24)
        topMargin = dip(16)
    }

    return clickableField
}

/**
 * Both fields get `leftTextWidth` as their pixel width plus weight 1. Spare space is then split
 * evenly between them. For example, in a 300px field area with 100px each and 8dp+8dp margins
 * taken as 16px, 84px remain, so each field ends at 142px.
 */
fun _LinearLayout.modularTwoTextIconRow(@DrawableRes idRes: Int, @ColorRes colorRes: Int?, leftTextWidth: Int, hintLeft: String, hintRight: String, isLastEntry: Boolean, iconOnClick: (() -> Unit)? = null): Pair<TextInputLayout, TextInputLayout> {
    var textInputLayout1: TextInputLayout by Delegates.notNull()
    var textInputLayout2: TextInputLayout by Delegates.notNull()

    linearLayout {
        gravity = Gravity.CENTER_VERTICAL
        // icon
        imageView {
            loadVectorDrawable(idRes)
            colorRes?.let { setTintRes(it) }
            // The listener is set even when `iconOnClick` is null, and in that case a tap does
            // nothing.
            setOnClickListener { iconOnClick?.invoke() }
            padding = dip(2)
        }.lparams(dip(32), dip(32)) {
            rightMargin = dip(12)
        }

        // split view
        textInputLayout1 = include<TextInputLayout>(R.layout.view_edittext_regular) {
            hint = hintLeft
        }.lparams(leftTextWidth, WRAP_CONTENT) {
            rightMargin = dip(8)
            weight = 1f
        }

        textInputLayout2 = include<TextInputLayout>(R.layout.view_edittext_regular) {
            hint = hintRight
        }.lparams(leftTextWidth, WRAP_CONTENT) {
            leftMargin = dip(8)
            weight = 1f
        }

        // end of split view

    }.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(12)
        rightMargin = dip(24)
        // The last entry gets a 24dp top gap; every other entry gets 40dp.
        topMargin = if (isLastEntry) dip(24) else dip(40)
    }

    return Pair(textInputLayout1, textInputLayout2)
}

fun _LinearLayout.modularTwoTextRow(leftTextWidth: Int, hintLeft: String, hintRight: String): Pair<TextInputLayout, TextInputLayout> {
    var textInputLayout1: TextInputLayout by Delegates.notNull()
    var textInputLayout2: TextInputLayout by Delegates.notNull()

    linearLayout {
        // split view
        textInputLayout1 = include<TextInputLayout>(R.layout.view_edittext_regular) {
            hint = hintLeft
        }.lparams(leftTextWidth, WRAP_CONTENT) {
            rightMargin = dip(8)
        }

        textInputLayout2 = include<TextInputLayout>(R.layout.view_edittext_regular) {
            hint = hintRight
        }.lparams(matchParent, WRAP_CONTENT) {
            leftMargin = dip(8)
        }
        // end of split view

    }.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(56)
        rightMargin = dip(24)
        topMargin = dip(16)
    }

    return Pair(textInputLayout1, textInputLayout2)
}

/**
 * Because `T` allows null, a null item is shown as `"null"` by the default transform. The hint,
 * items, transform and callback are all handed to `setupFilterableDialog`.
 */
fun <T: Any?> _LinearLayout.modularDialogRow(hint: String, items: List<T> = emptyList(), transform: (T) -> String = { it.toString() }, afterSelection: ((T) -> Unit)? = null): TextInputLayout {
    val view = include<TextInputLayout>(R.layout.view_edittext_regular) {
        this.hint = hint
        setupFilterableDialog(hint, items, transform, afterSelection)
    }

    view.lparams(matchParent, WRAP_CONTENT) {
        leftMargin = dip(56)
        rightMargin = dip(24)
        topMargin = dip(16)
    }

    return view
}

/**
 * A text row that opens a date picker (setupDatePicker): the picked day is kept on the row's tag
 * in server format and shown in the row, by dateFormat when given.
 */
fun _LinearLayout.modularDateRow(
    hint: String,
    fragmentManager: FragmentManager,
    allowFutureDate: Boolean = false,
    dateFormat: DateTimeFormatter? = null
): TextInputLayout = modularTextRow(hint, singleLine = true).apply {
    // Unless `allowFutureDate` is set, the picker here is limited to past days.
    setupDatePicker(fragmentManager, allowFutureDate, dateFormat)
}

/** Two date rows side by side (from and until), the first maxFirstItemWidth wide; future days can be picked. */
fun _LinearLayout.modularTwoDateRow(
    maxFirstItemWidth: Int,
    firstItemHint: String,
    secondItemHint: String,
    fragmentManager: FragmentManager,
    dateFormat: DateTimeFormatter? = null
): Pair<TextInputLayout, TextInputLayout> =
    modularTwoTextRow(maxFirstItemWidth, firstItemHint, secondItemHint).also { (first, second) ->
        first.setupDatePicker(fragmentManager, allowFuture = true, formatter = dateFormat)
        // Both fields share the same fragment manager and formatter. Each field sets up its own
        // picker.
        second.setupDatePicker(fragmentManager, allowFuture = true, formatter = dateFormat)
    }

/** A date row (dateWidth wide; future days can be picked) and a time row side by side. */
fun _LinearLayout.modularDateTimeRow(
    dateWidth: Int,
    dateHint: String,
    timeHint: String,
    fragmentManager: FragmentManager
): Pair<TextInputLayout, TextInputLayout> =
    modularTwoTextRow(dateWidth, dateHint, timeHint).also { (date, time) ->
        date.setupDatePicker(fragmentManager, allowFuture = true)
        // The time row is given no formatter, and the date row uses the picker's default format.
        time.setupTimePicker(fragmentManager)
    }

/**
 * A small close button for the end of a clickable row: it empties the row's field (text and tag)
 * and then runs onClear.
 */
private fun _RelativeLayout.clearTextInputButton(field: TextInputLayout, onClear: () -> Unit): ImageButton =
    ankoView({ ImageButton(it) }, theme = 0) {
        setImageResource(R.drawable.close)
        backgroundResource = android.R.color.transparent
        // First the text is cleared and the tag is set to null, then `onClear` runs, so the
        // callback sees an empty field.
        setOnClickListener {
            field.editText?.setText("")
            field.tag = null
            onClear()
        }
    }
