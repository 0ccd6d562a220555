/*
 * Builds reusable form and list rows as Anko extension functions on _LinearLayout. The functions
 * add their views to the receiving layout and set layout params in dp. Most return the created
 * view or a small holder of its parts, so callers can read or update them later. Clicks are wired
 * at build time: some rows toggle or reveal state locally, some open an input or selection dialog,
 * and the rest forward to a caller-supplied lambda. Both icon-row builders share one geometry (a
 * 56dp row, a 48dp icon at 14dp, text from 80dp), so they line up when stacked.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialog
import de.velnenia.scaffolding.app.utilities.extensions.formattedWithCount
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toSearchableItems
import de.velnenia.scaffolding.app.views.DateRow
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import org.joda.time.DateTime

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import kotlin.properties.Delegates

/**
 * The text starts at 80dp so it clears the icon: 14 + 48 = 62dp, which leaves an 18dp gap. The tag
 * is always assigned, even when it is the empty default, and tintRes is applied only when given.
 */
fun _LinearLayout.autoAccentIconRowLeftPrompt(@StringRes textRes: Int, @DrawableRes iconRes: Int, tag: String = "", @ColorRes tintRes: Int? = null, onClick: () -> Unit): RelativeLayout {
    return relativeLayout {
        // Declared before the listener so the lambda can capture it. It is assigned further down,
        // during construction, so it is already set when a click runs and the !! reads succeed.
        var promptView: TextView? = null
        // the first click only reveals the prompt, later clicks invoke onClick
        setOnClickListener {
            if (promptView!!.visibility == View.INVISIBLE) promptView!!.show() else onClick()
        }
        this@relativeLayout.tag = tag
        backgroundResource = R.drawable.ripple
        isClickable = true
        imageView {
            val padding = dip(10)
            setPadding(padding, padding, padding, padding)
            setImageResource(iconRes)
        }.lparams(width = dip(48), height = dip(48)) {
            leftMargin = dip(14)
            centerVertically()
        }.apply {
            if (tintRes != null) setTintRes(tintRes)
        }
        bodyRegular(color = Color.Accent) {
            textResource = textRes
            singleLine = true
        }.lparams(width = wrapContent, height = wrapContent) {
            centerVertically()
            leftMargin = dip(80)
            rightMargin = dip(16)
        }
        // The prompt uses match_parent on both axes, so CENTER_VERTICAL or END puts it at the
        // row's right edge, 16dp in, over the same row as the single-line text.
        promptView = textView {
            textResource = R.string.editWODialogPrompt
            visibility = View.INVISIBLE
            textColor = context.getColorRes(R.color.red500)
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
        }.lparams(matchParent, matchParent) {
            rightMargin = dip(16)
        }
    }
            .lparams(width = matchParent, height = dip(56))
}

/**
 * Rows whose content has no body are skipped entirely. The returned list holds the rows that
 * were created, in the order of their contents.
 */
fun _LinearLayout.multipleTextIconRows(rowContents: List<RowContent>, withDivider: Boolean = true): Pair<List<RowIconText>, View?> {
    // Holds only the created rows, so its size can be smaller than rowContents. When some bodies
    // are missing, its indices no longer match the input list.
    val rows = mutableListOf<RowIconText>()
    // A plain linearLayout is horizontal, so the rows sit side by side. With width 0 and weight 1
    // each row gets an equal share: three rows with bodies get a third each. The container is
    // added even when no row is created.
    linearLayout {
        rowContents.forEach { content ->
            if (content.hasBody()) {
                rowIconText(intArrayOf(), body = content.body, subjectResId = content.subjectRes, divider = false)
                        .also { rows.add(it) }
                        .applyParams {
                            width = 0
                            weight = 1f
                        }
            }
        }
    }.lparams(width = matchParent, height = wrapContent)
    // The divider is wrapped in its own vertical layout below the row strip. Without it, the
    // second value of the pair is null.
    val divider = if (withDivider) {
        verticalLayout {
            divider()
        }.lparams(matchParent, wrapContent)
    } else null
    return rows to divider
}

// create common views

