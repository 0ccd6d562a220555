/*
 * Builds the punch clock panel and list rows in code with Anko builders. Each function adds its
 * views to the receiving layout and returns a holder with the views that callers update later.
 * createPunchClockViews stacks an optional media row above two 64 dp button rows, drive and work,
 * then break and end, and picks texts and icons by whether the clock is for travel. The
 * rowIconText overloads inflate a view-binding row and fill in its subject, body, images and
 * divider, and the shorter overloads only forward to the full one. The rowView overloads build a
 * title with a caption beneath it, a hidden extra caption beside it and an optional divider.
 */
package de.velnenia.scaffolding.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.setTint
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.workingorderdetail.MediaRow
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClock
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderdetail.getTotalTimeControlHeight
import de.velnenia.scaffolding.app.utilities.extensions.createTintedDrawable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.randomViewId
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.caption
import de.velnenia.scaffolding.app.utilities.view.createMediaRow
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.singleLineMiddleEllipsize
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.databinding.RowTextIconBinding
import kotlin.properties.Delegates
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

// Plain numeric view ids are used so the value texts can be placed below their titles.
@SuppressLint("ResourceType")
fun _RelativeLayout.createPunchClockViews(
    isTravel: Boolean,
    fragment: PunchClockFragment,
    keys: RelKeys
): PunchClock {
    // Each of these is assigned inside the builder blocks below before the return reads it.
    // Reading one before then would throw IllegalStateException from Delegates.notNull.
    var driveLayout: RelativeLayout by Delegates.notNull()
    var workLayout: RelativeLayout by Delegates.notNull()
    var breakLayout: RelativeLayout by Delegates.notNull()
    var endLayout: RelativeLayout by Delegates.notNull()
    var driveText: TextView by Delegates.notNull()
    var workText: TextView by Delegates.notNull()
    var breakText: TextView by Delegates.notNull()

    // Stays null for travel clocks and for users who have neither the media_add nor the
    // documentation_view_edit permission, so PunchClock then gets a null media row.
    var mediaRow: MediaRow? = null

    // The root vertical layout holds, from top to bottom, the media row if there is one, the
    // drive/work row and the break/end row. Both button rows are fixed at 64 dp.
    val layout = verticalLayout {
        id = 1
        backgroundResource = R.color.punchClockDefault

        if (!isTravel && (can(Permission.media_add) || can(Permission.documentation_view_edit))) {
            mediaRow =
                createMediaRow(fragment.requireActivity(), keys, fragment)
        }

        // A weightSum of 2 with weight 1 on each child gives drive and work half the width each.
        linearLayout {
            isClickable = true
            weightSum = 2f

            driveLayout = relativeLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true

                // The car icon is tinted whitish when its drawable is created, while the other
                // icons are tinted afterwards through setTint on the image view.
                ankoView(::AppCompatImageView, theme = 0) {
                    setImageDrawable(
                        createTintedDrawable(R.drawable.car, R.color.whitish, this.context)
                    )
                }.lparams {
                    width = dip(48)
                    height = dip(48)
                    centerInParent()
                }

                textTitle(color = Color.White) {
                    id = 2
                    textResource = R.string.drive
                    gravity = Gravity.CENTER
                }.lparams(width = matchParent, height = wrapContent) {
                    centerHorizontally()
                    topMargin = dip(10)
                }

                // Starts empty and sits under title id 2. Callers fill it through the returned
                // PunchClock.
                driveText = bodyRegular(color = Color.White) {
                }.lparams(wrapContent, wrapContent) {
                    below(2)
                    centerHorizontally()
                }

                // A 1 dp white line on the right edge separates the drive button from the work
                // button.
                view {
                    backgroundResource = R.color.white
                }.lparams(dip(1), matchParent) {
                    alignParentRight()
                }
            }.lparams(wrapContent, dip(64)) {
                weight = 1f
            }

            workLayout = relativeLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true

                // In travel mode the second button becomes fuel, with the fuel icon, instead of
                // start work with the worker icon.
                val startWorkTextId = if (isTravel) R.string.fuel else R.string.startWork
                val startWorkId = if (isTravel) R.drawable.fuel else R.drawable.worker
                imageView {
                    imageResource = startWorkId
                }.lparams {
                    width = dip(48)
                    height = dip(48)
                    centerInParent()
                }.setTint(R.color.whitish)

                textTitle(color = Color.White) {
                    id = 3
                    textResource = startWorkTextId
                    gravity = Gravity.CENTER
                }.lparams(width = matchParent, height = wrapContent) {
                    centerHorizontally()
                    topMargin = dip(10)
                }

                workText = bodyRegular(color = Color.White) {
                }.lparams(wrapContent, wrapContent) {
                    below(3)
                    centerHorizontally()
                }

            }.lparams(wrapContent, dip(64)) {
                weight = 1f
            }
        }.lparams(matchParent, dip(64))

        // A weightSum of 1 with weight 0.5 on each child splits the width evenly between break and
        // end.
        linearLayout {
            isClickable = true
            weightSum = 1f

            breakLayout = relativeLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true

                // Travel clocks hide the break button, but it is still built and returned in
                // PunchClock.
                if (isTravel) {
                    hide()
                }

                imageView {
                    imageResource = R.drawable.coffee
                }.lparams {
                    width = dip(48)
                    height = dip(48)
                    centerInParent()
                }.setTint(R.color.whitish)

                textTitle(color = Color.White) {
                    id = 4
                    textResource = R.string.startBreak
                    gravity = Gravity.CENTER
                }.lparams(width = matchParent, height = wrapContent) {
                    centerHorizontally()
                    topMargin = dip(10)
                }

                breakText = bodyRegular(color = Color.White) {
                }.lparams(wrapContent, wrapContent) {
                    below(4)
                    centerHorizontally()
                }

                view {
                    backgroundResource = R.color.white
                }.lparams(dip(1), matchParent) {
                    alignParentRight()
                }

                // A 1 dp top line separates this button from the drive/work row above it.
                view {
                    backgroundResource = R.color.white
                }.lparams(matchParent, dip(1)) {
                    alignParentTop()
                }
            }.lparams {
                weight = 0.5f
            }

            // End has an icon and a title but no value text, so PunchClock gets no text view for
            // it.
            endLayout = relativeLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true

                val endTimeTextId =
                    if (isTravel) R.string.endTravel else R.string.endTime
                imageView {
                    imageResource = R.drawable.stop_circle_outline
                }.lparams {
                    width = dip(48)
                    height = dip(48)
                    centerInParent()
                }.setTint(R.color.whitish)

                textTitle(color = Color.White) {
                    id = 5
                    textResource = endTimeTextId
                    gravity = Gravity.CENTER
                }.lparams(width = matchParent, height = wrapContent) {
                    centerHorizontally()
                    topMargin = dip(12)
                }
                view {
                    backgroundResource = R.color.white
                }.lparams(matchParent, dip(1)) {
                    alignParentTop()
                }
            }.lparams(wrapContent, matchParent) {
                weight = 0.5f
            }
        }.lparams(matchParent, dip(64))
    }

    // The root height comes from getTotalTimeControlHeight, with true passed for non-travel
    // clocks, and not from the size of the content.
    layout.lparams(width = matchParent, height = getTotalTimeControlHeight(!isTravel))

    // The arguments are positional, so their order has to match the PunchClock constructor.
    return PunchClock(
        driveLayout,
        workLayout,
        breakLayout,
        endLayout,
        driveText,
        workText,
        breakText,
        mediaRow,
        layout
    )
}

