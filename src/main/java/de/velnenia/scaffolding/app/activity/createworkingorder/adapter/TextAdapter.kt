/*
 * List of texts, one per row. The adapter keeps its own mutable copy of the given list, so addText
 * extends only that copy, and it notifies just the inserted row instead of rebinding the rest.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one text per row in the layout [layoutId]; every row gets the same [clickListener].
 */
class TextAdapter(
    texts: List<String>,
    @LayoutRes private val layoutId: Int,
    private val clickListener: View.OnClickListener? = null
) : RecyclerView.Adapter<TextViewHolder>() {

    private val texts = texts.toMutableList()

    fun addText(text: String) {
        texts.add(text)
        // The new text sits at the last index; for example, a third text lands at position 2.
        notifyItemInserted(texts.size - 1)
    }

    override fun getItemCount() = texts.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.setText(texts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // With a null listener, no click handler is set on the row.
        view.setOnClickListener(clickListener)
        return TextViewHolder(view)
    }
}
