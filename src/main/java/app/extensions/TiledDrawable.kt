/*
 * Fills its whole bounds with a bitmap repeated in both directions by the given tile mode. The
 * source drawable becomes a bitmap once, at construction, and is set as the paint's shader. draw
 * paints the entire canvas with that paint, and alpha and color filter are applied to the same
 * paint.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class TiledDrawable(drawable: Drawable, tileMode: Shader.TileMode) : Drawable() {

    private val paint: Paint = Paint().apply {
        shader = BitmapShader(toBitmap(drawable), tileMode, tileMode)
    }

    private fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's bitmap is used directly. Any other drawable is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable is BitmapDrawable) return drawable.bitmap
        return Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth + 1, drawable.intrinsicHeight + 1)
            drawable.draw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(paint)
    }

    /**
     * Always reports translucent, whatever the tiled bitmap contains.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

}
