/*
 * Bundles the input fields of the resource create/edit form. It checks a few length limits and
 * copies the field contents into a new ResourceEntry for a given id, together with the optional
 * userId.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureViews

data class CreateEditResourceViews(
    val longText: TextInputLayout,
    val shortText: TextInputLayout,
    val group: TextInputLayout,
    val info: TextInputLayout,
    val storageLocation: TextInputLayout,
    val businessSector: TextInputLayout,
    val validSince: TextInputLayout,
    val validUntil: TextInputLayout,
    val generalInspection: TextInputLayout,
    val emissionTest: TextInputLayout,
    val fuelConsumption: TextInputLayout,
    val profilePictureViews: ProfilePictureViews,
    val userId: Long? = null
) {
    // Only the length limits of short text, group and storage location are checked.
    fun isValidInput(): Boolean {
        // Limits are 50 characters for short text, 20 for group and 30 for storage location; for
        // example, a 21-character group makes the whole check false even if the other fields are
        // valid.
        return shortText.text().length <= 50 &&
                group.text().length <= 20 &&
                storageLocation.text().length <= 30
    }

    fun toResource(id: Long): ResourceEntry =
        ResourceEntry().apply {
            this.id = id
            gruppe = group.text()
            kurzname = shortText.text()
            langtext = longText.text()
            // The qualified receiver is needed because a bare info inside apply would resolve to
            // the entry's own property.
            info = this@CreateEditResourceViews.info.text()
            lagerort = storageLocation.text()
            // These five values come from each layout's tag, not its typed text; a tag that is
            // missing or not a String becomes an empty string.
            gb1 = businessSector.tag as? String ?: ""
            vondat = validSince.tag as? String ?: ""
            bisdat = validUntil.tag as? String ?: ""
            hu = generalInspection.tag as? String ?: ""
            asu = emissionTest.tag as? String ?: ""
            this.userId = this@CreateEditResourceViews.userId
            fuelConsumption = this@CreateEditResourceViews.fuelConsumption.text()
        }
}
