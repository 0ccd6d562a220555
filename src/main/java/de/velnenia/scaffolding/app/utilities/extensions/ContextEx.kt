package de.velnenia.scaffolding.app.utilities.extensions

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.services.BleDiscoveryService
import de.velnenia.scaffolding.app.services.BleSmartPSEService
import de.velnenia.scaffolding.app.services.BleTimeTrackingService
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.services.LocationService
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.app.utilities.ToastLongDuration
import de.velnenia.scaffolding.app.utilities.displayToast

import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.locationManager

// This contains the formatted string for a can't open url message
private fun formatCannotOpenUrl(context: Context, url: String) = formattedStringFor(R.string.canNotOpenUrl, context, url)

// This tints the icon of a menu item white
private fun tintMenuItemIconWhite(context: Context, item: MenuItem) {

    // Extract the icon and return if it is null
    val drawable = item.icon ?: return

    // Wrap and tint
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    // Wrapping before tinting lets the tint apply through DrawableCompat on every API level; the
    // wrapped drawable must be set back on the item or the tint is lost.
    DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.white))

    // Reset the item
    item.icon = wrappedDrawable
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed;
 * surrounding whitespace is trimmed so the tel: URI holds just the number.
 */
fun Context.call(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:${phoneNumber.trim()}")
    startActivity(intent)
}

// This creates a new intent of T with extras inserted
inline fun <reified T : Any> Context.createIntent(crossinline block: Intent.() -> Unit): Intent {
    return Intent(this, T::class.java).apply { block() }
}

// This gets a color drawable for the passed color resource
fun Context.getColorDrawable(@ColorRes colorRes: Int) = ColorDrawable(getColorRes(colorRes))

// This gets the color at the passed resource identifier
fun Context.getColorRes(@ColorRes colorRes: Int, alpha: Int? = null) =
    ContextCompat.getColor(this, colorRes).let { if (alpha != null) ColorUtils.setAlphaComponent(it, alpha) else it }

// This gets a drawable from appcompat resources
fun Context.getDrawableRes(@DrawableRes resId: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resId)
}

// This correctly builds a pending intent for a passed intent
fun Context.getPendingIntentForService(intent: Intent): PendingIntent {
    // Request code 0 is shared by every caller, so two intents that differ only in extras map to
    // the same PendingIntent, and FLAG_UPDATE_CURRENT replaces the older extras with the newer
    // ones.
    return PendingIntent.getService(
        this,
        0,
        intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    )
}

fun Context.hasGpsHardware(): Boolean {
    // This checks only that a GPS provider exists, not that it is enabled.
    return locationManager.allProviders.contains(LocationManager.GPS_PROVIDER)
}

// This inflates a layout resource with a null root view
fun Context.inflate(@LayoutRes layoutRes: Int): View =
    (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, null)

// This inflates a layout resource with a root view
fun Context.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
    // Passing the parent but attachToRoot false resolves layout params against the parent while
    // leaving the caller to add the view.
    return (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, parent, false)
}

// This checks whether this device has an internet connection and returns the result
fun Context.isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo != null

fun Context.isOnWifi(): Boolean {
    // No active network yields false instead of throwing.
    return connectivityManager.activeNetworkInfo?.let { info ->
        info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    } ?: false
}

// This returns the opposite of isTablet
fun Context.isPhone() = !isTablet()

// This returns the isTablet value for a context
fun Context.isTablet() = resources.getBoolean(R.bool.isTablet)

// This launches a webpage intent
fun Context.launchInternetIntent(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Checking for a handler first turns a missing browser into an error toast instead of an
    // ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) == null)
        displayToast(formatCannotOpenUrl(this, url), ToastLongDuration(), true)
    else startActivity(intent)
}

// This opens the app permissions settings
fun Context.openAppPermissionSettings() {
    val uri = Uri.parse("package:de.scaffolding.app")
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
}

// This redirects to an activity
inline fun <reified T : Any> Context.redirectToActivity(uri: Uri? = null) {
    val intent = Intent(this, T::class.java).apply {
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back cannot return
        // to the screen that redirected; NEW_TASK also allows starting from a non-activity
        // context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        action = Intent.ACTION_VIEW
        // A null uri leaves the intent without data.
        data = uri
    }
    startActivity(intent)
}

// This registers a local receiver for the indicated command received
fun Context.registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
}

