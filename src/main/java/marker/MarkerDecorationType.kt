package marker

import androidx.annotation.DrawableRes
import de.velnenia.scaffolding.R

/**
 * The pattern a decoration draws over a cell: [icon] is its drawable, tiled over the cell when
 * [repeats].
 */
enum class MarkerDecorationType(@DrawableRes val icon: Int, val repeats: Boolean) {
    Dots(R.drawable.decoration_dots, true),
    Mesh(R.drawable.decoration_mesh, true),
    Crosses(R.drawable.decoration_crosses, true)
}
