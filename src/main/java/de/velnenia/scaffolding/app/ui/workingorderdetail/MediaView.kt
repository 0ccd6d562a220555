/*
 * Holds a media section's views together: header binding, empty-state label, photo list and
 * refresh spinner, all required non-null.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.databinding.HeaderSubheaderTextViewWithBubbleBinding

data class MediaView(
    val header: HeaderSubheaderTextViewWithBubbleBinding,
    val noMediaLabel: LinearLayout,
    val photos: RecyclerView,
    val refreshingMediaSpinner: ProgressBar
)
