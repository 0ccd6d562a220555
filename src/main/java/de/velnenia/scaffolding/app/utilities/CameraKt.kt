/*
 * Extension helpers for QR scanning: a camera permission check, starting a QrCodeScanner once that
 * permission is granted, playing a scan beep, and stopping or releasing a CameraSourcePreview
 * without letting exceptions escape. Both permission helpers go through the PermissionsManager
 * singleton.
 */
@file:JvmName("CameraKt")

package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction
import libs.qrcodescanner.CameraSourcePreview
import libs.qrcodescanner.QrCodeScanner

const val QReaderTimeOffMs = 1500L

fun Activity.hasCameraPermission() = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)

/**
 * Initializes the scanner right away if the camera permission is held, otherwise requests it first.
 */
fun QrCodeScanner.initWithPermission(act: Activity) {
    val permissionsManager = PermissionsManager.getInstance()
    if (permissionsManager.hasPermission(act, Manifest.permission.CAMERA)) {
        start()
    } else {
        // If the user denies the permission, start is never called and only a short toast asks for
        // it, so the scanner stays idle.
        permissionsManager.requestPermissionsIfNecessaryForResult(act,
                arrayOf(Manifest.permission.CAMERA),
                object : PermissionsResultAction() {
                    override fun onGranted() {
                        start()
                    }

                    override fun onDenied(permission: String?) {
                        Toast.makeText(act, R.string.pleaseEnableCameraPermission, Toast.LENGTH_SHORT).show()
                    }
                })
    }
}

/**
 * Automatically releases player.
 */
fun QrCodeScanner.playBeepSound(ctx: Context) {
    // The let block yields the configured player, so the following apply starts playback on it.
    ctx.let { ctx ->
        MediaPlayer.create(ctx, R.raw.scanner_beep_zerolagtime).apply {
            // Releasing on completion frees the player once the beep has played, so callers need
            // not keep a reference.
            setOnCompletionListener { releasePlayer(this, it) }
        }
    }.apply {
        start()
    }
}

/**
 * Only the first argument is released; here both refer to the same player.
 */
private fun releasePlayer(player: MediaPlayer, player1: MediaPlayer) = player.release()

/**
 * Fails quietly and only logs the exception.
 */
fun CameraSourcePreview.releaseSafe() {
    // Exceptions are logged at debug level and swallowed, so teardown code calling this continues.
    try {
        release()
    } catch (e: Exception) {
        "CameraSourcePreview::release threw: ${e}".let {
            Timber.tag(CameraSourcePreview::class.java.simpleName).d(it)
        }
    }
}

/**
 * Fails quietly and only logs the exception.
 */
fun CameraSourcePreview.stopSafe() {
    try {
        stop()
    } catch (e: Exception) {
        "CameraSourcePreview::stop threw: ${e}".let {
            Timber.tag(CameraSourcePreview::class.java.simpleName).d(it)
        }
    }
}
