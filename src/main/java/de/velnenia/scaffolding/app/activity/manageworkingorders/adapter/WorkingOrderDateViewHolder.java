/*
 * Holds the date TextView of one list row, looked up once when the row view is created so binding
 * it later needs no further search.
 */
package de.velnenia.scaffolding.app.activity.manageworkingorders.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

public class WorkingOrderDateViewHolder extends RecyclerView.ViewHolder {

    public final TextView mTextViewDate;

    public WorkingOrderDateViewHolder(View view) {
        super(view);
        mTextViewDate = view.findViewById(R.id.textView_date);
    }
}
