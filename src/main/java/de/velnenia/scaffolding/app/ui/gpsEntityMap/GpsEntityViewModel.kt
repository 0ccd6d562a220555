/*
 * Turns a list of query descriptors into map markers. The requested QueryValues sit in LiveData,
 * and switchMap rebuilds the marker state each time that list changes. Each rebuild first emits
 * Loading. It then asks ProjectRepository for every project or only the given ids, keeps the
 * entries that have both coordinates, and emits Loaded with one flat marker list.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import livedata.asMutableLiveData

class GpsEntityViewModel(types: List<QueryValues>, projectRepo: ProjectRepository) : ViewModel() {

    private val repository = projectRepo
    private val queryTypes = types.asMutableLiveData()

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
    val entities: LiveData<GpsEntityState> = queryTypes.switchMap { queryValues ->
        liveData(viewModelScope.coroutineContext) {
            // Loading goes out first so observers can show progress before the repository calls
            // run; those calls run in the view model's scope and stop when it is cleared.
            emit(GpsEntityState.Loading)

            val flatEntities = mutableListOf<EntityMarker>()
            // Types other than Project add no markers, and two Project queries each add their
            // results, so overlapping ids yield duplicate markers.
            for (type: QueryValues in queryValues) {
                when (type.relType) {
                    RelType.Project -> {
                        val entries: List<ProjectEntry>
                        if (type is QueryValues.All) {
                            entries = repository.fetchAllExternal()
                        } else if (type is QueryValues.Partial) {
                            entries = repository.fetchByIds(type.ids)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }

                        // Only entries with coordinates get a marker on the map
                        for (entry in entries) {
                            if (entry.gpsLat != null && entry.gpsLong != null) {
                                flatEntities += EntityMarker.ProjectMarker(entry)
                            }
                        }
                    }
                    else -> {
                    }
                }


            }
            emit(GpsEntityState.Loaded(flatEntities))
        }
    }

}
