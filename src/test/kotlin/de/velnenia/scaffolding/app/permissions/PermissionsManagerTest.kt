/*
 * Exercises the PermissionsManager singleton with a PermissionsResultAction that records each
 * callback as a string in calls. The tests feed results through notifyPermissionsChange, as the
 * system's answer would arrive, and then assert the exact callback list, so an extra or repeated
 * callback fails them. The third test goes through the requestPermissions helper on a Fragment and
 * removes the fragment before the denial arrives.
 */
package de.velnenia.scaffolding.app.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.requestPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Runs with a plain Application, so the app's own application class is not started for these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsManagerTest {

    /**
     * Empty at the start of each test, because JUnit builds a new instance for every method.
     */
    private val calls = mutableListOf<String>()

    private val action = object : PermissionsResultAction() {
        override fun onGranted() {
            calls += "granted"
        }

        override fun onDenied(permission: String?) {
            calls += "denied $permission"
        }
    }

    @Test
    fun aDeniedPermissionEndsTheRequestOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = PermissionsManager.getInstance()

        manager.requestPermissionsIfNecessaryForResult(activity, arrayOf(CAMERA, READ_CONTACTS), action)
        // One answer grants CAMERA and denies READ_CONTACTS; the denial yields a single onDenied
        // and no onGranted.
        manager.notifyPermissionsChange(arrayOf(CAMERA, READ_CONTACTS), intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        // A later grant of the denied permission must not call the action again, which the
        // one-entry list checks.
        manager.notifyPermissionsChange(arrayOf(READ_CONTACTS), intArrayOf(PERMISSION_GRANTED))

        assertEquals(listOf("denied $READ_CONTACTS"), calls)
    }

    @Test
    fun heldPermissionsAreGrantedWithoutAsking() {
        // CAMERA is granted on the application first, so the request finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, arrayOf(CAMERA), action)

        assertEquals(listOf("granted"), calls)
        // No system request was made, so the shadow has recorded no requested permission.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun aDenialAfterTheScreenWasLeftStillShowsTheMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()

        fragment.requestPermissions(R.string.pleaseEnableCameraPermission, arrayOf(CAMERA)) { calls += "granted" }
        // The fragment is removed before the answer arrives, and the denial toast must still be
        // shown.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        PermissionsManager.getInstance().notifyPermissionsChange(arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))

        assertEquals(activity.getString(R.string.pleaseEnableCameraPermission), ShadowToast.getTextOfLatestToast())
    }
}
