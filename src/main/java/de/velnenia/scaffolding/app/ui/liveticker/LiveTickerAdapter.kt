/*
 * A RecyclerView adapter that shows live ticker entries followed by one trailing bottom row.
 * addItems merges each incoming batch with the entries already held, filters and sorts the result,
 * and then redraws the whole list. Whenever the bottom row is bound, onBottomReached receives the
 * current entry count, so the host can load more. The date getters read both ends of the sorted
 * list, and the flags and maps are public mutable state.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.databinding.ItemLiveTickerSpinnerBinding

import libs.kodatimes.now

import org.joda.time.DateTime
import org.koin.androidx.scope.ScopeActivity

class LiveTickerAdapter(
  val act: ScopeActivity,
  val chatRoomRepo: ChatRoomsRepository,
  private val onBottomReached: (view: View, count: Int) -> Unit
) : ProfilePictureAdapter<LiveTickerAdapter.VH>(emptyList()) {
  
  /**
   * View type constants. The bottom type always belongs to the last position.
   */
  private companion object {
    const val FeedItem = 0
    const val BottomItem = 1
  }
  
  var hasCanceled = false
  var needsToDownload = false
  
  private val entries = mutableListOf<LiveTickerEntry>()
  
  val failedPreviewPictures = mutableSetOf<String>()
  val pnrToName = mutableMapOf<Long, String>()
  val rnrToName = mutableMapOf<Long, String>()
  val knrToName = mutableMapOf<Long, String>()
  val chatRoomToName = mutableMapOf<Long, String>()
  val requestToName = mutableMapOf<Long, String>()
  
  private fun createViewHolder(
    viewType: Int, parent: ViewGroup, inflater: LayoutInflater, attachToRoot: Boolean
  ) = if (viewType == FeedItem) {
    val itemView = inflater.inflate(R.layout.item_live_ticker, parent, attachToRoot)
    VH.FeedVH(itemView)
  } else {
    val binding = ItemLiveTickerSpinnerBinding.inflate(inflater, parent, attachToRoot)
    VH.BottomVH(binding)
  }
  
  /**
   * This is true only while needsToDownload is set and hasCanceled is still false.
   */
  val canStartDownload get() = !hasCanceled && needsToDownload
  
  /**
   * Both getters fall back to now() when there are no entries.
   */
  val lastFeedDate: DateTime get() = entries.lastOrNull()?.timestamp?.fromServerDateTimeRobust() ?: now()
  val firstFeedDate: DateTime get() = entries.firstOrNull()?.timestamp?.fromServerDateTimeRobust() ?: now()
  
  /**
   * The extra item is the bottom row, so an empty list still has one item at position 0.
   */
  override fun getItemCount() = entries.size + 1
  /**
   * With 3 entries, itemCount is 4. Positions 0 to 2 are feed rows and position 3 is the bottom
   * row.
   */
  override fun getItemViewType(position: Int) = if (position == itemCount - 1) BottomItem else FeedItem
  
  override fun onBindViewHolder(holder: VH, position: Int) {
    when (holder) {
      is VH.FeedVH -> bindItem(entries[position], holder)
      is VH.BottomVH -> {
        // The progress bar stays hidden when the bottom row sits at position 0, which happens only
        // when there are no entries.
        holder.pb.showIf(position > 0)
        // This runs on every bind of the bottom row, including rebinds requested by
        // triggerBottomLoader.
        onBottomReached(holder.bottom, entries.size)
      }
    }
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val inflater = LayoutInflater.from(parent.context)
    return createViewHolder(viewType, parent, inflater, attachToRoot = false)
  }
  
  @SuppressLint("NotifyDataSetChanged")
  internal fun addItems(newFeed: List<LiveTickerEntry>, filterData: LiveTickerFilterData) {
    if (newFeed == entries) return
    
    // New entries come first and distinct keeps the first equal one. For example, new [b, c] with
    // held [a, b] gives [b, c, a]. The filter then applies to previously held entries as well, so
    // entries that no longer match are dropped.
    val diff = (newFeed + entries).distinct()
    val sortedFeed = diff.filtered(filterData).sorted()
    // Skips the redraw when merging, filtering and sorting leave the list unchanged.
    if (sortedFeed == entries) return
    
    entries.update(sortedFeed)
    notifyDataSetChanged()
  }
  
  internal fun triggerBottomLoader() {
    // entries.lastIndex + 1 equals entries.size, which is the bottom row's position, so this
    // rebinds that row and fires onBottomReached again.
    notifyItemChanged(entries.lastIndex + 1)
  }
  
  sealed class VH private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {
    class BottomVH(binding: ItemLiveTickerSpinnerBinding) : VH(binding.root) {
      val bottom = binding.bottom
      val pb = binding.progressBar
    }
    
    class FeedVH(rootView: View) : VH(rootView) {
      /**
       * The !! makes a missing view id fail when the holder is constructed rather than later
       * during binding.
       */
      val card = rootView.findViewById<CardView>(R.id.card)!!
      val avatar = rootView.findViewById<ImageView>(R.id.avatar)!!
      val avatarIcon = rootView.findViewById<ImageView>(R.id.avatarIcon)!!
      
      val name = rootView.findViewById<TextView>(R.id.name)!!
      val timestamp = rootView.findViewById<TextView>(R.id.timestamp)!!
      val content = rootView.findViewById<TextView>(R.id.content)!!
      
      val previewContainer = rootView.findViewById<FrameLayout>(R.id.previewContainer)!!
      val preview = rootView.findViewById<ImageView>(R.id.preview)!!
      val brokenImage = rootView.findViewById<ImageView>(R.id.brokenImage)!!
      val progress = rootView.findViewById<ProgressBar>(R.id.progress)!!
    }
  }
}
