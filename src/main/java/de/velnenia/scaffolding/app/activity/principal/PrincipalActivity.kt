/*
 * Adds the scanner fragment only on first creation, since after recreation the fragment manager
 * restores it and a second replace would swap it for a fresh one. It records whether the camera
 * was refused and passes every permission result on to PermissionsManager.
 */
package de.velnenia.scaffolding.app.activity.principal

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.permissions.PermissionsManager

/**
 * Hosts the [PrincipalFragment], which scans the principal's QR code.
 */
class PrincipalActivity : AppCompatActivity() {

    /**
     * Set once the camera permission was refused; the fragment then leaves its scanner alone.
     */
    var deniedPhotoPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_principal)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PrincipalFragment())
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // indexOf gives -1 when CAMERA was not part of this request, which leaves the flag as it
        // was.
        val camera = permissions.indexOf(Manifest.permission.CAMERA)
        if (camera >= 0) {
            // An empty grantResults, as on a cancelled request, gives null here and so counts as
            // denied.
            deniedPhotoPermission = grantResults.getOrNull(camera) != PackageManager.PERMISSION_GRANTED
        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }
}
