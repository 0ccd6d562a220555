/*
 * Wraps the views of one settings-style row and drives their visibility, clickability and content:
 * the container, the subject and body text, an image slot and an optional divider. Click state and
 * the image slot are tied. enableClick adds the ripple background and shows the image container,
 * and disableClick clears the background and hides it. setTextShowAndEnableClick chains
 * enableClick, the body text, the click handler and show, so one call makes a row filled, visible
 * and tappable.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.dp
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setImageDrawableTinted
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.text
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textResource

data class RowIconText(
        val layout: ViewGroup,
        val subject: AppCompatTextView,
        val body: AppCompatTextView,
        val imageContainer: FrameLayout,
        val divider: View?
) {
    var notificationCounter: AppCompatTextView? = null

    /**
     * The block changes the layout's current params object in place. The cast throws unless the
     * row sits in a LinearLayout.
     */
    fun applyParams(params: LinearLayout.LayoutParams.() -> Unit) {
        params(layout.layoutParams as LinearLayout.LayoutParams)
    }

    fun disableClick() {
        // Resource id 0 removes the background, so no ripple remains.
        layout.backgroundResource = 0
        layout.isClickable = false
        layout.isFocusable = false
        imageContainer.hide()
    }

    fun enableClick() {
        layout.setBackgroundResource(R.drawable.ripple)
        layout.isClickable = true
        layout.isFocusable = true
        imageContainer.show()
    }

    fun hide() {
        layout.hide()
        body.hide()
        subject.hide()
        divider?.hide()
    }

    /**
     * Only the container and divider are toggled here; subject and body keep their own visibility,
     * unlike hide and show.
     */
    fun hideIf(predicate: Boolean) {
        layout.hideIf(predicate)
        divider?.hideIf(predicate)
    }

    fun setImage(@DrawableRes image: Int) {
        // Clearing first makes repeated calls replace the icon instead of stacking.
        imageContainer.removeAllViews()
        val iv = ImageView(imageContainer.context)
        iv.setImageDrawableTinted(image, R.color.secondaryText)
        imageContainer.addView(iv)
        // addView has just given the view default params, which are then resized to 24dp square.
        val newLayoutParams = iv.layoutParams
        newLayoutParams.width = imageContainer.context.dip(24)
        newLayoutParams.height = imageContainer.context.dip(24)
        iv.layoutParams = newLayoutParams
    }

    fun setImages(vararg imagesRes: Int) {
        imageContainer.removeAllViews()
        val ll = LinearLayout(imageContainer.context)
        imagesRes.forEach {
            val iv = ImageView(ll.context)
            iv.setImageDrawableTinted(it, R.color.secondaryText)
            ll.addView(iv)
            // The cast holds because the LinearLayout's addView assigned LinearLayout params. Each
            // icon takes 24dp plus an 8dp left margin, so three icons need 96dp.
            val newLayoutParams = iv.layoutParams as LinearLayout.LayoutParams
            newLayoutParams.width = ll.context.dip(24)
            newLayoutParams.height = ll.context.dip(24)
            newLayoutParams.leftMargin = ll.context.dip(8)
            iv.layoutParams = newLayoutParams
        }
        imageContainer.addView(ll)
        val newLayoutParams = ll.layoutParams as FrameLayout.LayoutParams
        newLayoutParams.marginEnd = 16.dp
        ll.layoutParams = newLayoutParams
    }

    fun setSubject(to: String) {
        subject.text = to
    }

    fun setText(@StringRes text: Int) {
        body.textResource = text
    }

    fun setText(to: String) {
        body.text = to
    }

    /**
     * A blank argument keeps the previous body text.
     */
    fun setTextIfNotBlank(to: String) {
        if (to.isNotBlank()) body.text = to
    }

    fun setTextIfNotZero(text: Int) {
        // Zero keeps the previous text; for example 5 shows "5".
        if (text != 0) body.text = text.toString()
    }

    fun setTextShowAndEnableClick(@StringRes text: Int, onClick: () -> Unit) {
        // Resolves the string resource with s() and delegates to the String overload.
        setTextShowAndEnableClick(text.s(), onClick)
    }

    fun setTextShowAndEnableClick(text: String, onClick: () -> Unit) {
        enableClick()
        body.text = text
        layout.onClick {
            onClick()
        }
        show()
    }

    fun show() {
        layout.show()
        body.show()
        subject.show()
        divider?.show()
    }

    /**
     * Applies the same visibility to all four views, including the divider when present.
     */
    fun show(predicate: Boolean) {
        layout.showIf(predicate)
        body.showIf(predicate)
        subject.showIf(predicate)
        divider?.showIf(predicate)
    }

    fun text(): String {
        return body.text()
    }
}
