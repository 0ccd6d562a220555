/*
 * Serves as the abstract base for detail fragments that show a bookable project or working order,
 * and holds state their subclasses share. The view model is created lazily from the longs stored
 * under "project" and "wo" in the fragment arguments. Subclasses supply the state bar, the
 * bookable, the views and the extras. The project entry and the working order are derived from the
 * bookable's runtime type each time they are read.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.detailview.DetailExtras
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentViewModel
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.StateBar
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class PunchClockFragment : ScopeFragment() {

    /**
     * lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageViewAdapter: GalleryShowMoreTileAdapter

    var lastScrollY = 0
    var downloadedMediaOnce = false
    var lastTeamBeforeTimeControlChange = listOf<Int>()
    var hasAskedForLocationPermission = false

    // The view model gets the relation keys built from the project and working order arguments
    val vm: DetailFragmentViewModel by viewModel {
        // This block runs only on first access to vm, so arguments must be attached before then;
        // requireArguments throws if none exist, and a missing key reads as 0.
        val args = requireArguments()
        val project = args.getLong("project")
        val workingOrder = args.getLong("wo")
        parametersOf(RelKeys.fromKtrAanr(project, workingOrder))
    }


    abstract val stateBar: StateBar
    abstract var bookable: BookableEntity?
    abstract var detailViews: DetailFragmentViews
    abstract var extras: DetailExtras

    /**
     * Evaluated on every read, so it follows later assignments to bookable; null when bookable is
     * null or is not a ProjectBookable.
     */
    val projectEntry: ProjectEntry? get() = (bookable as? ProjectBookable)?.project

    /**
     * Null when bookable is null or is not a WoBookable.
     */
    val workingOrder: WorkingOrderEntry? get() = (bookable as? WoBookable)?.wo
}
