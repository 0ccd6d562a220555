package de.velnenia.scaffolding.app.utilities.views

import android.content.Context
import android.util.AttributeSet
import com.jaredrummler.materialspinner.MaterialSpinner

/**
 * The spinner used inside dialogs and layouts (the class name the layouts and bindings refer to);
 * it behaves as the library's MaterialSpinner.
 */
class MaterialSpinnerEmbedded @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialSpinner(context, attrs)