fun _LinearLayout.createTextInputRow(
        @StringRes textRes: Int = 0, enabled: Boolean = true,
        limit: Int = InputDialog.NO_LIMIT,
        subject: String = "",
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        lines: Int = 0,
        function: ((RowView) -> Unit)? = null
): RowView {
    // A non-blank subject wins over textRes. For example, subject = "Name" is used even when
    // textRes is set, while a blank subject falls back to string(textRes). The same caption titles
    // both the row and the input dialog.
    val caption = subject.orNullIfBlank() ?: string(textRes)
    val row = rowView(subject = caption, bodyResId = R.string.bodyPlaceholder).apply {
        layout.isEnabled = enabled
        // A lines value of 0 or less leaves the body's line count as rowView set it.
        if (lines > 0) body.setLines(lines)
    }
    // A custom function replaces the default input dialog entirely and receives the row to update
    // it itself.
    if (function == null) {
        row.layout.makeClickableWithRipple {
            row.showInputDialog(context, caption, inputType, limit = limit)
        }
    } else {
        row.layout.makeClickableWithRipple {
            function(row)
        }
    }
    return row
}

fun _LinearLayout.createNumberRow(value: Int = 0, enabled: Boolean = true, limit: Int = InputDialog.NO_LIMIT, subject: String = ""): RowView {
    // Without a subject the caption stays empty, while value is passed to the row as its content.
    val caption = subject.orNullIfBlank() ?: ""
    // The caption here only titles the dialog; it is not passed as the row's subject. The value
    // becomes the initial body text, so 0 shows "0".
    val row = rowView(body = value.toString(), bodyResId = R.string.bodyPlaceholder).apply { layout.isEnabled = enabled }
    // The ripple click is installed on row.layout, as in createTextInputRow. A tap on the row
    // therefore opens the number dialog.
    row.layout.makeClickableWithRipple {
        row.showInputDialog(context, caption, InputType.TYPE_CLASS_NUMBER, limit = limit)
    }
    return row
}

/**
 * A row for picking a date: a tap hands the row to [onClick], e.g. to open [displayDateDialog],
 * which starts at [selected]. A mandatory row marks its title with " *".
 */
fun _LinearLayout.createDateRow(
        @StringRes titleText: Int,
        selected: DateTime? = null,
        mandatory: Boolean = false,
        showDivider: Boolean = true,
        onClick: (RowView) -> Unit
): RowView {
    // rowView makes its divider only for singleLine rows.
    val row = rowView(subject = string(titleText) + if (mandatory) " *" else "", singleLine = showDivider)
    // DateRow is built from the views that rowView already created, so it wraps the same subject,
    // body, layout, divider and extra.
    val dateRow = DateRow(row.subject, row.body, row.layout, row.divider, row.extra)
    // The selected date, or null, is kept in the layout's tag so it travels with the row. Readers
    // must cast it back to DateTime?.
    dateRow.layout.tag = selected
    // The click hands over dateRow, not row, so handlers receive the DateRow holder.
    dateRow.layout.makeClickableWithRipple { onClick(dateRow) }
    return dateRow
}

/**
 * Returns nothing, so the row can only change through the dialog callback. The body starts as
 * preselected, formatted with its count.
 */
fun _LinearLayout.createMultiSelectSearchRow(ctx: Context, items: List<String>, preselected: List<String>, @StringRes titleRes: Int, callback: (List<String>) -> Unit) {
    rowIconText(intArrayOf(), body = preselected.formattedWithCount(), subjectResId = titleRes) { row ->
        SearchableMultiSelectDialog(ctx, titleRes = titleRes, items = items.toSearchableItems(), preselectedItems = preselected) { selectedItems ->
            row.setText(selectedItems.formattedWithCount())
            // The row text is updated before callback runs, so the row already shows the new
            // selection when the callback is invoked.
            callback(selectedItems)
        }
    }.applyParams {
        leftMargin = context.dip(8)
    }
}

/**
 * Adds one full-width, accent-bordered button per state, in the set's iteration order, each with
 * an 18dp top margin. Because states is a Set, the map holds exactly one button per state. An
 * empty set adds nothing and returns an empty map.
 */
fun _LinearLayout.createTimeTrackingControls(states: Set<TimeTrackEventState>, onClick: (TimeTrackEventState) -> Unit): Map<TimeTrackEventState, Button> {
    val buttonMap = mutableMapOf<TimeTrackEventState, Button>()
    states.forEach { state ->
        val button = colorBorderButtonRight(bodyRes = state.toDrawableRes(), txtRes = state.toPrettyStringRes(), colorRes = R.color.accent) {
            setOnClickListener {
                // Each listener captures its own state, so a tap reports the state of the button
                // that was pressed.
                onClick(state)
            }
        }.apply<Button> {
            lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(18)
            }
        }
        buttonMap[state] = button
    }
    return buttonMap
}

