/*
 * Screen for writing feedback with a title, a description and photos on two tabbed pages, then
 * posting it. onCreate reads shared image URIs from the intent extras before setupViewPager builds
 * the page adapter, whose text and photo fragments the other methods read. Sending checks the
 * title first. postText then uploads every picture through the files repository and collects the
 * markdown each upload returns. Only if every upload succeeds does it post a JSON body built from
 * the title and buildFeedbackText. Leaving with a non-empty description asks for confirmation
 * first.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.FileUtils
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.fetchDeviceInfo
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.addNotNull
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.views.SafePhotoViewPager

import org.jetbrains.anko.uiThread

import org.koin.android.ext.android.inject

class CreateFeedbackActivity : PlainPhotoActivity() {

    lateinit var viewPager: SafePhotoViewPager
    lateinit var adapter: CreateFeedbackPageAdapter

    /**
     * URIs passed in under PhotosKey. The adapter adds them to the photo page when it creates that
     * page, so they must be set before setupViewPager runs.
     */
    var sharedImages: List<Uri> = emptyList()

    private val filesRepository: FilesRepository by inject()

    /**
     * Markdown snippets from the image uploads, in upload order. uploadImages fills the list and
     * buildFeedbackText appends it to the description. The list is cleared at the start of each
     * attempt, so a retry does not repeat entries.
     */
    private val uploadedMarkdown = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_feedback)
        sharedImages = intent.extras?.getParcelableArrayList(PhotosKey) ?: emptyList()
        viewPager = findViewById(R.id.viewPager)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must run after viewPager is found, because setupViewPager assigns the adapter to it.
        CreateFeedbackActivity.setupViewPager(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.create_feedback, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.createFeedback -> {
                // A missing, empty or whitespace-only title counts as blank: a title of "  " shows
                // the toast and nothing is sent.
                if ((adapter.textFragment?.title?.text() ?: "").isBlank())
                    Toast.makeText(this, R.string.titleIsRequired, Toast.LENGTH_SHORT).show()
                else CreateFeedbackActivity.postText(this)
                true
            }
            android.R.id.home -> {
                onBackPressed()
                false
            }
            else -> throw IllegalStateException("Unknown menu item!")
        }
    }

    override fun onBackPressed() {
        // A description with at least one character, whitespace included, brings up the discard
        // prompt; otherwise the activity closes normally.
        if (hasText(adapter.textFragment?.description))
            promptContentDialog()
        else
            super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 129 is the request code of the crop screen
        if (requestCode == 129 && resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing crop output both leave the photo view unchanged.
            data ?: return
            val resultUri = UCrop.getOutput(data) ?: return
            photoView.displayShotImage(resultUri)
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null layout or null text counts as no text.
     */
    private fun hasText(textInputLayout: TextInputLayout?) =
            textInputLayout?.text()?.isNotEmpty() ?: false

    private fun promptContentDialog() {
        // The positive button discards the draft by finishing. The negative button has no handler,
        // so the screen stays open.
        MaterialDialog.Builder(this)
                .content(R.string.feedbackDialogContent)
                .onPositive_(R.string.feedbackDialogPositive) { finish() }
                .negativeText(R.string.feedbackDialogNegative)
                .show()
    }

    companion object {
        const val PhotosKey = "files"

        private fun setupViewPager(activity: CreateFeedbackActivity) = with(activity) {
            adapter = CreateFeedbackPageAdapter(this, supportFragmentManager)
            viewPager.adapter = adapter

            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
            viewPager.disableCaching()
        }

        /**
         * Builds the description body. It starts with the typed description. If there were
         * uploads, it adds a blank line and one markdown line per image. If the device-info box is
         * checked, it adds the device info in a fenced code block. For example, "Crash" with two
         * uploads m1 and m2 and no device info gives "Crash\n\nm1\nm2".
         */
        private fun CreateFeedbackActivity.buildFeedbackText(): String {
            var text = adapter.textFragment?.description?.text() ?: ""
            if (uploadedMarkdown.isNotEmpty())
                text += "\n\n${uploadedMarkdown.joinToString(separator = "\n")}"

            val appendDeviceInfo = adapter.textFragment?.shareDeviceInfo?.isChecked ?: false
            if (appendDeviceInfo) {
                text += "\n\n```\n" +
                        fetchDeviceInfo(windowManager, this) +
                        "\n```\n\n"
            }

            return text
        }

        private fun postText(activity: CreateFeedbackActivity) = with(activity) {
            // The progress dialog stays up for the whole upload and post, and both branches below
            // dismiss it.
            val dialog = createProgressDialog(R.string.creatingFeedback.s(), activity)
            asyn {
                // Uploads finish before the post is built, so uploadedMarkdown is complete when
                // buildFeedbackText reads it. On failure the upload error toast has already been
                // shown, so only the dialog is dismissed.
                val uploadRequiredImages = uploadImages(activity)
                if (uploadRequiredImages) {
                    val data = jsonObject(
                            "title" to (adapter.textFragment?.title?.text() ?: ""),
                            "description" to buildFeedbackText(),
                            "platform" to "Android"
                    )

                    // Fuel's response() yields the request, the response and the result. Both a
                    // successful status and a Result.Success are needed for the feedback to count
                    // as posted.
                    val (_, response, result) = Fuel.post("feedbacks").body(data).response()
                    uiThread {
                        dialog.dismissSafe()
                        if (response.isSuccessful && result is Result.Success) {
                            // The local files are only removed once the feedback is posted, so
                            // every retry can upload them again.
                            adapter.photoFragment?.pictures?.forEach { FileUtils.deleteIfDeleteSettingIsEnabled(it) }
                            Toast.makeText(activity, R.string.createdFeedback, Toast.LENGTH_SHORT).show()
                            // RESULT_OK tells the calling screen that the feedback was created.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else
                            Toast.makeText(activity, R.string.networkError, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    uiThread {
                        dialog.dismissSafe()
                    }
                }
            }
        }

        // Uploads all pictures and collects their markdown; false as soon as one upload fails
        private fun uploadImages(activity: CreateFeedbackActivity): Boolean {
            activity.uploadedMarkdown.clear()
            // No photo page yet, or no pictures, means there is nothing to upload, which counts as
            // success.
            val images = activity.adapter.photoFragment?.pictures ?: emptyList()
            if (images.isEmpty())
                return true

            // Uploads run one after another, and the loop stops at the first error.
            for (photoEntry in images) {
                val params = FileApi.UploadParams.PlainParams(listOf("platform" to "Android",
                        "name" to "image",
                        "type" to "image/jpeg"))
                when (val response = activity.filesRepository
                        .uploadFile(photoEntry.path, params, "feedbacks/upload_image")) {
                    is ApiResponse.Success -> {
                        // Each successful upload contributes the markdown field of its response
                        // body.
                        activity.uploadedMarkdown.addNotNull(response.body?.getStringOrNull("markdown"))
                    }
                    is ApiResponse.Error -> {
                        activity.runOnUiThread { showNetworkError(activity) }
                        // Clearing drops the markdown of earlier successful uploads, so a partial
                        // set is never posted.
                        activity.uploadedMarkdown.clear()
                        return false
                    }
                }
            }

            return true
        }

        private fun showNetworkError(activity: CreateFeedbackActivity) {
            Toast.makeText(activity, R.string.networkErrorOnUploadingImages, Toast.LENGTH_SHORT).show()
        }
    }
}