/**
 * Inflates a RowTextIconBinding into this layout and wraps its views in a RowIconText. Strings
 * take priority over resource ids: a subject "Foo" with a subjectResId set shows Foo. Several
 * images go to setImages. A single image is tinted with imagesTintList[0], or with secondaryText
 * if that list is empty. With no images the inflated image is left unchanged.
 */
fun _LinearLayout.rowIconText(
    images: IntArray,
    subject: String = "",
    body: String = "",
    subjectResId: Int = 0,
    bodyResId: Int = 0,
    singleLine: Boolean = true,
    divider: Boolean = true,
    imagesTintList: List<Int> = listOf(),
    click: ((RowIconText) -> Unit)? = null
): RowIconText {
    // With attachToRoot true the inflated row is added to this LinearLayout right away, so the
    // caller does not add it.
    val binding =
        RowTextIconBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true)
    val rowWrapper = RowIconText(
        binding.root,
        binding.subject,
        binding.body,
        binding.imageContainer,
        binding.divider
    )
    // The notification counter view is attached to the wrapper separately from the constructor
    // arguments.
    rowWrapper.notificationCounter = binding.notificationCounter

    // The ripple click handler is installed even when click is null, in which case a tap does
    // nothing.
    binding.root.makeClickableWithRipple {
        click?.invoke(rowWrapper)
    }

    // An empty subject falls back to subjectResId, so such a call needs a real string resource,
    // because the default 0 names none.
    if (subject.isEmpty()) {
        binding.subject.textResource = subjectResId
    } else {
        binding.subject.text = subject
    }

    // Body precedence is a non-empty body string, then a non-zero bodyResId, and otherwise the
    // body text from the inflated layout is kept.
    if (body.isNotEmpty()) {
        binding.body.text = body
    } else {
        if (bodyResId != 0) {
            binding.body.textResource = bodyResId
        }
    }

    if (singleLine) {
        binding.body.singleLineMiddleEllipsize()
    }

    // imagesTintList is read only in the single-image case. For example, intArrayOf(icon) with an
    // empty tint list tints icon with secondaryText.
    if (images.size > 1) {
        rowWrapper.setImages(*images)
    } else {
        images.firstOrNull()?.let {
            binding.image.setImageDrawableTinted(it,
                imagesTintList.getOrElse(0) { R.color.secondaryText })
        }
    }

    // The bottom divider is shown or hidden according to the divider flag.
    binding.divider.showIf(divider)

    return rowWrapper
}