// recycler view

/** Creates a full scaffolded Recycler view with it's own layout manager using the passed context
 *  otherwise it would take the activity context, not the one passed to the adapter.
 */
fun _LinearLayout.createRecyclerView(ctx: Context): RecyclerView {
    // A theme of 0 applies no extra theme. The view gets explicit match_parent LinearLayout
    // params, and hide() is called before returning, so callers must show it themselves.
    return ankoView({ RecyclerView(it) }, theme = 0) {
        layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        layoutManager = LinearLayoutManager(ctx)
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, which fits
        // a view that is match_parent on both axes.
        setHasFixedSize(true)
        hide()
    }
}

fun _LinearLayout.createScrollbarRecyclerView(ctx: Context): RecyclerView {
    // With attachToRoot false, the inflated view takes layout params from this parent but is not
    // added yet. The cast needs the layout's root element to be a RecyclerView; otherwise it
    // throws ClassCastException.
    val recyclerView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.recyclerview_with_scrollbars, this, false) as RecyclerView
    recyclerView.layoutManager = LinearLayoutManager(ctx)
    // Adds the view explicitly. Unlike createRecyclerView, it is neither hidden nor flagged as
    // fixed-size.
    AnkoInternals.addView(this, recyclerView)
    return recyclerView
}

// row / icon row

/**
 * Adds CheckBoxRow to current LinearLayout. Adds RelativeLayout > LinearLayout > 2x TextView, CheckBox, View
 */
fun _LinearLayout.checkBoxRow(@StringRes bodyRes: Int, @StringRes captionRes: Int, checked: Boolean = false, showDivider: Boolean = false, onCheckedChange: ((checked: Boolean) -> Unit)? = null): CheckBoxRow {
    // notNull delegates let the builder lambdas assign the views before the holder reads them.
    // Reading one before it is assigned throws IllegalStateException.
    var subjectView: TextView by Delegates.notNull()
    var bodyView: TextView by Delegates.notNull()
    var checkBox: CheckBox by Delegates.notNull()
    var row: CheckBoxRow by Delegates.notNull()
    var subDivider: View? = null
    val subView = relativeLayout {
        backgroundResource = R.drawable.ripple
        // The whole row toggles the box. The CheckBox itself is not clickable, so touches on it
        // fall through to this row and toggle it once.
        setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        checkBox = checkBox {
            // The initial state is set before onChecked is registered, so building the row does
            // not call onCheckedChange.
            isChecked = checked
            isClickable = false
            onChecked {
                onCheckedChange?.invoke(it)
            }
        }.lparams(width = wrapContent, height = wrapContent) {
            alignParentRight()
            centerVertically()
            rightMargin = dip(9)
        }
        verticalLayout {
            bodyView = bodyRegular {
                textResource = bodyRes
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(16)
                leftMargin = dip(16)
            }
            subjectView = caption(color = Color.Secondary) {
                textResource = captionRes
            }.lparams(width = wrapContent, height = wrapContent) {
                bottomMargin = dip(16)
                leftMargin = dip(16)
            }
        }.lparams(width = matchParent, height = wrapContent) {
            // The 80dp right margin keeps both texts clear of the right-aligned checkbox.
            rightMargin = dip(80)
        }
        // The divider is created inside the RelativeLayout with an 8dp left inset. Without
        // showDivider, the holder gets null.
        subDivider = if (showDivider) divider(marginLeftDp = 8) else null
    }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    row = CheckBoxRow(subView, subjectView, bodyView, checkBox, subDivider)
    return row
}

/**
 * Adds RelativeLayout > ImageView, TextView to the current LinearLayout.
 */
