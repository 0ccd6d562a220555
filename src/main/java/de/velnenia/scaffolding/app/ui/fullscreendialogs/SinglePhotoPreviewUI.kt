/*
 * Shows one image in a zoomable PhotoView on a white background, loaded by Picasso and scaled to
 * fit inside the view. The toolbar subtitle combines the category with the description when one is
 * given.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.widget.LinearLayout
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class SinglePhotoPreviewUI(state: DialogState.SinglePhotoPreview) : UI() {
    val imageUri = state.imageUri
    val category = state.category
    val description = state.description

    /**
     * Example: category "Roof" and description "north side" give "Roof • north side". When
     * orNullIfBlank returns null, the subtitle is just the category.
     */
    private fun buildSubtitle() = description
            .orNullIfBlank()
            ?.let {
                "$category • $it"
            } ?: category

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): LinearLayout {
        ui.setToolbarTitle(R.string.photoPreview)
        ui.setToolbarSubtitle(buildSubtitle())

        return ui.verticalLayout {
            backgroundResource = R.color.white

            // fit() defers loading until the view has been measured, and centerInside() keeps the
            // whole image visible without cropping.
            customView<PhotoView> {
                Picasso.get().load(imageUri)
                        .fit()
                        .centerInside()
                        .into(this)
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
