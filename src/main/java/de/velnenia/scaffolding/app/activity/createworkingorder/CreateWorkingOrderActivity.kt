/*
 * Hosts the pages that build a new working order, and posts the order. onCreate picks one of three
 * starts from the intent extras. The page fragments report back through ProjectCommunicator and
 * DetailsCommunicator, and register the team and resource pages through the PrePlanningControl
 * setters. The state the pages fill in lives in the public fields of this activity: the chosen
 * project, the customer name, the past contents and the downloaded customers.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.DetailsCommunicator
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.LoadingWorkingOrders
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.ProjectCommunicator
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity
import de.velnenia.scaffolding.app.controller.createworkingorder.PrePlanningControl
import de.velnenia.scaffolding.app.controller.createworkingorder.applyCustomerAndProject
import de.velnenia.scaffolding.app.controller.createworkingorder.postWorkingOrderCreation
import de.velnenia.scaffolding.app.controller.createworkingorder.prepareForSubProjectIds
import de.velnenia.scaffolding.app.controller.createworkingorder.selectedProjectWrapper
import de.velnenia.scaffolding.app.controller.createworkingorder.showDownloadCustomersDialog
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.roomstructurelist.RoomStructureList
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.WorkingOrderCompletionValues
import de.velnenia.scaffolding.app.ui.createworkingorder.CreateWorkingOrderPagerAdapter
import de.velnenia.scaffolding.app.ui.createworkingorder.ResourcePrePlanningFragment
import de.velnenia.scaffolding.app.ui.createworkingorder.TeamPrePlanningFragment
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.databinding.ActivityCreateWorkingOrderBinding
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

/**
 * Creates a working order: customer and project, details, team, resources and photos on the pages
 * of [CreateWorkingOrderPagerAdapter]. With the extras "customer" and "project" both are preset;
 * with sub project ids the order is created for those; otherwise the customers are downloaded
 * first. The toolbar's create item posts the order.
 */
class CreateWorkingOrderActivity : PlainPhotoActivity(), PrePlanningControl, ProjectCommunicator, DetailsCommunicator {

    /**
     * inject returns a Lazy, so the repository is looked up on the first access to woRepo.value,
     * not when the activity is built.
     */
    val woRepo = inject<WorkingOrderRepository>()

    private lateinit var viewPager_: ViewPager

    lateinit var tabLayout: TabLayout

    lateinit var progressBar_downloadingWorkingOrders: ProgressBar

    lateinit var adapter: CreateWorkingOrderPagerAdapter

    /**
     * Unset until setTeamFragment is called, so getTeamFragment throws
     * UninitializedPropertyAccessException before then; the same holds for the resource fragment
     * below.
     */
    private lateinit var teamFragment_: TeamPrePlanningFragment

    private lateinit var resourceFragment_: ResourcePrePlanningFragment

    lateinit var loadingWorkingOrders: LoadingWorkingOrders

    lateinit var dialogPreparation: MaterialDialog

    var selectedProject: ProjectEntry? = null

    /** The name of the customer the working order is for. */
    var customerName: String? = null

    /**
     * Stays null until past contents are set. While it is null, the create item is hidden unless
     * sub project ids were passed, and oldShortTexts and oldLongTexts return empty lists.
     */
    var pastContents: WorkingOrderCompletionValues? = null

    /**
     * Read by ChooseCustomerFragment when its view is created; if the list is still empty then,
     * the customer field offers nothing.
     */
    var customers: List<CustomerEntry> = emptyList()

    var cancelledRequest = false

    var preselectedDate: DateTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCreateWorkingOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewPager_ = binding.viewPager
        tabLayout = binding.tabs
        progressBar_downloadingWorkingOrders = binding.progressBarDownloadingWorkingOrders
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null when the extra is absent; a value of another Serializable type would throw
        // ClassCastException here.
        preselectedDate = intent.getSerializableExtra("preselectedDate") as DateTime?
        val customer = intent.getStringExtra("customer")
        // -1 marks a missing extra and is checked for below.
        val project = intent.getLongExtra("project", -1)
        // Sub project ids win over the other extras. Customer and project apply only when both are
        // present, so, for example, a customer without a project leads to the customer download
        // instead.
        when {
            intent.hasExtra(RoomStructureList.EXTRA_SUB_PROJECT_IDS) -> prepareForSubProjectIds()
            customer != null && project != -1L -> applyCustomerAndProject(customer, project)
            else -> showDownloadCustomersDialog()
        }
    }

    /**
     * The visibility is computed only when the menu is built, so after pastContents changes the
     * menu has to be rebuilt for the item to appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Creating waits for the chosen project's past contents, as the details page does.
        menu.add(Menu.NONE, R.id.done, Menu.NONE, R.string.createWorkingOrder)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            .isVisible = pastContents != null || intent.hasExtra(RoomStructureList.EXTRA_SUB_PROJECT_IDS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item except the create item, the home button included, is left to the superclass.
        if (item.itemId != R.id.done) return super.onOptionsItemSelected(item)
        postWorkingOrderCreation()
        return true
    }

    fun selectedCustomer(customer: String) {
        customerName = customer
    }

    override fun selectedProject(project: ProjectEntry) = selectedProjectWrapper(project)

    override fun displayLoading() {
        progressBar_downloadingWorkingOrders.show()
    }

    /**
     * With no past contents, the details page gets empty lists rather than null.
     */
    override fun oldShortTexts(): List<String> = pastContents?.shortTexts ?: emptyList()

    override fun oldLongTexts(): List<String> = pastContents?.longTexts ?: emptyList()

    override fun getViewPager(): ViewPager = viewPager_

    override fun getTeamFragment(): TeamPrePlanningFragment = teamFragment_

    override fun setTeamFragment(teamPrePlanningFragment: TeamPrePlanningFragment) {
        teamFragment_ = teamPrePlanningFragment
    }

    override fun getResourceFragment(): ResourcePrePlanningFragment = resourceFragment_

    override fun setResourceFragment(resourcePrePlanningFragment: ResourcePrePlanningFragment) {
        resourceFragment_ = resourcePrePlanningFragment
    }
}
