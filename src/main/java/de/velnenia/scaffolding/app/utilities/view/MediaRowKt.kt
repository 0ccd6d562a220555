/*
 * Builds a horizontal bar of media actions inside a layout and connects each button to a camera or
 * media sheet, a measurement chooser or a documentation list. createMediaRow adds equally weighted
 * clickable cells, but only for the permissions the user holds. It returns the created views in a
 * MediaRow so they can be updated later. The ruler cell opens a dialog of the available
 * MeasurementOption values, which then starts a photo-source dialog, a color measurement or an AR
 * measurement. The documentation cell reads the fragment's bookable when it is clicked, not when
 * the row is built.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.ArInput
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.scaffolds.DOSRepository
import de.velnenia.scaffolding.app.features.project.NotificationBubbleType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.app.ui.workingorderdetail.MediaRow
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.dispatchSelectFromExistingIntent
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.requestPermissions
import de.velnenia.scaffolding.app.utilities.extensions.MeasureLib
import de.velnenia.scaffolding.app.utilities.extensions.bold
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showMediaBottomSheet
import de.velnenia.scaffolding.app.utilities.extensions.string
import dev.elrevel.armeasurelib.ARSceneActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.wrapContent

/**
 * Any MediaRow field whose cell was not built stays null. Without media_add, for example, both
 * addImage and measureImage are null. docNotificationBubble is also null when no fragment is
 * given, when the bookable is not a ProjectBookable, or when the project has zero documents.
 */
fun _LinearLayout.createMediaRow(act: FragmentActivity, keys: RelKeys, fragment: PunchClockFragment? = null): MediaRow {
    // These locals are assigned inside the Anko builder lambdas. Those lambdas run immediately, so
    // the values are set before the MediaRow is returned at the end.
    var addImage: ImageView? = null
    var measureImage: ImageView? = null

    var docsImage: ImageView? = null
    var docNotificationBubble: AppCompatTextView? = null

    linearLayout {
        backgroundResource = R.color.time_control_media_row
        gravity = Gravity.CENTER

        // The ruler cell is nested inside this check too. Without media_add, neither camera nor
        // ruler appears, even when measurement options are available.
        if (can(Permission.media_add)) {

            val addFrame = linearLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true
                gravity = Gravity.CENTER

                addImage = imageView {
                    setImageResource(R.drawable.camera)
                }.lparams(dip(26), dip(26))

                setOnClickListener {
                    act.showMediaBottomSheet(keys)
                }
            }

            // Weight 1 on a wrap_content width splits the row's leftover width equally among
            // whichever cells are present.
            addFrame.lparams(width = wrapContent, height = matchParent) {
                weight = 1f
            }

            // If no option is available, the ruler cell is never added, so showMeasurementDialog
            // cannot open with an empty list.
            val hasLibs = MeasurementOption.values().any {
                it.isAvailable
            }
            if (hasLibs) {
                val rulerFrame = linearLayout {
                    backgroundResource = R.drawable.ripple
                    isClickable = true
                    isFocusable = true
                    gravity = Gravity.CENTER

                    measureImage = imageView {
                        setImageResource(R.drawable.ruler)
                    }.lparams(dip(26), dip(26))

                    setOnClickListener {
                        showMeasurementDialog(act, keys)
                    }
                }

                rulerFrame.lparams(width = wrapContent, height = matchParent) {
                    weight = 1f
                }
            }
        }

        if (can(Permission.documentation_view_edit)) {

            linearLayout {
                backgroundResource = R.drawable.ripple
                isClickable = true
                isFocusable = true
                gravity = Gravity.CENTER

                setOnClickListener {

                    // The click is ignored when there is no fragment or its bookable is still
                    // null. The value is read at click time, so the bookable may be set after the
                    // row is built.
                    val bookable = fragment?.bookable ?: return@setOnClickListener
                    // For a bookable that is not a WoBookable, wo is null, so the params get null
                    // associated working orders.
                    val wo = (bookable as? WoBookable)?.wo
                    val params = DocumentListFragment.Companion.Params.ForProjectWoDetail(keys, wo?.associatedWorkingOrders, bookable.projectName())

                    // The document notification is marked as seen only for project keys, and this
                    // happens before the documentation list is launched.
                    if (keys.isProject){
                        fragment.vm.markTypeAsSeen(NotificationBubbleType.DOCUMENT)
                    }

                    act.startAs(ActivityState.ViewDocumentationListState(params))
                }

                frameLayout {

                    docsImage = imageView {
                        setImageResource(R.drawable.file_document)
                    }.lparams(dip(26), dip(26)){
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // This is evaluated once, while the row is built. A document count that
                    // changes later does not add or remove the bubble.
                    val projectBookable = fragment?.bookable as? ProjectBookable

                    val entry = projectBookable?.project
                    val numDocs = entry?.documentsCount ?: 0
                    docNotificationBubble = if (numDocs > 0) {

                        val countText = entry?.notificationsCountTextFor(NotificationBubbleType.DOCUMENT)

                        // The 16dp bubble is pushed 12dp from the start and 10dp up within the
                        // 48dp frame, so it overlaps the corner of the 26dp icon. It is hidden as
                        // soon as it is created.
                        caption {
                            text = countText

                            layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {

                                width = dip(16)
                                height = dip(16)
                                gravity = Gravity.CENTER_VERTICAL

                                marginStart = dip(12)
                                bottomMargin = dip(10)
                            }

                            bold()
                            textSize = 11f
                            textColorResource = R.color.white
                            gravity = Gravity.CENTER

                            backgroundDrawable = context.getDrawableRes(R.drawable.ic_filled_circle)!!.apply {
                                // -0x10000 is the ARGB int 0xFFFF0000, so the filled circle is
                                // tinted opaque red.
                                DrawableCompat.setTint(this, -0x10000)
                            }

                            hide()
                        }

                    } else null

                }.lparams(width = dip(48), height = dip(48))

            }.lparams(width = wrapContent, height = matchParent) {
                weight = 1f
            }

        }

    }.lparams(width = matchParent, height = dip(48))

    return MediaRow(addImage, measureImage, docsImage, docNotificationBubble)
}

