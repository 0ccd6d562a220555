/*
 * Photo screen for one set of RelKeys, built on PlainPhotoActivity. onCreate reads the extras,
 * reuses or adds the PhotoFragment and wires it in as the photo view. The toolbar's upload item
 * then sends the pictures, and results from other screens pass through the superclass before
 * handleResult.
 */
package de.velnenia.scaffolding.app.activity.photos

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.photos.handleResult
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureVideoIntent

/**
 * The photos of one project, working order or quotation request (the [RelKeys] extra "RelKeys"):
 * takes or picks photos, shows them in a [PhotoFragment] and uploads them. With the extra
 * "AllowVideo", videos can be picked too.
 */
class PhotoActivity : PlainPhotoActivity() {

    lateinit var keys: RelKeys

    lateinit var fragment: PhotoFragment

    private var allowVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        // requireNotNull throws IllegalArgumentException when the "RelKeys" extra is missing, so
        // the screen cannot start without keys.
        keys = requireNotNull(intent.getParcelableExtra("RelKeys"))
        allowVideo = intent.getBooleanExtra("AllowVideo", false)

        // After recreation the fragment manager restores the fragment that was shown.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? PhotoFragment
            ?: PhotoFragment.newInstance(keys).also {
                // A new fragment is placed only when none was restored, so recreation does not
                // stack two fragments in the container.
                supportFragmentManager.beginTransaction().replace(R.id.fragment, it).commit()
            }
        // The activity is a fresh object after recreation, so the photo view is wired again in
        // either case.
        initializePhotoView(fragment)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(keys)
    }

    // Request code 3 is handled as "photos or videos picked from an external app".
    override fun selectMultiplePhotos() =
        if (allowVideo) dispatchSelectPictureVideoIntent(3, allowMultiple = true) else super.selectMultiplePhotos()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches both the superclass and handleResult, in that order.
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the measurement screen (request codes 117 and 118).
        handleResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.send, Menu.NONE, R.string.uploadFiles)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up closes the screen without uploading.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.send -> {
                photoView.sendPictures()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
