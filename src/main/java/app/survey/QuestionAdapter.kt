/*
 * Shows one rating row per question followed by one notes row, keeping the entered values in the
 * adapter itself. Each bind passes the holder a callback that writes back into the answers map or
 * the notes string, so rebinding restores them. Once every question is rated, onAllAnswered fires.
 */
package app.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView

import app.core.R

import app.ui.addTextChangedCallback
import app.ui.setText

import com.google.android.material.textfield.TextInputLayout

class QuestionAdapter(
    private val questions: List<String>,
    val onAllAnswered: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by statement text, so two identical questions share one entry and answers.size cannot
     * then reach questions.size.
     */
    private val answers = mutableMapOf<String, Int>()
    private var notes = ""

    val isComplete: Boolean
        get() = answers.size == questions.size
        
    /**
     * mutableMapOf keeps insertion order, so entries follow the order of first rating, not
     * question position.
     */
    val summary: UxDialogData
        get() = UxDialogData(answers.map { (k, v) -> UxData(k, v) }, notes)

    // View types are the layout resource ids; the last row holds the notes input.
    override fun getItemViewType(position: Int): Int =
        if (position <= questions.lastIndex) R.layout.item_question_rating else R.layout.item_question_notes

    /**
     * The extra item is the notes row: three questions give four items, positions 0 to 2 rating
     * and 3 notes.
     */
    override fun getItemCount(): Int = questions.size + 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RatingViewHolder -> {
                val statement = questions[position]
                val existing = answers[statement]

                holder.bind(statement, existing) { rating ->
                    answers[statement] = rating
                    // Runs on every rating once all are answered, so changing an earlier rating
                    // calls onAllAnswered again.
                    if (answers.size == questions.size) onAllAnswered()
                }
            }

            is NotesViewHolder -> {
                holder.bindNotes(notes) { text -> notes = text }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType, so it doubles as the resource to
        // inflate.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_question_rating) {
            RatingViewHolder(view).apply {
                agreeView.text = parent.context.getText(R.string.rating_agree)
                disagreeView.text = parent.context.getText(R.string.rating_disagree)
            }
        } else {
            NotesViewHolder(view)
        }
    }

    class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val statementView = itemView.findViewById<TextView>(R.id.statement)
        private val ratingBar = itemView.findViewById<AppCompatRatingBar>(R.id.rating)
        val agreeView = itemView.findViewById<TextView>(R.id.agree)
        val disagreeView = itemView.findViewById<TextView>(R.id.disagree)

        fun bind(statement: String, existingRating: Int?, onRated: (Int) -> Unit) {
            statementView.text = statement
            // This fires the previous listener with fromUser false, which it ignores, so a
            // recycled row cannot store the value under its old statement.
            ratingBar.rating = existingRating?.toFloat() ?: 0f
            // toInt truncates, so a rating of 3.5 is stored as 3.
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    if (fromUser) onRated(rating.toInt())
                }
        }
    }

    class NotesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val notesLayout = itemView.findViewById<TextInputLayout>(R.id.input)
        fun bindNotes(existing: String, onTextChanged: (String) -> Unit) {
            notesLayout.setText(existing)
            notesLayout.addTextChangedCallback(onTextChanged)
        }
    }
}
