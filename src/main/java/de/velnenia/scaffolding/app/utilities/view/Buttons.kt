package de.velnenia.scaffolding.app.utilities.view

import android.content.res.ColorStateList
import android.view.ViewManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip

/** A filled button in the app's primary colour with white text. */
inline fun ViewManager.primaryColorButton(@StringRes textRes: Int, init: MaterialButton.() -> Unit = {}): MaterialButton =
    ankoView({ MaterialButton(it) }, theme = 0) {
        setText(textRes)
        backgroundTintList = ColorStateList.valueOf(context.getColorRes(R.color.primary))
        setTextColor(context.getColorRes(R.color.white))
        init()
    }

/** An outlined button: border, text and icon in the given colour, on no background. */
inline fun ViewManager.colorBorderButton(
    @StringRes textRes: Int,
    @ColorRes colorRes: Int,
    @DrawableRes iconRes: Int?,
    iconGravity: Int,
    init: MaterialButton.() -> Unit
): MaterialButton =
    ankoView({ MaterialButton(it) }, theme = 0) {
        val color = ColorStateList.valueOf(context.getColorRes(colorRes))
        setText(textRes)
        setTextColor(color)
        backgroundTintList = ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        strokeColor = color
        strokeWidth = dip(1)
        if (iconRes != null) {
            setIconResource(iconRes)
            iconTint = color
            this.iconGravity = iconGravity
        }
        init()
    }

inline fun ViewManager.greenBorderButton(@StringRes textRes: Int, init: MaterialButton.() -> Unit = {}): MaterialButton =
    colorBorderButton(textRes, R.color.traffic_green, null, MaterialButton.ICON_GRAVITY_TEXT_START, init)

inline fun ViewManager.redBorderButton(@StringRes textRes: Int, init: MaterialButton.() -> Unit = {}): MaterialButton =
    colorBorderButton(textRes, R.color.traffic_red, null, MaterialButton.ICON_GRAVITY_TEXT_START, init)

/** The icon (bodyRes) stands left of the text. */
inline fun ViewManager.colorBorderButtonLeft(
    @DrawableRes bodyRes: Int,
    @StringRes txtRes: Int,
    @ColorRes colorRes: Int,
    init: MaterialButton.() -> Unit = {}
): MaterialButton = colorBorderButton(txtRes, colorRes, bodyRes, MaterialButton.ICON_GRAVITY_TEXT_START, init)

/** The icon (bodyRes) stands right of the text. */
inline fun ViewManager.colorBorderButtonRight(
    @DrawableRes bodyRes: Int,
    @StringRes txtRes: Int,
    @ColorRes colorRes: Int,
    init: MaterialButton.() -> Unit = {}
): MaterialButton = colorBorderButton(txtRes, colorRes, bodyRes, MaterialButton.ICON_GRAVITY_TEXT_END, init)
