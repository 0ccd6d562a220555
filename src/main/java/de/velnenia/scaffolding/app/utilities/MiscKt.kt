/*
 * Small Android helpers that read the Maps API key from the manifest, check an email address and
 * open a map app for an address.
 */
@file:JvmName("MiscKt")

package de.velnenia.scaffolding.app.utilities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.getGeoUri

/**
 * Returns the API key for google maps.
 *
 * @return The google maps API key from the manifest.
 */
val Context.googleMapsApiKey: String
  get() {
    // The GET_META_DATA flag is what makes metaData carry the manifest entries.
    val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    val bundle = ai.metaData
    // A missing key entry yields an empty string.
    return bundle.getString("com.google.android.geo.API_KEY", "")
  }

fun isValidEmail(target: CharSequence): Boolean =
  !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

fun Context.startGeoIntent(address: String = "", postalCode: String = "", city: String = "") {
  val intent = Intent(Intent.ACTION_VIEW)
  intent.data = Uri.parse(getGeoUri(address, postalCode, city))
  try {
    startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    // No installed app handles the geo URI, so a toast replaces the exception.
    Toast.makeText(this, R.string.noGeoIntentProvider, Toast.LENGTH_LONG)
      .show()
  }
}
