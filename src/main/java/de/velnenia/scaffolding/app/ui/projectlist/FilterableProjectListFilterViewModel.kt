/*
 * Exposes the label repository's live labels, queried with RelType.Project and a null second
 * argument, to observers of this view model.
 */
package de.velnenia.scaffolding.app.ui.projectlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.features.label.LabelRepository

class FilterableProjectListFilterViewModel(labelRepo: LabelRepository) : ViewModel() {
    private val labelRepository = labelRepo
    val labels: LiveData<List<LabelEntry>> = labelRepository.getAllLive(RelType.Project, null)
}
