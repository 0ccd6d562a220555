/*
 * Shows a dialog that confirms use of a vehicle by choosing a trip type, mileage, driver and
 * co-drivers, then hands the result to a callback. The constructor loads the employees for the
 * given pnrs, builds the view tree in createDialogView, restores the earlier choice from last and
 * shows a MaterialDialog. Picking a driver rebuilds the co-driver list without that driver and
 * clears the co-drivers. Ticking co-drivers writes their pnrs into the shared coDrivers field. The
 * positive button reads the spinners, the mileage field and coDrivers and passes a
 * VehicleSelection to done.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.ui.adapters.list.MultiSelectAdapter
import de.velnenia.scaffolding.app.ui.timetracking.TimeTrackingVehicleAdapter.VehicleSelection
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.placeholderDrawable
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.numberType
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.app.utilities.views.AspectRatioPhotoView
import fr.ganfra.materialspinner.MaterialSpinner
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.spinner
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

/**
 * The dialog is built and shown during construction, so creating an instance is enough to display
 * it.
 */
class ConfirmVehicleDialog(
	val vehicle: ResourceEntry,
	availableDrivers: List<Long>, // pnrs
	val last: VehicleSelection?,
	val act: Activity,
	val done: (VehicleSelection) -> Unit
) {
	/**
	 * The driver spinner's positions index straight into this list, so its order must stay the
	 * same while the dialog is open.
	 */
	private val employees = EmployeeEntry.fetchByPnrsSafe(availableDrivers)
	/**
	 * Maps each name to a pnr; when two employees share a name, toMap keeps only the later one.
	 */
	val driverNames = employees.map { it.name to it.pnr }.toMap()
	/**
	 * Same order as employees, which lets excludeIndex drop the chosen driver by spinner position.
	 */
	val coDriverNames = employees.map { it.nameWithPnr }
	/**
	 * Pnrs of the ticked co-drivers. Every driver selection resets it to empty, and the positive
	 * button reads it.
	 */
	var coDrivers: List<Long> = listOf()

	init {
		// Built from values() in declaration order, so a spinner position equals the enum ordinal.
		val tripTypeNames = VehicleTripType.values().map { it.asString() }

		val dialogViews = createDialogView(this.act, this, tripTypeNames)

		last?.let {
			// Selecting by ordinal works because the trip type items follow the order of values().
			dialogViews.tripType.setSelection(it.type.ordinal)
			// The mileage field is prefilled only when the earlier selection had a mileage.
			it.mileage?.let { dialogViews.mileage.setText(it.toString()) }

			// Preselect the previous driver if still among the available employees
			val driverPos = employees.indexOfFirst { it.pnr == last.driver }
			// indexOfFirst yields -1 when the earlier driver is not among the employees, which
			// leaves the spinner's default selection.
			if (driverPos != -1) {
				dialogViews.driver.setSelection(driverPos)
			}
		}

		MaterialDialog.Builder(this.act).customView(dialogViews.rootView, false)
			.onPositive_(R.string.add) {
				// The position maps back to the enum because the items were built from values().
				val type = VehicleTripType.values()[dialogViews.tripType.selectedItemPosition]
				// Blank or non-numeric input gives a null mileage rather than an error.
				val mileage = dialogViews.mileage.text().toFloatOrNull()
				val driver = employees[dialogViews.driver.selectedItemPosition].pnr
				val vehicle = VehicleSelection(type, mileage, driver, coDrivers)
				done(vehicle)
			}
			.negativeText(android.R.string.cancel)
			.show()
	}

	companion object {
		/**
		 * Copies the list without the element at index; an index outside the range copies every
		 * element.
		 */
		private fun <T> List<T>.excludeIndex(index: Int): List<T> {
			var currentIndex = 0

			val filtered = mutableListOf<T>()

			forEach {
				if(currentIndex != index) {
					filtered.add(it)
				}

				currentIndex++
			}

			return filtered
		}

		private fun createDialogView(ctx: Context, instance: ConfirmVehicleDialog, tripTypes: List<String>): DialogViews {
			// These are assigned in the builder blocks below, and reading one before that throws.
			// The driver listener reads coDriverSpinner and selectedCoDriverLayout, which are set
			// in later blocks.
			var spinner: MaterialSpinner by Delegates.notNull()
			var mileage: TextInputLayout by Delegates.notNull()
			var driver: MaterialSpinner by Delegates.notNull()
			var coDriverSpinner: Spinner by Delegates.notNull()
			var selectedCoDriverLayout: LinearLayout by Delegates.notNull()

			val rootView = ctx.scrollView {
				catchFocusAwayFromDefault()
				verticalLayout {
					if (!instance.vehicle.profilePictureUrl.isBlank()) {
						customView<AspectRatioPhotoView> {
							Picasso.get()
								.load(instance.vehicle.profilePictureUrl)
								.placeholderDrawable(R.drawable.car)
								.fit()
								.centerCrop()
								.into(this)
						}.lparams(matchParent, wrapContent)
					}

					textTitle { this.text = instance.vehicle.kurzname }
						.lparams(width = wrapContent) {
							leftMargin = dip(24)
							rightMargin = dip(60)
							bottomMargin = dip(8)
							topMargin = if (instance.vehicle.profilePictureUrl == "") dip(24) else dip(16)
						}

					customView<MaterialSpinner> {
						setArrowColor(ctx.getColorRes(R.color.secondaryText))
						isAlwaysShowFloatingLabel = true
						driver = this
						setItems(instance.employees.map { it.name })
						floatingLabelText = R.string.driver.string

						this.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
							override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
								// A new driver discards the old co-driver picks and their bullet
								// lines before the options are rebuilt.
								selectedCoDriverLayout.removeAllViews()
								instance.coDrivers = listOf()
								// For example, co-driver names [A, B, C] with driver position 1
								// offer [A, C].
								val coDriverOptions = instance.coDriverNames.excludeIndex(pos).ifEmpty { emptyList() }
								coDriverSpinner.adapter = MultiSelectAdapter(context, coDriverOptions) { selected ->
									selectedCoDriverLayout.removeAllViews()
									// Selected entries are matched by name and pnr, so two employees
									// with the same name stay apart.
									val selectedNames = (coDriverSpinner.adapter as MultiSelectAdapter).getSelectedItems()
									instance.coDrivers = instance.employees.filter { it.nameWithPnr in selectedNames }.map { it.pnr }
									// Adds one bullet line per selected entry below the co-driver
									// spinner.
									for (name in selected) {
										val ankoContext = AnkoContext.create(ctx)
										ankoContext.textView("\u2022 $name")
										selectedCoDriverLayout.addView(ankoContext.view)
									}
								}
							}

							override fun onNothingSelected(parent: AdapterView<*>?) {
							}
						}
					}.lparams(matchParent, wrapContent) {
						horizontalMargin = dip(24)
						topMargin = dip(8)
					}

					spinner {
						coDriverSpinner = this
						// Hidden unless there are at least two employees, because with one
						// employee nobody remains once the driver is removed.
						showIf(instance.coDriverNames.count() > 1)
					}.lparams(matchParent, wrapContent) {
						topMargin = dip(4)
						horizontalMargin = dip(8)
					}


					verticalLayout {
						selectedCoDriverLayout = this
					}.lparams(wrapContent, wrapContent) {
						topMargin = dip(4)
						horizontalMargin = dip(24)
					}

					customView<MaterialSpinner> {
						setArrowColor(ctx.getColorRes(R.color.secondaryText))
						isAlwaysShowFloatingLabel = true
						spinner = this
						setItems(tripTypes)
						floatingLabelText = R.string.driveTripType.string
					}.lparams(matchParent, wrapContent) {
						horizontalMargin = dip(24)
						topMargin = dip(8)
					}

					// The included layout must contain an EditText; editText!! throws otherwise.
					mileage = include<TextInputLayout>(R.layout.view_edittext_regular) {
						hint = R.string.mileage.stringFor(ctx)
						editText!!.numberType()
					}.lparams(matchParent, wrapContent) {
						horizontalMargin = dip(24)
						verticalMargin = dip(8)
					}
				}
			}

			// selectedCoDriverLayout is not returned; only the listener closures use it.
			return DialogViews(rootView, spinner, mileage, driver, coDriverSpinner)
		}
	}

	/**
	 * Holds the views the constructor needs to prefill the dialog and, on confirm, to read its
	 * values.
	 */
	private data class DialogViews(
		val rootView: View,
		val tripType: MaterialSpinner,
		val mileage: TextInputLayout,
		val driver: MaterialSpinner,
		val coDriver: Spinner
	)
}
