/*
 * Hosts a NoDescriptionMeasurementFragment that gathers pictures and their graphical measurements
 * for one row, then returns the measurement list and row id to the caller as an activity result.
 * onCreate reads the row id and any existing measurements from the launching intent and builds the
 * fragment. Results for the listed request codes become GraphicalMeasurement entries added to the
 * fragment. The list and row id survive recreation through the saved instance state. Leaving first
 * compares picture and measurement counts.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.os.bundleOf
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.extensions.getLong
import de.velnenia.scaffolding.app.utilities.extensions.handleMeasurementResult
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import timber.log.Timber

class DocumentationMeasurementActivity : PlainPhotoActivity() {
    private var menu: Menu? = null

    /**
     * Delegates.notNull makes any read of rowId before its first assignment throw
     * IllegalStateException.
     */
    private val rowIdDelegate: ReadWriteProperty<Any, Long> = Delegates.notNull()
    private var rowId: Long by rowIdDelegate

    /**
     * Assigned in onCreate; every other override reads it, so none of them may run before
     * onCreate.
     */
    lateinit var fr: NoDescriptionMeasurementFragment

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Null when the key is absent; orEmpty below then adds nothing.
        val measurements = savedInstanceState.getParcelableArrayList<BaseRowData.GraphicalMeasurement>(EXTRA_MEASUREMENTS)

        val savedRowId = savedInstanceState.getLong(EXTRA_ROW_ID)

        fr.measurements.addAll(measurements.orEmpty())

        // Replaces the row id that onCreate read from the intent.
        rowId = savedRowId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Received: $requestCode - $resultCode - $data")

        // Request codes whose results are handled as measurements
        if (requestCode == 69 || requestCode == 70 ||
            requestCode == 117 || requestCode == 118
        ) {
            // The block runs with the parsed result; the original and annotated photos get an
            // empty description.
            handleMeasurementResult(requestCode, resultCode, data) { result ->
                val photo = PhotoEntryMinified(result.originalUri, "")
                val annotatedPhoto = PhotoEntryMinified(result.annotatedUri, "")
                val graphicalMeasurement = BaseRowData.GraphicalMeasurement(
                    photo,
                    annotatedPhoto,
                    result.jsonString
                )

                // The measurement is recorded even when the annotated uri is null, in which case
                // no picture is added, so the two counts differ.
                fr.measurements.add(graphicalMeasurement)

                annotatedPhoto.uri?.let { fr.addImage(it) }
            }
        } else {
            // Other request codes are left to PlainPhotoActivity.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On back, we offer to discard the measurement process if not every picture has a measurement.
     */
    override fun onBackPressed() {
        // For example, three pictures with two measurements ask for confirmation. Equal counts
        // finish without calling setResult, so the caller gets the default result.
        if (fr.pictures.size != fr.measurements.size) {
            showExitDialog()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_documentation_photo)

        rowId = intent.getLong(EXTRA_ROW_ID)

        fr = createFragment(intent)

        // Builds a new fragment from the intent on each onCreate; saved measurements are added to
        // it later in onRestoreInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fr).commit()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.createMeasurementTitle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.documentation_photo_select, menu)

        this.menu = menu

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button goes through the same count check as back.
                onBackPressed()
                true
            }
            R.id.done -> {
                // With no pictures, only a toast is shown and the screen stays open.
                if (fr.pictures.isEmpty()) {
                    Toast.makeText(this, R.string.documentationPhotoActivityDoneToast, Toast.LENGTH_SHORT).show()
                } else {
                    setResult(Activity.RESULT_OK, intentOf {
                        // A copy is passed because the extra requires an ArrayList.
                        putParcelableArrayListExtra(EXTRA_MEASUREMENTS, ArrayList(fr.measurements))
                        putExtra(EXTRA_ROW_ID, rowId)
                    })
                    finish()
                }
                // The item counts as handled in both branches.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the same keys that onRestoreInstanceState reads.
        outState.putParcelableArrayList(EXTRA_MEASUREMENTS, ArrayList(fr.measurements))
        outState.putLong(EXTRA_ROW_ID, rowId)
    }

    private fun createFragment(intent: Intent): NoDescriptionMeasurementFragment {
        val fragment = NoDescriptionMeasurementFragment().apply {
            arguments = bundleOf(
                EXTRA_MEASUREMENTS to intent.getParcelableArrayListExtra<BaseRowData.GraphicalMeasurement>(EXTRA_MEASUREMENTS)
            )
        }

        // Runs before the fragment is committed in onCreate.
        initializePhotoView(fragment)

        return fragment
    }

    private fun showExitDialog() {
        MDialog.create(this) {
            contentRes { R.string.documentationPhotoActivityExitDialogContent }
            // Confirming finishes without setting a result, so the measurements are discarded.
            onPositive(null, R.string.documentationPhotoActivityExitDialogPositive) {
                finish()
            }
            onNegative(null, R.string.documentationPhotoActivityExitDialogNegative, null)
        }
    }

    companion object {
        const val EXTRA_IS_MATRIX_PENDING = "IS_MATRIX_PENDING"
        const val EXTRA_MATRIX_ID = "MATRIX_ID"
        /**
         * Shared by the launching intent, the result intent and the saved state.
         */
        const val EXTRA_MEASUREMENTS = "MEASUREMENTS"
        const val EXTRA_ROW_ID = "ROW_ID"
    }
}
