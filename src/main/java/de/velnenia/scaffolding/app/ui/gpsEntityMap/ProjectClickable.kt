/*
 * Handles a tap on a project marker with a confirmation dialog that names the marker's title, and
 * opens the project's detail view only when the user confirms.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap

import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.utilities.extensions.boldFormat
import de.velnenia.scaffolding.app.utilities.extensions.launchWoActivity
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

object ProjectClickable: GpsMarkerClicked {

    override fun onItemClick(item: EntityMarker, act: MainActivity) {
        MaterialDialog.Builder(act)
                .title(R.string.entityMapProjectClickedTitle)
                .content(R.string.entityMapProjectClickedContent.boldFormat(item.title))
                .onPositive_(android.R.string.ok) {
                    // The marker's relKey1 picks the project whose detail screen is launched;
                    // cancel just closes the dialog.
                    act.launchWoActivity(item.relKeys.relKey1, 0, DetailFragmentType.Project)
                }
                .negativeText(R.string.cancel).show()
    }

}
