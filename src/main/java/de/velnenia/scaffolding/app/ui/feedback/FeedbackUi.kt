/*
 * Builds the feedback screen: a pull-to-refresh wrapper around tabbed open and closed issue lists,
 * an empty-state placeholder, and a button that opens CreateFeedbackActivity. Once the view exists
 * it observes FeedbackViewModel.state and asks for a refresh. Each emitted state is drawn by
 * render, which drives the spinner, placeholder, pager lists and error snackbar. Pull-to-refresh
 * and the first load both go through reload, so they follow the same path.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.AppToolbarTabs
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBarTabs
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackUi : UI() {

    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var appBar: AppToolbarTabs
    private lateinit var placeholder: View
    private lateinit var pager: ViewPager

    /**
     * Row clicks in either tab arrive here with the issue id and open the detail screen for it.
     */
    private val pagerAdapter = FeedbackPagerAdapter {
        act.startAs(ActivityState.FeedbackDetailState(it))
    }

    internal val viewModel: FeedbackViewModel by lazy { act.getViewModel<FeedbackViewModel>() }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        val view = ui.ankoView(::SwipeRefreshLayout, theme = 0) {
            swipeLayout = this
            setOnRefreshListener(::reload)
            relativeLayout {
                verticalLayout {
                    appBar = toolBarTabs(ui.owner)
                    relativeLayout {
                        placeholder = createPlaceholder(
                            textRes = R.string.feedbackNoFeedbackFound,
                        )
                        setBackgroundResource(R.color.white)

                        pager = viewPager {
                            adapter = pagerAdapter
                            disableCaching()
                        }.lparams(matchParent, matchParent)

                        // This must run after the pager and its adapter exist, since the tabs are
                        // filled from the adapter's two page titles.
                        appBar.tabLayout.setupWithViewPager(pager)
                    }
                }

                createFloatingActionButton(
                    call = { act.startActivity(Intent(act, CreateFeedbackActivity::class.java)) },
                )
            }
        }

        ui.setToolbarTitle(R.string.feedback)
        return view
    }

    override fun onViewCreated(act: MainActivity, state: Bundle?) {
        super.onViewCreated(act, state)
        // Observation is set up before reload so the states that refresh pushes reach render.
        viewModel.state.observe(act) { viewState -> render(viewState) }
        reload()
    }

    private fun render(state: FeedbackViewState) {
        swipeLayout.isRefreshing = state.isLoading
        // When the list is empty only the placeholder changes; the pager adapters are not updated
        // and keep whatever lists they last held.
        placeholder.showIf(state.issues.isEmpty())
        if (state.issues.isNotEmpty()) {
            // Entries whose state is Open go to the first tab and every other state lands in the
            // closed tab; for example, entries Open, Closed, Open give two open and one closed.
            val (open, closed) = state.issues.partition { i -> i.getState() == FeedbackIssueEntry.State.Open }
            pagerAdapter.update(open, closed)
        }
        // The message stays set until the next showLoading clears it, so any render in between
        // shows the snackbar again.
        if (state.errorMessage.isNotEmpty()) {
            act.showSnackbar(R.string.errorDownloadingFeedback.s(state.errorMessage))
        }
    }

    private fun reload() = viewModel.refresh()
}
