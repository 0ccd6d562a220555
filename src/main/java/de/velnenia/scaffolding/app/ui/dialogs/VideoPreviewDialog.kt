/*
 * Plays the video at params.fileUri full screen in an ExoPlayer whose media is read through
 * VideoCache. The player is created in onResume when none exists and released in onStop. Releasing
 * copies the window, position and play state into fields, and the next initializePlayer starts
 * from them. onSavedState and onRestoreState carry the same three fields across recreation. A
 * playback error is reported to Analytics, shown as a toast and closes the activity; the close
 * button also finishes it.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.databinding.DialogVideoPreviewBinding
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class VideoPreviewDialog(val params: Companion.Params) : UI() {
    private var player: ExoPlayer? = null
    private var playbackPosition: Long = 0
    /**
     * C.INDEX_UNSET means nothing has been saved yet, so initializePlayer starts from the
     * beginning instead of seeking.
     */
    private var currentWindow: Int = C.INDEX_UNSET
    /**
     * Starts true, so the first player begins playing as soon as it is ready.
     */
    private var playWhenReady = true
    companion object {
        const val POSITION = "position"
        const val WINDOW = "window"
        const val IS_PLAYING = "isPlaying"

        private fun onCloseClicked(dialog: VideoPreviewDialog, view: View) {
            dialog.act.finish()
        }

        @Parcelize
        data class Params(val fileUri:Uri): Parcelable
    }
    /**
     * Inflated on first use, with the activity's inflater, so act must be set by then.
     */
    private val binding by lazy { DialogVideoPreviewBinding.inflate(act.layoutInflater) }
    override fun onStop() {
        super.onStop()

        releasePlayer()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding.close.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun hideSystemUi() {
        binding.videoView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        // Sensor orientation lets the video turn with the device whatever orientation the activity
        // normally has.
        act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        AnkoInternals.addView(act, binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume, because the immersive flags can be cleared while the screen is
        // in the background.
        hideSystemUi()
        // Creates a player only when none exists, so a resume without a stop in between keeps the
        // current one.
        if (player == null) {
            initializePlayer()
        }
    }

    /**
     * Kept as one instance so the same object can be added to each new player and removed from it.
     */
    private val listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // The error code in the existing comment gets the internet-required message; every
            // other code gets the generic error text.
            val msg =
                when (error.errorCode) {
                    2001 /* io network connection failed */ -> R.string.internetRequired
                    else -> R.string.error
                }
            Analytics.reportException(Throwable("Could not play video (${error.errorCode})"))

            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show()
            // Closing the dialog drops the failed player; onStop then releases it.
            act.finish()
        }
    }

    private fun initializePlayer() {
        val player = ExoPlayer.Builder(act)
            .setMediaSourceFactory(DefaultMediaSourceFactory(VideoCache.buildMediaSource(act)))
            .setUseLazyPreparation(true)
            .build()
        binding.videoView.player = player
        val mediaItem = MediaItem.Builder()
            .setUri(params.fileUri)
            .build()
        player.addListener(listener)
        player.setMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        // Seeks before prepare so loading starts at the saved spot; for example, window 0 and
        // position 12000 ms resume at 12 seconds.
        if (currentWindow != C.INDEX_UNSET) player.seekTo(currentWindow, playbackPosition)
        player.prepare()

        this.player = player
    }

    private fun releasePlayer() {
        player?.let {
            // The state is read before release so the next player can continue from it; isPlaying
            // is false while paused, so a paused video comes back paused.
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.isPlaying
            it.release()
            it.removeListener(listener)
        }
        // Cleared so onResume knows to build a new player.
        player = null
    }

    /**
     * Writes the fields, which releasePlayer updates, not the live player's position.
     */
    override fun onSavedState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(WINDOW, currentWindow)
        savedInstanceState.putLong(POSITION, playbackPosition)
        savedInstanceState.putBoolean(IS_PLAYING, playWhenReady)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        currentWindow = savedInstanceState.getInt(WINDOW, currentWindow)
        playbackPosition = savedInstanceState.getLong(POSITION, playbackPosition)
        // Without a stored value, playback after restore does not start on its own.
        playWhenReady = savedInstanceState.getBoolean(IS_PLAYING, false)
    }
}
