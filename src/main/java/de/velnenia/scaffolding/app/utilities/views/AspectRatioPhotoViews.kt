package de.velnenia.scaffolding.app.utilities.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.github.chrisbanes.photoview.PhotoView

/** A zoomable photo as high as it is wide. */
class SquareRatioPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PhotoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}

/**
 * A zoomable photo whose height follows its width in the aspect ratio of the loaded picture;
 * without a picture it keeps its measured size.
 */
class AspectRatioPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PhotoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val picture = drawable
        if (picture != null && picture.intrinsicWidth > 0 && picture.intrinsicHeight > 0) {
            setMeasuredDimension(measuredWidth, measuredWidth * picture.intrinsicHeight / picture.intrinsicWidth)
        }
    }
}

/**
 * An image view whose height follows its width in the aspect ratio of the loaded picture;
 * without a picture it keeps its measured size.
 */
class AspectRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val picture = drawable
        if (picture != null && picture.intrinsicWidth > 0 && picture.intrinsicHeight > 0) {
            setMeasuredDimension(measuredWidth, measuredWidth * picture.intrinsicHeight / picture.intrinsicWidth)
        }
    }
}