fun _LinearLayout.iconRowLeft(@StringRes textRes: Int = 0, text: String = "", color: Color = Color.Accent, @DrawableRes iconRes: Int, @ColorRes tintRes: Int? = null, tag: String = "", singleLine: Boolean = true, onClick: (() -> Unit)? = null): RelativeLayout {
    return relativeLayout {
        // An empty tag leaves the view's tag untouched, unlike autoAccentIconRowLeftPrompt, which
        // always sets it.
        if (tag != "") this@relativeLayout.tag = tag
        backgroundResource = R.drawable.ripple
        isClickable = true
        // The row stays clickable and shows the ripple even when onClick is null; it simply has no
        // listener then.
        if (onClick != null) setOnClickListener { onClick() }
        imageView {
            val padding = dip(10)
            setPadding(padding, padding, padding, padding)
            setImageResource(iconRes)
        }.lparams(width = dip(48), height = dip(48)) {
            leftMargin = dip(14)
            centerVertically()
        }.apply {
            if (tintRes != null) setTintRes(tintRes)
        }
        bodyRegular(color = color) {
            // A non-zero textRes wins, and text is used only when textRes is 0. For example,
            // iconRowLeft(text = "Logout", iconRes = ...) shows the literal string.
            if (textRes == 0) this.text = text else textResource = textRes
            this.singleLine = singleLine
        }.lparams(width = wrapContent, height = wrapContent) {
            centerVertically()
            leftMargin = dip(80)
            rightMargin = dip(16)
        }
    }
            .lparams(width = matchParent, height = dip(56))
}

fun _LinearLayout.settingsHeader(@StringRes textRes: Int, compact: Boolean = true): AppCompatTextView {
    return bodyRegular(color = Color.PrimaryApp) {
        textResource = textRes
        robotoMedium()
    }.lparams(width = matchParent, height = wrapContent) {
        leftMargin = dip(16)
        // Compact headers sit 10dp below the previous view, others 16dp.
        topMargin = if (compact) dip(10) else dip(16)
    }
}

/** Adds a vertical LinearLayout > TextView to the LinearLayout. */
fun _LinearLayout.textHeader(@StringRes textRes: Int, leftMargin: Int = dip(16)) {
    verticalLayout {
        bodyRegular(color = Color.Accent) {
            textResource = textRes
        }.lparams {
            topMargin = dip(16)
        }
    }.lparams(matchParent, wrapContent) {
        // leftMargin is already in pixels (its default is dip(16) evaluated on this layout), so
        // callers pass dip results, not dp numbers. The same value sets both side margins. Inside
        // lparams, the unqualified leftMargin resolves to the parameter, not the LayoutParams
        // property.
        rightMargin = leftMargin
        this.leftMargin = leftMargin
        bottomMargin = dip(8)
    }
}

/** Adds a caption that reminds of the required fields. */
fun _LinearLayout.mandatoryFieldsReminder(leftMarginDp: Int = 56): AppCompatTextView {
    return caption(color = Color.Secondary) {
        textResource = R.string.requiredFields
    }.lparams(width = matchParent, height = wrapContent) {
        // leftMarginDp is converted here, so the default 56 becomes dip(56). This differs from
        // textHeader, whose margin is already in pixels.
        leftMargin = dip(leftMarginDp)
        rightMargin = dip(24)
        topMargin = dip(24)
        bottomMargin = dip(16)
    }
}

/**
 * Shows a literal string; the overload below resolves a string resource first.
 */
fun _LinearLayout.rowText(content: String, click: () -> Unit): RowText {
    var body: TextView by Delegates.notNull()
    val linLayout = verticalLayout {
        backgroundResource = R.drawable.ripple
        setOnClickListener {
            click()
        }
        body = bodyRegular {
            text = content
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(width = matchParent, height = matchParent) {
            margin = dip(16)
        }
        // With 16dp margins on every side, the body needs 32dp plus its text height. The 56dp
        // minimum keeps short rows as tall as the 56dp icon rows.
        minimumHeight = dip(56)
    }.lparams(width = matchParent, height = wrapContent)
    return RowText(linLayout, body)
}

/** Adds LinearLayout > TextView. */
fun _LinearLayout.rowText(@StringRes textRes: Int, click: () -> Unit): RowText {
    // The text is looked up once here, and the row keeps only that string, not textRes.
    val text = string(textRes)
    var body: TextView by Delegates.notNull()
    var linLayout: LinearLayout = verticalLayout {
        backgroundResource = R.drawable.ripple
        setOnClickListener {
            click()
        }
        body = bodyRegular {
            this.text = text
            this.gravity = Gravity.CENTER_VERTICAL
        }.lparams(width = matchParent, height = matchParent) {
            margin = dip(16)
        }
        minimumHeight = dip(56)
    }.lparams(width = matchParent, height = wrapContent)
    return RowText(linLayout, body)
}
