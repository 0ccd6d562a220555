/*
 * Shows a preview of a picture with a description field, a mobile-upload switch and a label
 * picker, then reports the user's choice to the calling fragment as a fragment result. `show` puts
 * the picture Uri, relation keys and single-choice flag into the arguments, which the lazy
 * properties read back. `onCreateDialog` builds the alert dialog around the binding's root view
 * and wires the switch, labels and image onto that view. Label picks are kept in `dialogData` as
 * they happen. The description and switch state are only copied in when the upload button is
 * pressed, and the result goes out under `RESULT_KEY`.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.loadPictureVideo
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.DialogImageCommentBinding

import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class UploadPictureWithCommentDialog : DialogFragment(), AndroidScopeComponent {

  /**
   * Carries the user's choices in the result bundle, so it is written to and read from a `Parcel`
   * by hand; both sides must keep the same field order.
   */
  data class DialogData(
    val description: String,
    val uploadOnMobile: Boolean,
    val selectedLabels: List<Long>,
    val isSelectedLabelPhotoProfile: Boolean = false
  ) : Parcelable {

    /**
     * Writes the description, the mobile flag as 1 or 0, the label count, one long per label, then
     * the profile flag; labels [3, 7] become int 2 followed by longs 3 and 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(description)
      dest.writeInt(if (uploadOnMobile) 1 else 0)
      dest.writeInt(selectedLabels.size)
      selectedLabels.forEach { label ->
        dest.writeLong(label)
      }
      dest.writeInt(if (isSelectedLabelPhotoProfile) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<DialogData> = object : Parcelable.Creator<DialogData> {
        override fun createFromParcel(source: Parcel): DialogData {
          // The description was written from a non-null `String`, so the read value is asserted
          // non-null.
          val description = source.readString()!!
          val uploadOnMobile = source.readInt() != 0
          val selectedLabels = mutableListOf<Long>()
          // The count written before the labels says how many longs follow; a count of 0 leaves
          // the list empty.
          repeat(source.readInt()) {
            selectedLabels.add(source.readLong())
          }
          // The profile flag comes after the label list, matching the write order.
          val selectedProfileLabel = source.readInt() != 0
          return DialogData(
              description,
              uploadOnMobile,
              selectedLabels,
              selectedProfileLabel
          )
        }

        override fun newArray(size: Int): Array<DialogData?> = arrayOfNulls(size)
      }
    }
  }

  // Injected properties
  override val scope: Scope by fragmentScope()
  /**
   * Inflated once on first access, so the view handed to `setView` is the same one the setup
   * methods change.
   */
  private val binding: DialogImageCommentBinding by lazy {
    DialogImageCommentBinding.inflate(layoutInflater)
  }

  private val labelRepository: LabelRepository by inject()

  /**
   * Starts with no description, the stored mobile-upload default and no labels; the label picker
   * replaces the labels, and the confirm button replaces the description and mobile flag.
   */
  private var dialogData: DialogData = DialogData(
    description = "",
    uploadOnMobile = Prefs.uploadPhotosOnMobileByDefault,
    emptyList()
  )

  // Extensions
  // Phones show the image at half of the dialog width in height
  private fun Int.scaleWidthForDevice(): Int {
    // A 1000 px wide dialog gives a 500 px tall image on a phone and a 1000 px square one on a
    // tablet.
    return if (requireContext().isTablet()) {
      this
    } else {
      (this * 0.5).toInt()
    }
  }

  val photoUri: Uri by lazy {
    // The cast throws if the argument is missing or not a `Uri`, so the dialog must be opened
    // through `show`.
    requireArguments()[PHOTO_EXTRA] as Uri
  }

  val relKeys: RelKeys by lazy {
    // Fails with "Rel keys must not be null" when the argument is missing.
    requireNotNull(requireArguments().getParcelable<RelKeys>(REL_KEYS_EXTRA)) { "Rel keys must not be null" }
  }

  private val isSingleChoice by lazy {
    requireArguments().getBoolean(SINGLE_CHOICE_EXTRA, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.uploadFile)
        .setCancelable(false)
        .setView(binding.root)
        .setPositiveButton(R.string.uploadFile) { _, _ ->
          val description = binding.edt.text()
          // Read when the button is pressed, so any change the user made to the switch is kept.
          val uploadOnMobile = binding.uploadOnMobile.isChecked
          setFragmentResult(
              RESULT_KEY,
              bundleOf(
                  RESULT_DATA to DialogResult.Confirmed(
                      dialogData.copy(description = description, uploadOnMobile = uploadOnMobile)
                  )
              )
          )
          dismissAllowingStateLoss()
        }
        .setNegativeButton(R.string.discard) { _, _ ->
          setFragmentResult(RESULT_KEY, bundleOf(RESULT_DATA to DialogResult.Dismissed))
          this.dismissAllowingStateLoss()
        }
        .create()

    // `setupImage` needs the built dialog to register its show listener, so all setup runs after
    // `create()`.
    setupUploadOnMobile()
    setupLabels()
    setupImage(dialog)

    return dialog
  }

  private fun setupUploadOnMobile() {
    binding.uploadOnMobile.isChecked = Prefs.uploadPhotosOnMobileByDefault
  }

  private fun setupLabels() {
    // No click listener exists until the labels are loaded; the later `setOnClickListener` calls
    // make the view clickable again.
    binding.labels.isClickable = false
    binding.labels.isFocusable = false
    // Runs only once the fragment is started, and the picker can open only after the query for
    // file labels matching `relKeys.relType` has returned.
    lifecycleScope.launchWhenStarted {
      // Fetch all labels which are related to files
      val labels = labelRepository.getAll(
          RelType.Files,
          relKeys.relType
      ).toSearchableTwoLineItems()

      // The container and the field open the same picker with the list loaded once here.
      binding.labelsContainer.setOnClickListener {
        setLabelClickListener(labels)
      }
      binding.labels.setOnClickListener {
        setLabelClickListener(labels)
      }
    }
  }

  private fun setLabelClickListener(labels: List<SearchableTwoLineItem<LabelEntry>>) {
    // Passes the current selection so reopening the picker shows earlier picks.
    displayLabelDialog(
        requireContext(),
        labels,
        dialogData.selectedLabels,
        true,
        isSingleChoice
    ) { selectedLabels ->

      dialogData = dialogData.copy(
          selectedLabels = selectedLabels.map { it.labelId },
          isSelectedLabelPhotoProfile = selectedLabels.any { it.isProfilePicture }
      )

      // An empty pick shows the no-label text; otherwise the display texts are joined with commas.
      binding.labels.setText(
          if (selectedLabels.isEmpty()) {
            getString(R.string.noLabelSelected)
          } else {
            selectedLabels.joinToString { it.displayText }
          }
      )
    }
  }

  private fun setupImage(dialog: AlertDialog) {
    binding.img.let { imageView ->
      dialog.setOnShowListener {

        // The window has a real width only once it is shown; without a window the width falls back
        // to 0 and the image gets no size.
        val dialogWidth = dialog.window?.decorView?.width ?: 0

        (imageView.layoutParams as RelativeLayout.LayoutParams).also {
          it.width = dialogWidth
          it.height = dialogWidth.scaleWidthForDevice()
          imageView.layoutParams = it
        }

        // Memory and network caches are skipped on both read and write, so the preview always
        // shows the current file.
        Picasso.get()
            .loadPictureVideo(photoUri)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            .fit()
            .centerCrop()
            .into(imageView, object : Callback {
              override fun onSuccess() {
              }

              // After the error is reported, a second load runs without `fit()` and
              // `centerCrop()`.
              override fun onError(exception: Exception) {
                Analytics.reportException(exception)
                // Retry without fitting and cropping
                Picasso.get()
                    .loadPictureVideo(photoUri)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into(imageView, object : Callback {
                      override fun onSuccess() {
                      }

                      override fun onError(e: Exception) {
                        Analytics.reportException(exception)
                      }
                    })
              }
            })
      }
    }
  }

  companion object {
    const val RESULT_KEY = "resultKey"
    const val RESULT_DATA = "extras"
    const val PHOTO_EXTRA = "photoUri"
    const val REL_KEYS_EXTRA = "relKeysExtra"
    const val SINGLE_CHOICE_EXTRA = "singleChoice"

    /**
     * The arguments set here are the only source for `photoUri`, `relKeys` and `isSingleChoice`;
     * `singleChoice` defaults to false.
     */
    fun show(fragmentManager: FragmentManager, photoUri: Uri, relKeys: RelKeys, singleChoice: Boolean = false) {
      UploadPictureWithCommentDialog().apply {
        arguments = bundleOf(
            PHOTO_EXTRA to photoUri,
            REL_KEYS_EXTRA to relKeys,
            SINGLE_CHOICE_EXTRA to singleChoice
        )
      }.show(fragmentManager, "UploadPicturesDialog")
    }
  }
}
