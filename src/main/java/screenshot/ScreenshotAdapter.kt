package screenshot

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import capture.ArCapture

/**
 * Shows the saved screenshots as a card stack, in the order they were taken. Each card shows the
 * annotated picture.
 */
class ScreenshotAdapter : RecyclerView.Adapter<ScreenshotAdapter.Holder>() {

    private val captures = mutableListOf<ArCapture>()

    val items: List<ArCapture> get() = captures.toList()

    fun add(item: ArCapture) {
        captures.add(item)
        notifyItemInserted(captures.lastIndex)
    }

    fun clear() {
        val count = captures.size
        captures.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = captures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageBitmap(captures[position].annotated)
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
