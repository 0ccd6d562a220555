package util

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.editor.action.AnchorKey
import app.editor.action.CellPositionKey
import app.editor.action.MarkerKey
import marker.view.Decoration

// Helpers of the matrix editor screen and its state mediator.

/** Log output of the matrix editor. */
object Logger {
    private const val TAG = "MatrixEditor"

    fun i(message: String) {
        Log.i(TAG, message)
    }
}

private const val ENABLED_ALPHA = 255
private const val DISABLED_ALPHA = 128

/** Enables or disables the menu item and dims its icon while disabled. */
fun MenuItem.applyEnabledStyle(enabled: Boolean) {
    isEnabled = enabled
    icon?.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
}

/** Dims the drawable while disabled. */
fun Drawable.applyEnabledTint(enabled: Boolean) {
    alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
}

/** The button that shows the toolbar's navigation icon, or null while there is none. */
fun Toolbar.navigationButton(): ImageButton? =
    children.filterIsInstance<ImageButton>().firstOrNull { it.drawable === navigationIcon }

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether a key stands for the border of [key]'s cell at [key]'s anchor position. */
fun List<CellPositionKey>.containsAnchorKey(key: AnchorKey): Boolean =
    any { it.rowColumn == key.rowColumn && (it.position as? Decoration.Border)?.position == key.position }

/** Whether a key stands for the same cell and decoration as [key]. */
fun List<CellPositionKey>.containsMarkerKey(key: MarkerKey): Boolean =
    any { it.rowColumn == key.rowColumn && it.position == key.position }

/** Builds a map from the pair [transform] makes of each element; a later key wins. */
inline fun <T, K, V> Iterable<T>.associatePairs(transform: (T) -> Pair<K, V>): Map<K, V> = associate(transform)
