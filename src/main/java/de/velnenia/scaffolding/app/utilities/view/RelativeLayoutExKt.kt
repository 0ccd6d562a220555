/*
 * Builds reusable view groups inside Anko relative layouts: a floating action menu, an
 * indeterminate progress bar, empty-state placeholders, a two-column editable row and a team-size
 * badge. Each builder adds its views to the receiving _RelativeLayout, and several of them start
 * hidden, so callers must show them later. The two-column row opens single-line input dialogs on
 * click and writes each result back into the caption views it returns. The team composer
 * placeholder's text depends on a permission check; when that text is clickable, it ends the
 * current activity and starts the employee list.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.app.Activity
import android.text.InputType
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.clickable
import de.velnenia.scaffolding.app.utilities.extensions.getChangedTextOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.randomViewId
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignLeft
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Returns null without inflating anything when menuItems is empty. Otherwise one mini button per
 * item is added in array order, and block runs only after all the buttons exist.
 */
fun _RelativeLayout.createFloatingActionMenu(
    menuItems: Array<FloatingMenuItem>,
    block: (FloatingActionsMenu.() -> Unit)? = null
): FloatingActionsMenu? {
    if (menuItems.isEmpty()) return null

    // inflated with this layout as parent, then added to it
    return include<FloatingActionsMenu>(R.layout.floating_action_menu) {
        menuItems.forEach { menuItem ->
            FloatingActionButton(context).apply {
                setColorNormalResId(R.color.primary)
                setColorPressedResId(R.color.primaryDark)
                size = FloatingActionButton.SIZE_MINI
                setIcon(menuItem.imageRes)
                title = menuItem.titleRes.s()
                // Each click runs the item's action and then collapses the menu. If onClick
                // throws, collapse is never reached.
                setOnClickListener {
                    menuItem.onClick.invoke()
                    this@include.collapse()
                }
            }
                .also { fab ->
                    this@include.addButton(fab)
                }
        }
        block?.invoke(this)
    }
}

/**
 * The full-width bar starts hidden, so callers must show it while work is pending.
 */
fun _RelativeLayout.createHorizontalProgressBar() =
    horizontalProgressBar {
        isIndeterminate = true

        hide()
    }.lparams(width = matchParent, height = wrapContent)

/**
 * Builds a centered vertical placeholder that fills the parent and starts hidden. The 56x56 dip
 * image is added only when imageRes is nonzero.
 */
fun _RelativeLayout.createPlaceholder(
    imageRes: Int = 0,
    textRes: Int = 0,
    text: SpannableString? = null
) =
    verticalLayout {
        gravity = Gravity.CENTER

        hide()

        if (imageRes != 0) {
            imageView {
                setImageResource(imageRes)
            }.lparams(dip(56), dip(56))
        }

        textSubheading {
            // A textRes of 0 selects the spannable path, and LinkMovementMethod lets clickable
            // spans in it respond to taps. If textRes and text are both left at their defaults,
            // setText receives null.
            if (textRes == 0) {
                setText(text)

                movementMethod = LinkMovementMethod.getInstance()
            } else {
                textResource = textRes
            }
        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = dip(16)
            horizontalMargin = dip(16)
        }
    }.lparams(matchParent, matchParent)

/**
 * Builds a hidden, centered label whose text comes from getPlaceholderString. The movement method
 * is what lets that text's clickable span react to taps.
 */
fun _RelativeLayout.createTeamComposerPlaceholder(act: Activity): View =
    textSubheading(color = Color.Secondary) {
        text = getPlaceholderString(act)
        gravity = Gravity.CENTER

        movementMethod = LinkMovementMethod.getInstance()

        hide()
    }.lparams(wrapContent, wrapContent) {
        addRule(RelativeLayout.CENTER_IN_PARENT)

        horizontalMargin = dip(32)
    }

/**
 * Builds two columns, each with a subject line and a caption that starts as the not-available
 * string. It returns the pair (left caption, right caption) so callers can read or set the values.
 * iconTint is passed to loadVectorDrawable as tintRes.
 */
