package libs.edittextpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout

/**
 * A password field whose text starts hidden. Once the show and hide icons are set, the icon at the
 * end of the field toggles between hidden and plain text when tapped.
 */
open class EditTextPassword : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @DrawableRes
    private var showPasswordIcon: Int = 0

    @DrawableRes
    private var hidePasswordIcon: Int = 0

    @ColorRes
    private var iconTint: Int = 0

    private var passwordVisible = false

    private fun init() {
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /** Icon shown while the password is hidden; tapping it reveals the text. */
    fun setShowPasswordIcon(@DrawableRes icon: Int) {
        showPasswordIcon = icon
        updateIcon()
    }

    /** Icon shown while the password is visible; tapping it hides the text again. */
    fun setHidePasswordIcon(@DrawableRes icon: Int) {
        hidePasswordIcon = icon
        updateIcon()
    }

    fun setIconTint(@ColorRes color: Int) {
        iconTint = color
        updateIcon()
    }

    /** In a TextInputLayout the layout shows the error text; a popup of its own shows only while the field has focus. */
    override fun setError(error: CharSequence?, icon: Drawable?) {
        (parent?.parent as? TextInputLayout)?.let { it.error = error } ?: super.setError(error, icon)
    }

    private fun updateIcon() {
        val res = if (passwordVisible) hidePasswordIcon else showPasswordIcon
        val icon = if (res == 0) null else ContextCompat.getDrawable(context, res)?.mutate()?.let {
            val wrapped = DrawableCompat.wrap(it)
            if (iconTint != 0) {
                DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(ContextCompat.getColor(context, iconTint)))
            }
            wrapped
        }
        val current = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], icon, current[3])
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        val selection = selectionEnd
        transformationMethod = if (passwordVisible) null else PasswordTransformationMethod.getInstance()
        if (selection >= 0) setSelection(selection)
        updateIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            val iconStart = if (rtl) paddingLeft + icon.bounds.width() else width - paddingRight - icon.bounds.width()
            val onIcon = if (rtl) event.x <= iconStart else event.x >= iconStart
            if (onIcon) {
                togglePasswordVisibility()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