/** A row with a title and no image that runs [onClickAction] when tapped. */
fun _LinearLayout.rowIconText(titleText: Int, onClickAction: () -> Unit): RowIconText =
    rowIconText(intArrayOf(), subjectResId = titleText) { onClickAction() }

/** A row with one image, a title and a description. */
fun _LinearLayout.rowIconText(image: Int, titleResId: Int, descriptionResId: Int = 0, titleColorIds: List<Int>, click: ((RowIconText) -> Unit)? = null): RowIconText =
    rowIconText(intArrayOf(image), subjectResId = titleResId, bodyResId = descriptionResId, imagesTintList = titleColorIds, click = click)

/** A row with the title [titleResId] and the text [description] or [descriptionResId]; rows built here never show an arrow. */
fun ViewManager.rowView(titleResId: Int, description: String = "", descriptionResId: Int = 0, showArrow: Boolean = false): RowView =
    rowView(body = description, subjectResId = titleResId, bodyResId = descriptionResId)

/**
 * Builds a vertical layout around a relative layout holding the subject, a secondary caption below
 * it and a hidden extra caption to its right, and returns them as RowData. Here singleLine decides
 * only whether a divider is appended, because the subject is always single line and
 * middle-ellipsized.
 */
fun ViewManager.rowView(
    subject: String = "",
    body: String = "",
    subjectResId: Int = 0,
    bodyResId: Int = 0,
    singleLine: Boolean = true,
    captionSingleLine: Boolean = false,
    marginEnd: Int = 0,
    marginStart: Int = 0,
): RowView {
    // All three text views are assigned inside the builder. dividerView stays null when no divider
    // is added.
    var bodyTextView: TextView by Delegates.notNull()
    var subjectTextView: TextView by Delegates.notNull()
    var extraView: TextView by Delegates.notNull()
    var dividerView: View? = null
    val linearLayout = verticalLayout {
        // Every view that is referred to gets a random id, because below and rightOf refer to the
        // subject view through its id.
        id = randomViewId()
        relativeLayout {
            bodyRegular {
                id = randomViewId()
                if (subject.isEmpty()) {
                    textResource = subjectResId
                } else {
                    text = subject
                }
                this.singleLine = true
                singleLineMiddleEllipsize()
                subjectTextView = this
            }.lparams {
                alignParentLeft()
                // marginEnd and marginStart are given in dp and converted with dip. For example,
                // marginStart 8 applies dip(8) pixels to the left edge of both the subject and the
                // body caption.
                rightMargin = dip(marginEnd)
                leftMargin = dip(marginStart)
            }

            // Follows the same body precedence as rowIconText. Unlike the subject, this caption is
            // ellipsized only when captionSingleLine is set.
            caption(color = Color.Secondary) {
                if (body.isNotEmpty()) {
                    text = body
                } else {
                    if (bodyResId != 0) {
                        textResource = bodyResId
                    }
                }
                if (captionSingleLine) {
                    singleLineMiddleEllipsize()
                }
                bodyTextView = this
            }.lparams {
                below(subjectTextView)
                leftMargin = dip(marginStart)
                alignParentLeft()
            }

            // Starts hidden, 4 dp right of the subject and 2 dp lower. Callers reach it through
            // the returned RowData to show extra text.
            caption(color = Color.Secondary) {
                hide()
                extraView = this
                singleLineMiddleEllipsize()
            }.lparams {
                topMargin = dip(2)
                leftMargin = dip(4)
                rightOf(subjectTextView)
            }
        }.lparams(matchParent, wrapContent) {
            // These 16 dp horizontal and 8 dp vertical margins surround the whole text block and
            // add to the margins on each text.
            horizontalMargin = dip(16)
            verticalMargin = dip(8)
        }

        // Rows built with singleLine false get no divider and a null divider view in RowData.
        if (singleLine) {
            dividerView = divider()
        }
    }

    return RowData(subjectTextView, bodyTextView, linearLayout, dividerView, extraView)
}
