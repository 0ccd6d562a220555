/*
 * Holds one team row's name and star views. It switches the row between a full style (32 dp name,
 * star shown) and a shrunk style (24 dp, star gone).
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail.viewholders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.dpToPixel

class TeamRecyclerViewHolder(
  val context: Context,
  val view: View
) : RecyclerView.ViewHolder(view) {
  private val nameView = view.findViewById<TextView>(R.id.tv_name)
  private val starView = view.findViewById<View>(R.id.iv_star)

  /**
   * The layout params are edited in place and cast, so tv_name's parent must be a RelativeLayout
   * or the cast throws.
   */
  fun reset() {
    (nameView.layoutParams as RelativeLayout.LayoutParams).height =
      dpToPixel(32, context)
    starView.visibility = View.VISIBLE
  }

  fun setName(name: String) {
    nameView.text = name
  }

  fun shrink() {
    (nameView.layoutParams as RelativeLayout.LayoutParams).height =
      dpToPixel(24, context)
    // GONE, unlike INVISIBLE, also frees the star's space in the row.
    starView.visibility = View.GONE
  }
}