/**
 * Start the AR measurement library with the items downloaded from the directory of services
 */
private fun startArMeasurement(activity: Activity, keys: RelKeys) {
    // The coroutine is launched in GlobalScope, so it is not cancelled with the activity. Each
    // downloaded item is mapped to an ArInput of id and description. Only then is the AR scene
    // started with request code TakeARMeasurement and a bundle holding keys.relKey1 under "ktr".
    GlobalScope.launch {
        val items = DOSRepository.downloadItemForARLib().map {
            ArInput(it.id, it.description)
        }
        ARSceneActivity.start(
            activity,
            items,
            RequestCodes.TakeARMeasurement,
            bundleOf("ktr" to keys.relKey1)
        )
    }
}

/**
 * The measurement library is started only from the requestPermissions callback, after the camera
 * and storage permission request. Its result is tied to RequestCodes.TakeMeasurement.
 */
private fun startColorMeasurement(activity: Activity) {
    activity.requestPermissions(
        R.string.pleaseEnableCameraPermission,
        arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
    ) {
        MeasureLib.startWith(-1, RequestCodes.TakeMeasurement, activity)
    }
}

private fun showMeasurementDialog(act: FragmentActivity, keys: RelKeys) {
    // The filtered list is used both for the dialog labels and for the lookup by the tapped index.
    // For example, if only COLOR and AR are available, which = 1 maps back to AR.
    val perms = MeasurementOption.values().filter { it.isAvailable }

    MaterialDialog.Builder(act)
        .title(R.string.mlib_addMeasurement)
        .items(perms.map { it.titleRes.string() })
        .itemsCallback { _, _, which, _ ->
            when (perms[which]) {
                MeasurementOption.IMAGE -> showPhotoSourceDialog(act, keys)
                MeasurementOption.COLOR -> startColorMeasurement(act)
                // Any option not matched above is silently ignored.
                MeasurementOption.AR -> startArMeasurement(act, keys)
                else -> {
                }
            }
        }
        .negativeText(R.string.cancel)
        .show()
}


/**
 * The three dialog buttons stand for camera (negative), existing pictures (neutral) and gallery
 * (positive). Each run block only calls the button extension on the builder and passes its return
 * value on to the next step of the chain.
 */
private fun showPhotoSourceDialog(act: FragmentActivity, keys: RelKeys) {
    MaterialDialog.Builder(act)
        .title(R.string.chooseFromListView)
        .content(R.string.annotateContent)
        .run {
            onNegative_(R.string.fromCamera) {
                act.dispatchTakePictureIntent(RequestCodes.TakePictureMeasurements)
            }
        }
        .run {
            // Only the existing-pictures path receives keys. The camera and gallery paths are told
            // apart solely by their request codes, TakePictureMeasurements and
            // SelectPictureMeasurements.
            onNeutral_(R.string.fromExistingPictures) {
                act.dispatchSelectFromExistingIntent(keys)
            }
        }
        .run {
            onPositive_(R.string.fromGallery) {
                act.dispatchSelectPictureIntent(RequestCodes.SelectPictureMeasurements)
            }
        }
        .show()
}
