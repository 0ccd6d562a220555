/*
 * Returns the toolbar's first direct child that is an ImageButton, or null if there is none.
 */
package app.extensions

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

fun Toolbar.findImageButton(): ImageButton? {
    return children.firstNotNullOfOrNull { it as? ImageButton }
}
