package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListActionMode
import de.velnenia.scaffolding.app.utilities.extensions.TapTargetContent
import de.velnenia.scaffolding.app.utilities.extensions.displayTapTarget
import de.velnenia.scaffolding.databinding.ActivityFilterableWorkingorderListBinding
import io.realm.Realm
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Working orders in two tabs, open and finished, with multi selection over the shown tab.
 */
class FilterableWorkingOrderListUi : AppCompatActivity() {

    lateinit var binding: ActivityFilterableWorkingorderListBinding
    private val hoursRepository: AddEditHoursRepository by inject()
    private val multiSelectController by lazy {
        MultiSelectController<BookableEntity>(WorkingOrderListActionMode(this) { pagerAdapter.invalidateColorIndicators() })
    }
    private lateinit var pagerAdapter: FilterableWorkingOrderListPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterableWorkingorderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        pagerAdapter = FilterableWorkingOrderListPagerAdapter(this, multiSelectController, hoursRepository)
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val (finished, open) = Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(WorkingOrderEntry::class.java).findAll())
            }.partition { it.isFinished }
            pagerAdapter.setWorkingOrders(open, finished)
        }
    }

    /**
     * Selects every working order of the tab that is shown.
     */
    fun selectAllWosForPosition() {
        (if (binding.pager.currentItem == 0) pagerAdapter.openAdapter else pagerAdapter.finishedAdapter).selectAll()
    }

    /**
     * Explains the state colour of a working order once, on the first row of the open tab.
     */
    fun displayWoIndicatorTapTarget(colorIndicator: View, textLayout: View) {
        if (Prefs.hasSeenWoStateIndicatorTapTarget || !textLayout.isShown) return
        displayTapTarget(this, colorIndicator, TapTargetContent(R.string.projectStatus, R.string.projectStatus), useRectangle = true) {
            Prefs.hasSeenWoStateIndicatorTapTarget = true
        }
    }
}
