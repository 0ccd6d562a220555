package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.network.syncResourcePicture
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toMutableCopy
import io.realm.Realm
import java.util.WeakHashMap
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.runOnUiThread

/**
 * Extending classes should define how a ViewHolder can display a profile/vehicle picture or an
 * appropriate placeholder.
 *
 * Pictures are referenced as strings and managed in a [Map] (internally used: [idsToPictures]).
 * The ids behave like normal database pnrs (see [ResourceEntry]) and the picture strings have a
 * special meaning:
 *
 * * `null` or `""` (empty string): there is no picture (either because it has not yet been fetched
 *   from the backend or because there is none)
 * * `forceDownload`: don't use a cached picture but force a fresh download from the API
 * * anything else: the picture's URI (like `file:///path/to/default/image`)
 *
 * @param S the extending classes ViewHolder type
 * @param resourcesIds this may be filled using [keyList]. It is only used to initialize picture
 * fetching and can (and maybe should) be kept up to date simultaneously
 * @param type one of the possible values defined at [AdapterType]. It is needed to decide
 * which data should be loaded
 * @param hasFixedSize whether the [RecyclerView.setHasFixedSize] method should be called with true
 * or false; if your use cases allow the result of this being true, you'll get a (minimal)
 * performance improvement
 *
 */
