/*
 * Binds photo ranking entries to single-line ranking rows, one row per entry. The entries'
 * employee numbers go to ProfilePictureAdapter so it can load each row's avatar.
 * onCreateViewHolder inflates a row and may strip its prize money column. onBindViewHolder fills
 * the texts, picks the row background and starts the avatar load.
 */
package de.velnenia.scaffolding.app.ui.photoranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoRankingEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide

/**
 * hidePrizeMoneyColumn is read twice: when a holder is created, to hide the view, and on every
 * bind, to skip filling it.
 */
class PhotoRankingAdapter(items: List<PhotoRankingEntry>, var hidePrizeMoneyColumn: Boolean) : ProfilePictureAdapter<PhotoRankingAdapter.ViewHolder>(items.map { it.employeeNo.toLong() }) {

	companion object {
		/**
		 * The own row wins over parity: the entry whose number equals Prefs.pnr is always blue,
		 * and others alternate, e.g. position 0 is transparent and position 3 soft.
		 */
		private fun rowBackgroundFor(position: Int, employeeNo: Int): Int {
			return when {
				// Background for own entry
				employeeNo.toLong() == Prefs.pnr -> R.color.row_selected_blue_colored
				// Alternating background for all other rows
				position % 2 == 0 -> R.color.transparent
				else -> R.color.row_selected_soft
			}
		}
	}

	var items: List<PhotoRankingEntry> = items

	init {
		// Ids come from getItemId, so employee numbers must be unique in the list for RecyclerView
		// to track rows.
		setHasStableIds(true)
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val rank = itemView.findViewById(R.id.rank) as TextView
		val name = itemView.findViewById(R.id.name) as TextView
		val photoCount = itemView.findViewById(R.id.photoCount) as TextView
		val likeCount = itemView.findViewById(R.id.likeCount) as TextView
		val measurementCount = itemView.findViewById(R.id.measurementCount) as TextView
		val total = itemView.findViewById(R.id.total) as TextView
		val prizeMoney = itemView.findViewById(R.id.prizeMoney) as TextView

		val avatar = itemView.findViewById(R.id.imageView_avatar) as ImageView
		val avatarIcon = itemView.findViewById(R.id.imageView_avatar_icon) as ImageView
	}

	override fun getItemCount(): Int = items.size

	override fun getItemId(position: Int): Long = items[position].employeeNo.toLong()

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = items[position]

		holder.itemView.setBackgroundResource(rowBackgroundFor(position, item.employeeNo))

		// Rank 3 is shown as "3.".
		holder.rank.text = "${item.rank}."
		holder.name.text = item.displayName
		holder.photoCount.text = item.photoCount.toString()
		holder.likeCount.text = item.likeCount.toString()
		holder.measurementCount.text = item.measurementCount.toString()
		holder.total.text = item.total.toString()
		// When hidden, the view was already hidden at creation, so its text is left unset.
		if(!hidePrizeMoneyColumn) holder.prizeMoney.text = item.prizeMoney.toString()

		// Load small avatar picture
		forceLoadPicture(item.employeeNo.toLong(), holder.avatar, holder.avatarIcon)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// Create a new view.
		val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// attachToRoot is false because the RecyclerView attaches the row itself, while parent
		// still supplies the layout params.
		val view = inflater.inflate(R.layout.avatar_single_line_ranking, parent, false)
		val viewHolder = ViewHolder(view)

		// Hide the prize money column if requested
		if(hidePrizeMoneyColumn) viewHolder.prizeMoney.hide()

		// return holder
		return viewHolder
	}
}