// This sends an email to the passed email address
fun Context.sendEmailTo(to: String) {
    // The mailto URI is built with a space after the colon, so the address part begins with a
    // space.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto: $to"))

    // Resolve the activity for the intent and check if the found activity is the fallback activity
    val activity = intent.resolveActivity(packageManager)
    // A match on this fallback component is treated the same as having no mail app.
    val fallbackName = ComponentName.unflattenFromString("com.android.fallback/.Fallback")

    if (activity != null && activity != fallbackName) {
        try {
            // A chooser is shown so the user picks the mail app; the catch covers a handler that
            // disappears between resolving and starting.
            startActivity(Intent.createChooser(intent, formattedString(R.string.sendEmail, to)))
        } catch (exception: ActivityNotFoundException) {
            displayToast(R.string.noEmailApp, ToastLongDuration())
        }
    } else {
        displayToast(R.string.noEmailApp, ToastLongDuration())
    }
}

// This sends a local broadcast for the passed intent
fun Context.sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

// This sends a local broadcast for the passed string action
fun Context.sendLocalBroadcast(action: String) {
    val intent = Intent(action)
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

fun Context.startBeaconDiscoveryService() {
    val bundle = bundleOf()
    val bluetoothServiceIntent = Intent(this, BleDiscoveryService::class.java).apply {
        // Services are started with the action "StartService" and stopped with "StopService"; the
        // two strings must match what the services check.
        action = BluetoothService.ACTION_SERVICE_START
        putExtras(bundle)
    }
    // startForegroundService obliges the service to call startForeground soon after, or the system
    // stops the app.
    ContextCompat.startForegroundService(this, bluetoothServiceIntent)
}

inline fun <reified S : BluetoothService> Context.startBluetoothService(extras: Bundle = bundleOf()) {
    val bluetoothServiceIntent = Intent(this, S::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_START
        putExtras(extras)
    }
    ContextCompat.startForegroundService(this, bluetoothServiceIntent)
}

// This starts a geo location intent
fun Context.startGeoIntent(uri: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(uri) }
    if (intent.resolveActivity(packageManager) == null)
        displayToast(R.string.canNotOpenGeoIntent)
    else startActivity(intent)
}

// This starts the location service
fun Context.startLocationService(vehicle: ResourceEntry) {
    val serviceIntent = Intent(this, LocationService::class.java).apply {
        // The extra key "vehicleTitle" must match the key LocationService reads.
        putExtra(LocationService.VehicleTitle, vehicle.kurzname)
    }
    ContextCompat.startForegroundService(this, serviceIntent)
}

fun Context.startPhotoUploadService(photos: List<PhotoEntry>? = null) {
    val intent = Intent(this, PhotoUploadService::class.java).apply {
        action = PhotoUploadService.ActionStartUpload
        // With null photos no path list is attached; an empty list still attaches an empty array.
        photos?.let { putParcelableArrayListExtra(PhotoUploadService.ImagePaths, ArrayList(it.map { photo -> photo.path })) }
    }
    try {
        ContextCompat.startForegroundService(this, intent)
    } catch (exception: IllegalStateException) {
        derror(exception)
    }
}

fun Context.startSmartPseService(projectId: Long, workingOrderId: Long) {
    // Both ids go in under the keys "ProjectId" and "WorkingOrderId", which the receiving service
    // must read back under the same names.
    val bundle = bundleOf(
        "ProjectId" to projectId,
        "WorkingOrderId" to workingOrderId
    )
    val bluetoothServiceIntent = Intent(this, BleSmartPSEService::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_START
        putExtras(bundle)
    }
    ContextCompat.startForegroundService(this, bluetoothServiceIntent)
}

fun Context.startTimeTrackingService(projectId: Long, workingOrderId: Long) {
    val bundle = bundleOf(
        "ProjectId" to projectId,
        "WorkingOrderId" to workingOrderId
    )
    val bluetoothServiceIntent = Intent(this, BleTimeTrackingService::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_START
        putExtras(bundle)
    }
    ContextCompat.startForegroundService(this, bluetoothServiceIntent)
}

inline fun <reified S : BluetoothService> Context.stopBluetoothService() {
    // Stopping goes through startService with the stop action, so the service handles its own
    // shutdown instead of being killed by stopService.
    startService(Intent(this, S::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_STOP
    })
}

// This stops the location service
fun Context.stopLocationService() {
    stopService(Intent(this, LocationService::class.java))
}

// This tints the contents of a menu white
fun Context.tintMenuIconWhite(menu: Menu) {
    for (i in 0 until menu.size()) tintMenuItemIconWhite(this, menu.getItem(i))
}

// This unregisters a previously registered receiver
fun Context.unregisterLocalReceiver(receiver: BroadcastReceiver) {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
}

fun Context.vibrate(duration: Long) {
    //Check if vibrator is present
    val vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).takeIf { it.hasVibrator() } ?: return

    //Check if it's still supported
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // VibrationEffect is required from API 26 on; older devices use the duration-only call.
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(duration)
    }
}
