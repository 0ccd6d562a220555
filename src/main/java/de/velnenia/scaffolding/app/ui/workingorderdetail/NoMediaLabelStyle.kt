/*
 * Sets a text view's text to the fixed no-media string and centers it; calling it again just
 * reapplies the same values.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import de.velnenia.scaffolding.R
import org.jetbrains.anko.textResource

/**
 * Styles the no media label of the media view.
 */
internal object NoMediaLabelStyle : (AppCompatTextView) -> Unit {
    override fun invoke(bodyRegular: AppCompatTextView) {
        bodyRegular.textResource = R.string.noMediaInWoDetail
        bodyRegular.gravity = Gravity.CENTER
    }
}
