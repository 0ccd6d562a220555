/*
 * Extension functions give ChooseCustomerFragment its project list and give
 * PickWorkingOrderDetailsFragment its default task. setupProjects loads the projects of active
 * customers from Realm into the fragment's projects field. It then calls setAllProjects to build
 * the sticky-header adapter and setupProjectFilterInput to connect the filter field to that
 * adapter; setProjectsForCustomer later narrows the same adapter by customer number. A project
 * click, or restoring the cached project in selectCachedProject, passes the project to
 * projectCommunicator, and Prefs keeps the cached customer text and project id. Realm queries run
 * inside asyn blocks and push their results back to the UI thread.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.ChooseCustomerFragment
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.hideViews
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.showViews
import io.realm.Realm
import io.realm.kotlin.where
import org.jetbrains.anko.uiThread

/** activity create working order **/
fun ChooseCustomerFragment.handleProjectClick(content: FilterableTextAdapter.Content<ProjectEntry>)
{
	// Tapping an item that is already selected does nothing, so there is no second load and no
	// second cache write.
	if (!content.isSelected)
	{
		projectCommunicator.displayLoading()
		activity?.hideSoftKeyboard()
		binding.autoCompleteTextViewCustomer.clearFocus()
		projectCommunicator.selectedProject(content.item)
		// selectCachedProject reads this stored id back when Prefs.cacheCustomerAndProject is
		// enabled.
		Prefs.cachedProject = content.item.id
	}
}

fun ChooseCustomerFragment.hideProgressbar()
{
	hideViews(binding.progressBar)
}

fun ChooseCustomerFragment.selectCachedCustomer()
{
	if (Prefs.cacheCustomerAndProject)
	{
		val customer = Prefs.cachedCustomer
		// An empty cached value leaves the customer field unchanged.
		if (customer.isNotEmpty())
		{
			binding.autoCompleteTextViewCustomer.setText(customer)
		}
	}
}

fun ChooseCustomerFragment.selectCachedProject()
{
	if (Prefs.cacheCustomerAndProject)
	{
		asyn {

			// The query runs in the background, and use closes the Realm instance once the lookup
			// finishes.
			val cachedProject = Realm.getDefaultInstance().use { realm ->

				realm.where<ProjectEntry>()
						.equalTo("id", Prefs.cachedProject)
						.firstOrNull(realm)
			}

			if (cachedProject != null)
			{
				uiThread {

					// This hard cast requires that setAllProjects has already installed the
					// adapter.
					val adapter =
							binding.recyclerViewProject.adapter as FilterableTwoTextAdapter<ProjectEntry>

					adapter.setHighlighted(cachedProject)

					/** select cached project position **/
					val index = adapter.displayed.indexOfFirstOrNull { it.item == cachedProject } ?: 0
					// If the cached project is not among the displayed rows, the index above falls
					// back to 0 and the list scrolls to the top.
					binding.recyclerViewProject.scrollToPosition(index)

					projectCommunicator.selectedProject(cachedProject)
				}
			}
		}
	}
}

fun ChooseCustomerFragment.setAllProjects()
{
	// Sorting by state keeps each state's projects together under one sticky header. Projects
	// whose projectState() or its string is null are dropped. Each row title reads, for example,
	// "Hall (7)" for name Hall and fiscalYear 7.
	val sortedContent =
			projects.sortedBy { it.state }.mapNotNull { project ->
				project.projectState()?.asString()?.let { it ->
					FilterableTextAdapter.Content(
						"${project.name} (${project.fiscalYear})",
						project.customerName,
						project,
						false,
						headerInfo = FilterableTextAdapter.HeaderInfo(project.state.toLong(), it)
					)
				}
			}
	// This stores the full list, including projects that were dropped from the adapter because
	// they have no state.
	displayedProjects = projects

	with(binding.recyclerViewProject) {
		val adapter =
				FilterableTwoTextAdapter<ProjectEntry>(sortedContent, onItemClick = { selected -> handleProjectClick(selected) })
		// The sticky headers are attached before the adapter is set on the RecyclerView.
		addStickyHeaders(adapter)
		setAdapter(adapter)
	}
}

fun PickWorkingOrderDetailsFragment.setManuallyEnteredShortLongText(view: TextView)
{
	when (view.id)
	{
		// Any other view id leaves both flags unchanged.
		R.id.textViewShortTextSummary  -> isShortTextManuallyEntered = true
		R.id.textViewLongTextSummary   -> isLongTextManuallyEntered = true
	}
}

/**
 * Sets projects for customer with given [knr]
 */
fun ChooseCustomerFragment.setProjectsForCustomer(knr: Int)
{
	// An unknown knr produces an empty list, so the adapter is updated to show no rows.
	val projects = this.projects.filter { project -> project.knr == knr }

	val displayableList = projects.sortedBy { it.state }.mapNotNull { project ->
		project.projectState()?.asString()?.let { it ->
			FilterableTextAdapter.Content("${project.name} (${project.fiscalYear})", project.customerName, project, false, headerInfo = FilterableTextAdapter.HeaderInfo(project.state.toLong(), it)
			)
		}
	}

	displayedProjects = projects

	(binding.recyclerViewProject.adapter as? FilterableTwoTextAdapter<ProjectEntry>)?.update(displayableList)
}

/** activity pick working order details **/
fun PickWorkingOrderDetailsFragment.setupDefaultTask()
{
	asyn {

		// Uses the first TaskEntry the query returns, with no sort order. If there are no tasks,
		// nothing is set.
		Realm.getDefaultInstance().use {

			it.where(TaskEntry::class.java)
					.firstOrNull(it)
		}?.let { task ->
			taskName = task.name
			// The background query can outlive the fragment, so the UI is written only while the
			// fragment is attached and its activity is not finishing.
			if (isAdded && activity.isNotFinishing())
			{
				activity?.runOnUiThread {
					binding.textViewTaskSummary.text = task.name
					binding.textViewShortTextSummary.text = task.title
					binding.textViewLongTextSummary.text = task.desc
				}
			}
		}
	}
}

/** activity create working order **/
fun ChooseCustomerFragment.setupProjectFilterInput()
{
	// The !! requires the filter layout to contain an edit text. The safe cast turns queries into
	// no-ops while no matching adapter is set.
	binding.editTextFilterProject.editText!!.onTextChanged { query ->
		(binding.recyclerViewProject.adapter as? FilterableTwoTextAdapter<*>)?.setQuery(query)
	}
}

fun ChooseCustomerFragment.setupProjects(activeCustomers: List<CustomerEntry>)
{
	activity?.sync(SyncAdapter.SyncType.ForcedProjects)

	Realm.getDefaultInstance().use { realm ->
		// we only need projects for active customers
		val activeCustomersIds = activeCustomers.map { it.knr }
		// copyFromRealm detaches the objects, so the list stays usable after use closes the Realm.
		projects = realm.copyFromRealm(realm.where(ProjectEntry::class.java)
				.findAll()).filter { activeCustomersIds.contains(it.knr) }.sorted()
	}

	// projects must be filled in before this call, because setAllProjects builds its rows from
	// that field.
	setAllProjects()
	setupProjectFilterInput()
}

fun ChooseCustomerFragment.showProgressbar()
{
	showViews(binding.progressBar)
}
