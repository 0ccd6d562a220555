package de.velnenia.scaffolding.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.databinding.ViewIconRowBinding

/**
 * A row with an icon, a subject line and a body line (layout view_icon_row).
 */
class IconRowView : FrameLayout {

    val binding: ViewIconRowBinding = ViewIconRowBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

        // The subject comes from the layout (attrs.xml IconRowView, index 0); rows created from
        // code pass no attributes and keep an empty subject until it is set.
        attrs?.let {
            val arr = context.obtainStyledAttributes(it, R.styleable.IconRowView)
            subject = arr.getString(0)
            arr.recycle()
        }
    }

    val rowBody: TextView
        get() = binding.body

    var subject: String?
        get() = binding.subject.text?.toString()
        set(value) {
            binding.subject.text = value
        }

    fun setBody(text: CharSequence) {
        binding.body.text = text
    }

    val text: String
        get() = binding.body.text.toString()

    fun setText(text: String) = setBody(text)

    fun setTextIfNotNull(text: String?) {
        if (text != null) setText(text)
    }

    fun setText(@StringRes textRes: Int) {
        binding.body.setText(textRes)
    }

    /**
     * The row no longer reacts to taps.
     */
    fun disableClick() {
        background = null
        isClickable = false
        isFocusable = false
    }
}