abstract class ProfilePictureAdapter<S : RecyclerView.ViewHolder>(
  resourcesIds: List<Long>,
  val type: AdapterType = AdapterType.Employee,
  private val hasFixedSize: Boolean = true
) : RecyclerView.Adapter<S>() {

  /**
   * Is to be used by the extending class to properly initialize pictures.
   *
   */
  protected lateinit var context: Context

  /**
   * Is to be used by the extending class when needing it. You may for example use it to correctly
   * call [RecyclerView.Adapter.notifyItemChanged] after the profile picture cache has changed. OBS:
   * this can only be used after this adapter is attached to a [RecyclerView].
   *
   */
  protected lateinit var recyclerView: RecyclerView

  /**
   * Helpers are static and take the adapter explicitly, so they act only on the state of the
   * adapter they are given.
   */
  companion object {
    /**
     * Synchronizes the picture of a resource and then obtains the picture URL from the database.
     *
     * @param adapter the corresponding adapter
     * @param id for employees, this is the pnr, for vehicles this is the externalId
     *
     * @return the loaded image url on success or null
     */
    private fun <S : RecyclerView.ViewHolder> syncAndGetPictureUrl(
      adapter: ProfilePictureAdapter<S>,
      id: Long
    ): String? {
      // Only resources trigger a backend sync before the lookup; vehicles and employees read
      // whatever the database already holds.
      when (adapter.type) {
        AdapterType.Resource -> syncResourcePicture(id)
        AdapterType.Vehicle -> Unit
        AdapterType.Employee -> Unit
      }

      return getPictureUrl(adapter, id)
    }

    /**
     * Reads the picture URL of the corresponding entity from the database.
     *
     * @param adapter the corresponding adapter
     * @param id pnr for employee, externalId for resources or vehicles
     *
     * @return the picture URL of the corresponding entity
     */
    private fun <S : RecyclerView.ViewHolder> getPictureUrl(
      adapter: ProfilePictureAdapter<S>,
      id: Long
    ): String? = when (adapter.type) {
      // Blank employee URLs are turned into null, so callers treat an empty database value like a
      // missing one.
      AdapterType.Employee -> getEmployeePictureUrl(id)
      AdapterType.Resource, AdapterType.Vehicle -> ResourceEntry.fetchPictureUrl(id)
    }

    /**
     * The Realm instance is closed by use as soon as the URL string has been read, so no managed
     * object escapes.
     */
    private fun getEmployeePictureUrl(id: Long): String? = Realm.getDefaultInstance().use { realm ->
      EmployeeEntry.fetchByPnr(id, realm)?.profilePictureUrl
    }?.takeIf { it.isNotBlank() }

    /**
     * Sets the picture via Picasso. After a successful loading the [id] is set as tag to the
     * [ImageView] so that no other asynchronous call can accidentally override it.
     *
     * Since pictures are managed based on text strings (see [idsToPictures]), this is called when
     * loading the Picasso picture whether loading it from a String URI or a fresh download.
     *
     * @param adapter the corresponding adapter
     * @param id for employees, this is the pnr, for vehicles this is the externalId
     * @param avatar the [ImageView] that will hold the picture
     * @param avatarIcon the [ImageView] that holds the account or car icon
     * @param url the picture URI
     */
    private fun <S : RecyclerView.ViewHolder> applyPicture(
      adapter: ProfilePictureAdapter<S>,
      id: Long,
      avatar: ImageView,
      avatarIcon: ImageView,
      url: String
    ) {
      // set new or fresh download
      adapter.getPictureMap()[id] = url

      // Read back from the map after storing url, so this is never null; it is blank only when url
      // itself is blank.
      val itemPicture = adapter.getPictureMap()[id]

      // A blank URL falls back to the account icon for employees and the car icon otherwise, and
      // clears the tag so a later bind reloads.
      if (itemPicture.isNullOrBlank()) {
        avatar.visibility = View.INVISIBLE
        avatarIcon.imageResource =
          if (adapter.type.isEmployee()) R.drawable.account else R.drawable.car
        avatarIcon.show()
        avatar.tag = ""
      } else {
        avatar.show()
        Picasso
          .get()
          .load(url)
          .fit()
          .centerCrop()
          .into(avatar, object : Callback {
            // The tag is set only after Picasso succeeds, so forceLoadPicture skips this id only
            // when its picture is really shown.
            override fun onSuccess() {
              avatar.show()
              avatarIcon.hide()
              avatar.tag = id.toString()
            }

            // On failure the tag is cleared so the next bind of this id tries again instead of
            // being skipped.
            override fun onError(exception: Exception) {
              avatarIcon.show()
              avatar.visibility = View.INVISIBLE
              avatar.tag = ""
            }
          })
      }
    }

    /**
     * Posts to the UI thread because it is also called from the background block in
     * forceLoadPicture.
     */
    private fun <S : RecyclerView.ViewHolder> showDefaultPicture(
      adapter: ProfilePictureAdapter<S>,
      avatar: ImageView,
      avatarIcon: ImageView
    ) = adapter.context.runOnUiThread {
      avatar.visibility = View.INVISIBLE
      avatarIcon.visibility = View.VISIBLE
      avatar.tag = ""
    }
  }

  /**
   * Sentinel stored in the picture map in place of a URI; invalidatePicture writes it and
   * forceLoadPicture skips the cached lookup for it.
   */
  private val forceDownloadKey = "forceDownload"

  /**
   * The id most recently bound to each avatar view; background results for another id are dropped.
   */
  private val pendingIds = WeakHashMap<ImageView, Long>()

  /**
   * Built lazily so resourcesIds is read on first access; every id starts as "" meaning no picture
   * yet.
   */
  private val idsToPictures = lazy {
    resourcesIds.associateTo(mutableMapOf()) { it to "" }.toMutableCopy()
  }

  private fun getPictureMap() = idsToPictures.value

  /**
   * Any pending Picasso request on this recycled view is cancelled first so an older load cannot
   * land on the new item.
   */
  fun forceLoadPicture(id: Long, avatar: ImageView, avatarIcon: ImageView) {
    Picasso.get().cancelRequest(avatar)
    pendingIds[avatar] = id

    // preset the account or car icon
    avatarIcon.imageResource =
      if (type.isEmployee()) R.drawable.account else R.drawable.car

    // A tag equal to this id means the picture was already applied to this view, so nothing is
    // reloaded unless the picture was invalidated.
    if (avatar.tag != id.toString() || getPictureMap()[id] == forceDownloadKey) {
      val itemPicture = getPictureMap()[id]
      val forceDownload = itemPicture == forceDownloadKey

      // but if we have already loaded the image, we can simply display it from the cached String
      if (!itemPicture.isNullOrBlank() && !forceDownload) {
        applyPicture(this, id, avatar, avatarIcon, itemPicture)
      } else {
        // The placeholder shows right away while the background lookup runs.
        showDefaultPicture(this, avatar, avatarIcon)
        asyn {
          // only attempt to find the cached picture if no forceDownload
          val cachedUrl: String? = if (forceDownload) {
            // forceDownload bypasses the database value and always goes through sync.
            null
          } else {
            getPictureUrl(this@ProfilePictureAdapter, id)
          }

          // Nothing usable stored yet, so sync first and then read the database again.
          if (cachedUrl == null) {
            val url = syncAndGetPictureUrl(this@ProfilePictureAdapter, id)
            if (url == null) {
              context.runOnUiThread {
                if (pendingIds[avatar] == id) showDefaultPicture(this@ProfilePictureAdapter, avatar, avatarIcon)
              }
            } else {
              context.runOnUiThread {
                if (pendingIds[avatar] == id) applyPicture(this@ProfilePictureAdapter, id, avatar, avatarIcon, url)
              }
            }
          } else {
            context.runOnUiThread {
              if (pendingIds[avatar] == id) applyPicture(this@ProfilePictureAdapter, id, avatar, avatarIcon, cachedUrl)
            }
          }
        }
      }
    }
  }

  /**
   * Stable ids come from the map's key order, so position must index the same order the subclass
   * binds with.
   */
  override fun getItemId(position: Int) = getPictureMap().keyList()[position]

  /**
   * Can be called by the extending class to invalidate the chosen picture. We simply mark its
   * ID's String as "forceDownload" so that it will be downloaded again.
   *
   * @param id the corresponding id (pnr for employees, externalId for resources/vehicles)
   */
  fun invalidatePicture(id: Long) {
    // Marks the entry as stale; the actual download happens on the next bind through
    // forceLoadPicture.
    getPictureMap()[id] = forceDownloadKey
    notifyDataSetChanged()
  }

  /**
   * context and recyclerView are lateinit and set only here, so helpers that use context fail
   * before the adapter is attached.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // Change animations are turned off here, and the cast fails if the item animator is not a
    // SimpleItemAnimator.
    context = recyclerView.context
    this.recyclerView = recyclerView

    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    recyclerView.setHasFixedSize(hasFixedSize)
    recyclerView.setItemViewCacheSize(20)

    // enable a high quality drawing cache
    recyclerView.isDrawingCacheEnabled = true
    recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
  }

  /**
   * Can be used by the extending class to keep the backing collection for [onBindViewHolder] up to
   * date. This obviously only works when there are only **new** ids appearing as parameters and
   * will **not** correctly handle updates/deletions.
   *
   * @param ids the new ids
   */
  fun updateIds(ids: List<Long>) = ids.forEach {
    // Existing ids keep their current picture string; only unknown ids are added with "".
    getPictureMap().getOrPut(it) { "" }
  }
}
