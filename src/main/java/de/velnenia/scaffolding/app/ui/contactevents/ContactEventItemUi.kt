/*
 * Builds one list row with Anko: a thin colour bar, hidden at first, beside a column of four
 * single-line texts, followed by a team-size indicator. Every view that holds content gets a
 * string tag from "1" to "7" so it can be looked up by tag. Only the bar and the text column get
 * numeric ids, and these exist so the RelativeLayout rules can place one view against the other.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.createTeamSizeIndicator
import de.velnenia.scaffolding.app.utilities.view.singleLineEndEllipsize
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ContactEventItemUi : AnkoComponent<ViewGroup> {

    /**
     * These fixed ids only need to be unique within this row, since the layout rules look up
     * sibling views by id.
     */
    private companion object ViewId {
        const val ColorIndicator = 0x0000001
        const val TextLayout = 0x0000002
    }

    override fun createView(ui: AnkoContext<ViewGroup>): RelativeLayout {
        return ui.relativeLayout {
            lparams(matchParent, wrapContent)
            horizontalPadding = dip(16)
            verticalPadding = dip(12)

            view() {
                tag = "5"
                id = ColorIndicator
                backgroundResource = R.color.contactEventIndicator
                // The bar starts GONE, so the text column sits at the row's left padding until
                // something makes the bar visible.
                visibility = View.GONE
            }.lparams(width = dip(2), height = matchParent) {
                rightMargin = dip(8)
                // Aligning the bar's top and bottom with the text column makes it exactly as tall
                // as the text, despite the matchParent height.
                sameBottom(TextLayout)
                sameTop(TextLayout)
            }

            verticalLayout() {
                id = TextLayout

                textSubheading {
                    tag = "1"
                    singleLineEndEllipsize()
                }

                bodyRegular(Color.Secondary) {
                    tag = "2"
                    singleLineEndEllipsize()
                }.lparams {
                    topMargin = dip(4)
                }

                bodyRegular(Color.Secondary) {
                    tag = "3"
                    singleLineEndEllipsize()
                }.lparams {
                    topMargin = dip(2)
                }

                bodyRegular(Color.Secondary) {
                    tag = "4"
                    singleLineEndEllipsize()
                }.lparams {
                    topMargin = dip(2)
                }
            }.lparams(matchParent, wrapContent) {
                // Together with the end ellipsizing, this margin stops long text 64dp short of the
                // row's right side.
                rightMargin = dip(64)
                rightOf(ColorIndicator)
                centerVertically()
            }

            // The indicator is added after the text column and gets the string resource plus the
            // last two tags, "6" and "7".
            createTeamSizeIndicator(R.string.internalParticipants, "6", "7")
        }
    }
}
