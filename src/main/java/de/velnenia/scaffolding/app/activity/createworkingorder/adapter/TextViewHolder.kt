/*
 * Row holder that looks up its TextView once when it is created, so binding a text only sets it.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R

/**
 * Holds a row whose text is shown in the view with id textView.
 */
class TextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The row layout must contain a view with id textView.
     */
    private val textView: TextView = view.findViewById(R.id.textView)

    fun setText(text: CharSequence) {
        textView.text = text
    }
}
