/*
 * Extension functions on EditScaffoldUi fill the edit form from selectedValues and make each field
 * open a dialog that writes the user's choice back. populateViews only copies values into the
 * views, while setUpClickListeners turns each tap into an update of both the view and
 * selectedValues. selectedValues is never changed in place; each change replaces it whole with a
 * copy.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists.editScaffold

import com.google.android.gms.maps.model.LatLng
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.utilities.DateDialog
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toSearchableItems
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.showInputDialog

fun EditScaffoldUi.populateViews() {
    with(binding) {
        type.setTextIfNotNull(selectedValues.type?.localizedString)
        // Blank or null text fields are skipped, so those views keep what they already show
        // instead of being set to an empty string.
        selectedValues.order.orNullIfBlank()?.let { order.setText(it) }
        selectedValues.location.orNullIfBlank()?.let { location.setText(it) }
        selectedValues.description.orNullIfBlank()?.let { label.setText(it) }
        // The latitude goes to the left body and the longitude to the right body; with no stored
        // position both stay as they are.
        selectedValues.gpsLocation?.let { latLng ->
            gps.setLeftBody(latLng.latitude.toString())
            gps.setRightBody(latLng.longitude.toString())
        }
        date.setText(selectedValues.datePretty)
    }
}

fun EditScaffoldUi.setUpClickListeners() {
    with(binding) {
        gps.binding.image.makeClickableWithRipple {
            // With no last known location, the tap does nothing, so the view and selectedValues
            // never go out of step.
            VeroApp.lastLocation?.let { location ->
                gps.setLeftBody(location.latitude.toString())
                gps.setRightBody(location.longitude.toString())
                selectedValues = selectedValues.copy(
                    gpsLocation = LatLng(location.latitude, location.longitude)
                )
            }
        }

        date.makeClickableWithRipple {
            // The picker opens on the stored date; on selection, the shown text is rebuilt from
            // datePretty of the new copy, so it matches the saved date.
            DateDialog.showDatePickerDialog(
                manager = act.supportFragmentManager,
                preselected = selectedValues.dateOfMounting,
                onSelectedDate = { date ->
                    selectedValues = selectedValues.copy(
                        dateOfMounting = date
                    )
                    binding.date.setText(selectedValues.datePretty)
                }
            )
        }

        order.makeClickableWithRipple {
            // A blank entry shows the placeholder but is stored exactly as typed. The title falls
            // back to a single space when subject is null.
            showInputDialog(act,
                title = order.subject ?: " ",
                initialText = selectedValues.order,
                onDone = {
                    order.setText(if (it.isBlank()) R.string.bodyPlaceholder.s() else it)
                    selectedValues = selectedValues.copy(order = it)
                })
        }

        location.makeClickableWithRipple {
            showInputDialog(act,
                title = location.subject ?: " ",
                initialText = selectedValues.location,
                onDone = {
                    location.setText(if (it.isBlank()) R.string.bodyPlaceholder.s() else it)
                    selectedValues = selectedValues.copy(location = it)
                })
        }

        label.makeClickableWithRipple {
            showInputDialog(act,
                title = label.subject ?: " ",
                initialText = selectedValues.description,
                onDone = {
                    label.setText(if (it.isBlank()) R.string.bodyPlaceholder.s() else it)
                    selectedValues = selectedValues.copy(description = it)
                })
        }

        // onSelected reads type.text, so setText must run before the lookup. If no ScaffoldType's
        // localizedString equals the chosen name, firstOrNull stores null as the type.
        type.makeClickableWithRipple {
            SearchableTextDialog(
                act = act,
                titleRes = R.string.scaffoldType,
                items = listOf(
                    R.string.scaffoldTyp.s(),
                    R.string.dailyWageTyp.s()
                ).toSearchableItems(),
                initialItem = selectedValues.type?.localizedString,
                onSelected = { itemName ->
                    type.setText(itemName)
                    // Map the shown text back to the matching scaffold type
                    selectedValues = selectedValues.copy(
                        type = ScaffoldType.values().firstOrNull { it.localizedString == type.text })
                }
            )
        }
    }
}
