/*
 * Shows a landscape drawing pad where the user signs, optionally preloaded with an earlier
 * signature image, and returns a SignatureResult holding a file Uri. createView builds the layout
 * and stores the InkView. createdMenu must run after it, because it attaches the ink listener and
 * sets menu visibility on that view. On Done, the existing signature Uri is handed back unchanged
 * when no new stroke was drawn. Otherwise the old file is deleted and the current bitmap is
 * written to a new PNG on a background thread before the activity finishes.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import com.simplify.ink.InkView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textTitle
import java.io.File
import java.io.FileOutputStream
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.wrapContent

class SignaturePadUi(state: DialogState.SignaturePad) : UI() {
    val subtitle = state.subtitle
    val signature = state.signature
    val hint = state.hint

    /**
     * Assigned in createView; the menu actions and createdMenu read it later, so they fail if
     * createView has not run yet.
     */
    private lateinit var inkView: InkView

    private lateinit var doneItem: MenuItem
    private lateinit var clearItem: MenuItem

    /**
     * Stays false after a preloaded signature is drawn, so Done keeps the old file until the user
     * adds a stroke.
     */
    private var hasInk = false

    /**
     * Runs before saving, so replacing a signature removes the earlier file behind its Uri rather
     * than leaving it in the cache.
     */
    private fun SignaturePadUi.deleteSignatureFile() {
        signature?.let { File(it.path).delete() }
    }

    /**
     * Writes to a new, uniquely named temp file in the app cache directory on each call; PNG is
     * lossless, so the quality value 85 has no effect.
     */
    private fun SignaturePadUi.saveSignatureToFile(): Uri {
        val bitmap = inkView.bitmap
        val file = File.createTempFile("signature_", ".png", VeroApp.cacheDir)
        val fos = FileOutputStream(file)

        bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
        fos.close()

        return Uri.fromFile(file)
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(
            RegularToolbarItem(R.string.delete, R.drawable.delete, hide = true) { inkView.clear() },
            RegularToolbarItem(R.string.done, R.drawable.check, hide = true) {
                // Example: the dialog opens with a previous signature and the user taps Done
                // without drawing, so the same Uri is returned. After any new stroke, hasInk is
                // true and the bitmap is saved to a new file instead.
                if (!hasInk && signature != null) {
                    act.done(SignatureResult(signature))
                    act.finish()
                } else {
                    val progress = createProgressDialog(R.string.savingSignature.s(), act)

                    // Deleting and compressing happen off the main thread; dismissing the dialog
                    // and finishing the activity are posted back to the UI thread.
                    asyn {
                        deleteSignatureFile()
                        val uri = saveSignatureToFile()

                        uiThread {
                            progress.dismiss()
                            act.done(SignatureResult(uri))
                            act.finish()
                        }
                    }
                }
            }
    )

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        // Forces landscape orientation each time the view is built.
        act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ui.setToolbarTitle(R.string.signature)
        ui.setToolbarSubtitle(subtitle)

        return ui.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            textView {
                backgroundResource = R.drawable.top_border
                gravity = Gravity.CENTER
                textResource = R.string.signAbove
                typeface = Typeface.DEFAULT_BOLD
            }.lparams(width = matchParent, height = dip(52)) {
                horizontalMargin = dip(16)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            // The hint is shown at the top centre only when present, with a yellow background span
            // covering its whole length.
            hint?.let {
                textTitle {
                    SpannableString(it).apply {
                        setSpan(BackgroundColorSpan(act.getColorRes(R.color.traffic_yellow)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text = this
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            // Added last so it fills the whole layout and sits above the label and hint.
            inkView = customView<InkView> {
                setFlags(InkView.FLAG_INTERPOLATION or InkView.FLAG_RESPONSIVE_WIDTH)
            }.lparams(width = matchParent, height = matchParent)
        }
    }

    override fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) {
        // The indexes follow the order of createMenu: the delete item comes first and the done
        // item second.
        clearItem = items[0]
        doneItem = items[1]

        inkView.addListener(object : InkView.InkListener {
            override fun onInkClear() {
                hasInk = false
                doneItem.isVisible = false
                clearItem.isVisible = false
            }

            override fun onInkDraw() {
                // Visibility changes only on the first stroke after opening or after a clear, not
                // on every draw callback.
                if (!hasInk) {
                    hasInk = true
                    doneItem.isVisible = true
                    clearItem.isVisible = true
                }
            }
        })

        // The old image is drawn at the origin and both items are shown, while hasInk stays false.
        signature?.let {
            inkView.drawBitmap(MediaStore.Images.Media.getBitmap(act.contentResolver, it), 0f, 0f, Paint())
            doneItem.isVisible = true
            clearItem.isVisible = true
        }
    }
}
