/*
 * Shows the performance indicators of one person number on one date, loading them in the
 * background and then filling a scrolling table. createView sets the toolbar, adds a preloader and
 * an empty vertical container, and starts the sync. When the sync returns on the UI thread, the
 * preloader is hidden and updateUi runs. If nothing came back, it shows a toast and closes the
 * activity. Otherwise it appends a header row and four titled groups of indicator rows to the
 * container. Every row is a horizontal layout with weightSum 5, so the header icons and the entry
 * cells share the same column widths.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.StringRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.IndicatorType
import de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry
import de.velnenia.scaffolding.app.database.ScoreboardDetailEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.syncScoreboardDetailsForDateAndPnr
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.robotoMedium
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.space
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ScoreboardDetailUi(
        val date: String,
        val pnr: Long,
        val title: String
) : UI() {

    /**
     * Assigned in createView and read by updateUi, so updateUi must not run before createView or
     * the lateinit access throws.
     */
    private lateinit var container: LinearLayout

    override fun createView(ui: AnkoContext<MainActivity>): RelativeLayout = with(ui) {
        setToolbarTitle("$pnr - $title")
        // The raw server date string is parsed here for the subtitle and parsed again below for
        // the sync request.
        setToolbarSubtitle(date.fromServerDateTimeRobust().toHumanReadable())

        relativeLayout {
            backgroundResource = R.color.white

            val preloader = createPreload(R.string.downloadingFurtherInformation)

            scrollView {
                container = verticalLayout {
                    horizontalPadding = dip(16)
                    verticalPadding = dip(8)
                }
            }.lparams(matchParent, matchParent)

            // The sync runs off the main thread, and the views are only touched inside uiThread
            // once the result is available.
            asyn {
                val list = syncScoreboardDetailsForDateAndPnr(
                        date.fromServerDateTimeRobust(),
                        pnr
                )
                uiThread {
                    preloader.hide()
                    updateUi(list)
                }
            }
        }
    }

    /**
     * Updates the ui to display information
     */
    fun updateUi(entries: List<ScoreboardDetailEntry>) {
        // Only the first entry is displayed and any further entries are ignored; an empty list
        // leads to the toast and finishing the activity instead.
        val entry = entries.firstOrNull()
        if (entry == null) {
            Toast.makeText(act, R.string.invoicesNoFurtherInformation, Toast.LENGTH_SHORT)
                    .show()
            act.finish()
        } else {
            // Rows are appended to the container in call order, so the sequence of create calls
            // below is the order on screen.
            with(container) {
                val travelEntry = entry.getIndicatorByType(IndicatorType.TTETravel)
                val workEntry = entry.getIndicatorByType(IndicatorType.TTEWork)
                val pauseEntry = entry.getIndicatorByType(IndicatorType.TTEPause)
                val mediaEntry = entry.getIndicatorByType(IndicatorType.Media)
                val invoiceEntry = entry.getIndicatorByType(IndicatorType.IncomingInvoices)
                val documentationEntry = entry.getIndicatorByType(IndicatorType.Documentation)

                // The header uses the same left padding, weightSum and weights as the entry rows,
                // so its three icons sit above the tracked, goal and percentage columns.
                createHeaderRow()
                createTitleRow(R.string.timeTracking)
                createEntryRow(travelEntry)
                createEntryRow(workEntry)
                createEntryRow(pauseEntry)

                createTitleRow(R.string.media)
                createEntryRow(mediaEntry)

                createTitleRow(R.string.incomingInvoices)
                createEntryRow(invoiceEntry)

                createTitleRow(R.string.viewDocumentation)
                createEntryRow(documentationEntry)

                show()
            }
        }
    }

    /**
     * A section heading in medium font; the 8dp top padding separates it from the previous group
     * of rows.
     */
    private fun ViewManager.createTitleRow(@StringRes resID: Int) =
            textSubheading {
                robotoMedium()
                topPadding = dip(8)
                textResource = resID
            }

    private fun ViewManager.createHeaderRow() {
        linearLayout {
            leftPadding = dip(16)
            weightSum = 5.0f
            // An empty space with weight 2 fills the description column, pushing the icons over
            // the three number columns.
            space().lparams(width = 0, height = wrapContent) { weight = 2.0f }
            createIconCell(R.drawable.pencil, R.color.greyIcon)
            createIconCell(R.drawable.flag_goal, R.color.secondaryText)
            createIconCell(R.drawable.percentage, R.color.secondaryText)
        }
    }

    /**
     * Cell weights 2 + 1 + 1 + 1 add up to the weightSum of 5, and with width 0 each cell takes
     * its share: 40% for the description and 20% for each of the other three cells.
     */
    private fun ViewManager.createEntryRow(
            entry: PerformanceIndicatorEntry
    ) {
        val description = entry.toPrettyString()

        linearLayout {
            leftPadding = dip(16)
            weightSum = 5.0f

            createTextCell(description, 2.0f, false)
            createTextCell(entry.tracked.toString(), 1.0f, true)
            createTextCell(entry.goal.toString(), 1.0f, true)
            createPercentageCell(entry.percentage)
        }
    }

    private fun _LinearLayout.createPercentageCell(
            percent: Double
    ) = textSubheading {
        // The text colour comes from the activity's getColorResForPercentage for this value.
        val colorID = act.getColorResForPercentage(percent)
        textColor = colorID
        // percent is a fraction that is truncated rather than rounded: 0.876 becomes 87.6, then
        // 87, shown as "87%".
        text = "${(percent * 100).toInt()}%"
        gravity = Gravity.CENTER_HORIZONTAL
    }.lparams(width = 0, height = wrapContent) { weight = 1.0f }

    /**
     * Every text cell uses the secondary colour; only the description passes centered = false and
     * stays start-aligned, while the numbers are centred in their columns.
     */
    private fun _LinearLayout.createTextCell(
            text: String,
            weight: Float,
            centered: Boolean
    ) = textSubheading(Color.Secondary) {
        setText(text)
        if (centered) gravity = Gravity.CENTER_HORIZONTAL
    }.lparams(width = 0, height = wrapContent) { this.weight = weight }

    /**
     * An icon cell with weight 1, tinted from the given colour resource.
     */
    private fun _LinearLayout.createIconCell(icon: Int, color: Int) {
        imageView {
            setImageResource(icon)
            setTintRes(color)
        }.lparams(width = 0, height = wrapContent) { weight = 1.0f }
    }
}
