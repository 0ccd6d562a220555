/*
 * Builds a detail screen with three stacked image slots and a row of yes/no answer buttons, then
 * lets callers fill the slots with images and reveal the buttons. instantiate lays everything out
 * with Anko, collects each slot's image view, placeholder icon and spinner into an
 * ImageWithSpinner, and hands the slots and both buttons to the constructor. loadImages then
 * starts loading into the slots, and showButtons makes the initially hidden buttons visible. Each
 * slot's url field records which image it holds or is loading, so repeated calls with the same URL
 * do nothing.
 */
package de.velnenia.scaffolding.app.ui.nkgi.detail

import android.net.Uri
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiWOAdapter
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.greenBorderButton
import de.velnenia.scaffolding.app.utilities.view.redBorderButton
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout

class NkgiDetailView constructor(
    val container: LinearLayout,
    val images: List<ImageWithSpinner>,
    private val positiveButton: Button,
    private val negativeButton: Button,
) {
    private fun loadImage(url: String, imageWithSpinner: ImageWithSpinner, onImagePressed: (Uri) -> Unit) {
        // Only a new URL starts a load; repeating the current one leaves the slot as it is, with
        // no spinner or reload.
        if (imageWithSpinner.url != url) {
            imageWithSpinner.url = url
            imageWithSpinner.placeholder.hide()
            imageWithSpinner.imageView.show()
            imageWithSpinner.spinner.show()
            imageWithSpinner.imageView.loadImageUri(url.toUri()) {
                imageWithSpinner.spinner.hide()
                // The click listener is attached only after a successful load, so tapping a
                // placeholder or a still-loading slot does nothing.
                if (it == SemanticResult.Success) {
                    imageWithSpinner.imageView.setOnClickListener { onImagePressed(Uri.parse(url)) }
                } else {
                    imageWithSpinner.imageView.hide()
                    imageWithSpinner.placeholder.show()
                    // The stored URL is cleared only if the slot still points at this URL, so a
                    // newer load that replaced it is left alone; once cleared, a later call with
                    // the same URL retries.
                    if (imageWithSpinner.url == url) imageWithSpinner.url = ""
                }
            }
        }
    }

    fun loadImages(urls: List<String>, onImagePressed: (Uri) -> Unit) {
        // At most three URLs are used, one per slot in order; with fewer URLs the remaining slots
        // keep their current content.
        urls.take(3).forEachIndexed { index, image -> loadImage(image, images[index], onImagePressed) }
    }

    fun showButtons() {
        positiveButton.show()
        negativeButton.show()
    }

    companion object {
        fun instantiate(
            ui: AnkoContext<MainActivity>,
            onButtonPressed: (NkgiWOAdapter.WOState) -> Unit,
        ): NkgiDetailView {
            val images = mutableListOf<ImageWithSpinner>()
            // The pair is assigned inside the layout lambda below, and notNull makes reading it
            // before that assignment throw.
            var buttons: Pair<Button, Button> by Delegates.notNull()
            val container = with(ui) {
                verticalLayout {
                    // The three image rows at 0.3 each plus the button row at 0.1 add up to this
                    // weight sum of 1.
                    weightSum = 1f
                    layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                    repeat(3) {
                        relativeLayout {
                            backgroundResource = R.drawable.primary_border
                            images.add(
                                ImageWithSpinner(
                                    imageView {
                                        // The image view stays hidden until loadImage shows it,
                                        // while the placeholder icon is visible from the start.
                                        hide()
                                    }.lparams(width = matchParent, height = matchParent),
                                    imageView {
                                        loadVectorDrawable(R.drawable.image, dip(56), R.color.secondaryText)
                                    }.lparams(width = matchParent, height = matchParent) {
                                        centerInParent()
                                    },
                                    progressBar {
                                        hide()
                                    }.lparams(dip(32), dip(32)) { centerInParent() },
                                ),
                            )
                        }.lparams(width = matchParent, height = 0) {
                            weight = 0.3f
                        }
                    }
                    linearLayout {
                        gravity = Gravity.CENTER
                        buttons = Pair(
                            greenBorderButton(R.string.yes) {
                                // The yes button reports NoDanger and the no button below reports
                                // Danger.
                                setOnClickListener { onButtonPressed(NkgiWOAdapter.WOState.NoDanger) }
                                // Both buttons start hidden until showButtons is called.
                                hide()
                            }.lparams { horizontalMargin = dip(24) },
                            redBorderButton(R.string.no) {
                                setOnClickListener { onButtonPressed(NkgiWOAdapter.WOState.Danger) }
                                hide()
                            }.lparams { horizontalMargin = dip(24) },
                        )
                    }.lparams(matchParent, 0) { weight = 0.1f }
                }
            }
            return NkgiDetailView(container, images, buttons.first, buttons.second)
        }
    }
}