fun _RelativeLayout.createTwoTextIconRow(
    leftSubjectRes: Int = 0,
    showDivider: Boolean = true,
    limit: Int = InputDialog.NO_LIMIT,
    leftSubject: String = "",
    rightSubject: String = "",
    rightSubjectRes: Int = 0,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    leftClickable: Boolean = true,
    rightClickable: Boolean = true,
    iconRes: Int = 0,
    iconTint: Int,
    block: ((Pair<TextView, TextView>) -> Unit)? = null
): Pair<TextView, TextView> {
    // A blank explicit subject falls back to the resource. For example, leftSubject "  " with
    // leftSubjectRes set shows the resource string.
    val subjectLeft = if (leftSubject.orNullIfBlank() == null) leftSubjectRes.s() else leftSubject
    val subjectRight = if (rightSubject.orNullIfBlank() == null) rightSubjectRes.s() else rightSubject

    val leftSubjectView = bodyRegular {
        lparams {
            // The id is required because the caption below it anchors with below(leftSubjectView),
            // and RelativeLayout rules resolve anchors by id.
            id = randomViewId()

            addRule(RelativeLayout.ALIGN_PARENT_LEFT)

            topMargin = dip(16)
            leftMargin = dip(16)
        }

        text = subjectLeft
    }

    val leftBodyView = caption(color = Color.Secondary) {
        textResource = R.string.allNotAvailable

        lparams {
            below(leftSubjectView)

            leftMargin = dip(16)
        }
    }

    // Clickability and the enabled state follow the same flag, so a non-clickable subject also
    // renders disabled. Tapping opens a dialog whose initial text is derived by
    // getChangedTextOrBlank from the caption and the not-available string. The dialog's result
    // replaces the caption text.
    leftSubjectView.apply {
        isClickable = leftClickable
        isEnabled = leftClickable
        setOnClickListener {
            SingleLineInputDialog(createInputDialogData {
                dialogTitle = leftSubject
                doneCallback = { result ->
                    leftBodyView.text = result
                }
                initial = leftBodyView.getChangedTextOrBlank(R.string.allNotAvailable.s())
                this.inputType = inputType
                this.limit = limit
            }).show(context)
        }
    }

    val rightSubjectView = bodyRegular {
        lparams {
            id = randomViewId()

            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

            // This places the right column 128 dip from the parent's right edge, which is 16 plus
            // 112. That leaves room for the icon, which sits at the far right with its own 16 dip
            // margin.
            rightMargin = dip(16 + 112)
            topMargin = dip(16)
        }

        text = subjectRight
    }

    val rightBodyView = caption(color = Color.Secondary) {
        textResource = R.string.allNotAvailable

        lparams {
            id = randomViewId()

            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            below(rightSubjectView)
            // With both ALIGN_PARENT_RIGHT and alignLeft set, the caption spans from the right
            // subject's left edge to the parent's right edge.
            alignLeft(rightSubjectView)
        }
    }

    // Uses the same dialog flow as the left column, but it writes into the right caption.
    rightSubjectView.apply {
        isClickable = rightClickable
        isEnabled = rightClickable
        setOnClickListener {
            SingleLineInputDialog(createInputDialogData {
                dialogTitle = rightSubject
                doneCallback = { result ->
                    rightBodyView.text = result
                }
                initial = rightBodyView.getChangedTextOrBlank(R.string.allNotAvailable.s())
                this.inputType = inputType
                this.limit = limit
            }).show(context)
        }
    }

    // The icon is added only for a nonzero iconRes. A tap hands both captions to block. A long
    // press resets both captions to the not-available string and returns true, which consumes the
    // event so no click follows.
    if (iconRes != 0) {
        imageView {
            backgroundResource = R.drawable.ripple

            loadVectorDrawable(
                resId = iconRes,
                tintRes = iconTint
            )
            setOnClickListener {
                block?.invoke(Pair(leftBodyView, rightBodyView))
            }
            setOnLongClickListener {
                leftBodyView.textResource = R.string.allNotAvailable
                rightBodyView.textResource = R.string.allNotAvailable

                true
            }
        }.lparams {
            id = randomViewId()

            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            alignTop(rightSubjectView)

            rightMargin = dip(16)
        }
    }

    // The divider's height is 1 raw pixel, not dip, and its width is wrap_content. It is anchored
    // under the right caption.
    if (showDivider) {
        view {
            backgroundResource = R.color.default_divider_color_light
        }.lparams(wrapContent, wrapContent) {
            height = 1

            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            below(rightBodyView)

            topMargin = dip(16)
        }
    }

    return Pair(
        leftBodyView,
        rightBodyView
    )
}

/**
 * Builds a hidden 64x64 dip badge pinned to the parent's right edge. It holds a right-aligned
 * caption at the bottom, a tinted group icon and an 18x18 dip circular dot offset 38 dip left and
 * 14 dip top. The whole badge carries rootTag, and the number text inside the dot carries sizeTag
 * and starts empty.
 */
fun _RelativeLayout.createTeamSizeIndicator(textRes: Int, rootTag: String, sizeTag: String) =
    relativeLayout {
        tag = rootTag

        hide()

        caption(color = Color.Secondary) {
            gravity = Gravity.RIGHT

            textResource = textRes

            textSize = 11f
        }.lparams(width = matchParent, height = wrapContent) {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        relativeLayout {
            gravity = Gravity.CENTER

            imageView {
                setImageResource(R.drawable.account_multiple)
            }.lparams(width = dip(30), height = dip(30))
                .setTintRes(R.color.secondaryText)
        }.lparams(width = matchParent, height = matchParent) {
            leftMargin = dip(16)
        }

        relativeLayout {
            customView<ShapeableImageView> {
                // The shape model comes from the CircularImage style and is applied to an image
                // filled with the accent color.
                shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.CircularImage).build()

                imageResource = R.color.accent
            }.lparams(width = matchParent, height = matchParent)

            textTitle(color = Color.White) {
                tag = sizeTag
                gravity = Gravity.CENTER
                textSize = 14f
            }.lparams(wrapContent, wrapContent) {
                addRule(RelativeLayout.CENTER_IN_PARENT)

                bottomMargin = dip(-5)
            }
        }.lparams(dip(18), dip(18)) {
            leftMargin = dip(38)
            topMargin = dip(14)
        }

    }.lparams(dip(64), dip(64)) {
        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
    }

/**
 * When can grants the two employee permissions, the text becomes a clickable span whose action
 * finishes the given activity and then starts the employee list. Otherwise the same string is
 * shown as plain text with every "**" removed.
 */
private fun getPlaceholderString(activity: Activity): SpannableString {
    return if (can(Permission.adm_emp_view, Permission.adm_emp_create)) {
        clickable(R.string.composeTeamPlaceholder) {
            activity.finish()

            activity.startAs(ActivityState.EmployeeListState)
        }
    } else {
        SpannableString(R.string.composeTeamPlaceholder.s().replace("**", ""))
    }
}
