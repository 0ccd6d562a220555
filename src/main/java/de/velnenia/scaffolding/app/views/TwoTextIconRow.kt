/*
 * A row widget with left and right subject texts, left and right body texts, a tinted image and a
 * divider, all reached through an inflated view binding. In XML, the constructor reads the
 * TwoTextIconRow attributes and sends them through the same public setters that code uses later.
 * The binding is created in the property initializer, so it exists before applyAttributes runs.
 */
package de.velnenia.scaffolding.app.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.databinding.ViewTextRowBinding

class TwoTextIconRow: FrameLayout {

    /**
     * Inflated with this row as parent, so the row's views sit inside the FrameLayout.
     */
    val binding: ViewTextRowBinding = ViewTextRowBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {

        // Built in code with no attributes, nothing is set here, so the texts stay empty and
        // divider visibility and tint keep their layout defaults.
        attrs?.let {

            // The indices below are positions in R.styleable.TwoTextIconRow and must match its
            // attribute order; adding or renaming attributes can shift them.
            val arr = context.obtainStyledAttributes(it, R.styleable.TwoTextIconRow)

            val bodyLeftString = arr.getString(0)
            val bodyRightString = arr.getString(1)
            val subjectLeftString = arr.getString(5)
            val subjectRightString = arr.getString(6)
            val showDivider = arr.getBoolean(4, false)
            val drawable = arr.getDrawable(2)
            // With no color given, the image is tinted black.
            val color = arr.getColor(3, context.getColorRes(R.color.black))

            setLeftBody(bodyLeftString)
            setRightBody(bodyRightString)
            setLeftSubject(subjectLeftString)
            setRightSubject(subjectRightString)
            setImage(drawable)
            // The tint list is set on the image view itself, so it stays in effect for images set
            // later with any setImage overload.
            ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(color))
            binding.divider.showIf(showDivider)

            // Recycled only after every value has been read, since the array must not be used
            // afterwards.
            arr.recycle()
        }
    }


    fun setLeftBody(text: String?) {
        // A null text clears the field, as every text setter here does.
        binding.bodyLeft.text = text
    }

    fun setRightBody(text: String?) {
        binding.bodyRight.text = text
    }

    fun setLeftSubject(text: String?) {
        binding.subjectLeft.text = text
    }

    fun setRightSubject(text: String?) {
        binding.subjectRight.text = text
    }

    fun setImage(drawable: Drawable?) {
        // A null drawable clears the image.
        binding.image.setImageDrawable(drawable)
    }

    fun setImage(value: Uri) {
        binding.image.loadImageUri(value)
    }

    fun setImage(drawableId: Int) {
        binding.image.setImageResource(drawableId)
    }
}
