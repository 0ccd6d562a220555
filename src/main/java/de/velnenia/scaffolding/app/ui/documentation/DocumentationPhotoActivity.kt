/*
 * Lets the user pick photos for one row and hands them back to the caller as the activity result.
 * onCreate builds the photo fragment and reads the row id from the launch intent. The done action
 * converts the fragment's pictures to minified entries and returns them with the same row id. Back
 * and up both ask for confirmation when the picture list differs from the preloaded one. The
 * picture list and preloaded list survive recreation through the saved instance state.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.extensions.getLong

class DocumentationPhotoActivity: PlainPhotoActivity() {

    /**
     * Read from the "rowId" extra (0 when absent) and returned unchanged with the result, so the
     * caller can tell which row the photos belong to.
     */
    var rowId: Long = 0

    /**
     * Photos that count as already present; onBackPressed compares against its size, and it is
     * restored from the "preloaded" key.
     */
    var preloadedPhotos = listOf<PhotoEntryMinified>()

    lateinit var fr: NoDescriptionMemoryPhotoFragment

    private fun createPhotoFragment(): NoDescriptionMemoryPhotoFragment {
        return NoDescriptionMemoryPhotoFragment().apply { initializePhotoView(this) }
    }

    private fun showExitDialog() {
        MDialog.create(this) {
            contentRes { R.string.documentationPhotoActivityExitDialogContent }
            onPositive(null, R.string.documentationPhotoActivityExitDialogPositive) {
                finish()
            }
            onNegative(null, R.string.documentationPhotoActivityExitDialogNegative, null)
        }
    }

    override fun onBackPressed() {
        // Only sizes are compared: with 2 preloaded and 2 in the fragment no dialog appears; with
        // nothing preloaded, any picture counts as a change.
        val modified = if (preloadedPhotos.isNotEmpty()) {
            fr.pictures.size != preloadedPhotos.size
        } else fr.pictures.isNotEmpty()
        if (modified) {
            showExitDialog()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_documentation_photo)
        fr = createPhotoFragment()
        // A new fragment replaces the container on every creation, so restored pictures must be
        // added to it again in onRestoreInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fr).commit()

        val intent = intent
        rowId = intent.getLong("rowId", 0)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.documentationPhotoActivityToolbarTitle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.documentation_photo_select, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through the same unsaved-change check as the back key.
                onBackPressed()
                true
            }
            R.id.done -> {
                // With no pictures the activity stays open and only a toast is shown, so no empty
                // result is returned.
                if (fr.pictures.isEmpty()) {
                    val toast = Toast.makeText(this, R.string.documentationPhotoActivityDoneToast, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    val photos = fr.pictures.map { it.toPhotoEntryMinified() }
                    val intent = Intent()
                    // The caller reads the photos under "photos" and the row under "rowId".
                    intent.putParcelableArrayListExtra("photos", ArrayList(photos))
                    intent.putExtra("rowId", rowId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This runs after onCreate, so fr already holds the newly created fragment here.
        super.onRestoreInstanceState(savedInstanceState)

        // Either key may be missing, in which case the matching step below is skipped.
        val restored = savedInstanceState.getParcelableArrayList<PhotoEntry>("pictures")?.toList()
        val preloaded = savedInstanceState.getParcelableArrayList<PhotoEntryMinified>("preloaded")?.toList()

        restored?.let {
            fr.addImagesToAdapter(it)
        }

        preloaded?.let {
            preloadedPhotos = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Both lists are copied into ArrayLists because the Bundle stores parcelable lists as
        // ArrayList.
        outState.putParcelableArrayList("pictures", ArrayList(fr.pictures))
        outState.putParcelableArrayList("preloaded", ArrayList(preloadedPhotos))
    }
}
