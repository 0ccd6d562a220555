/*
 * Holds the filter being edited as LiveData, starting from a default FilterParcelable;
 * setSelectedValues posts replacements for later delivery on the main thread.
 */
package de.velnenia.scaffolding.app.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilterableGalleryFilterViewModel : ViewModel() {
    var galleryFilter = MutableLiveData<FilterableGalleryUi.FilterParcelable>()

    init {
        galleryFilter.value = FilterableGalleryUi.FilterParcelable()
    }

    fun setSelectedValues(selected: FilterableGalleryUi.FilterParcelable) = galleryFilter.postValue(selected)
}
