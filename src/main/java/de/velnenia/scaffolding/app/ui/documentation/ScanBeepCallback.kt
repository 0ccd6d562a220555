/*
 * When invoked, plays a beep through the scanner using the controller's act, then writes the fixed
 * value into the text field.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.appcompat.widget.AppCompatEditText
import de.velnenia.scaffolding.app.utilities.playBeepSound
import kotlin.properties.ReadWriteProperty
import libs.qrcodescanner.QrCodeScanner

internal class ScanBeepCallback(
    private val controller: DocumentationController,
    private val text: AppCompatEditText,
    private val value: String,
    scannerDelegate: ReadWriteProperty<Any, QrCodeScanner>
) : () -> Unit {

    /**
     * The delegate is read on each access, so it must hold a scanner when invoke runs, not when
     * this object is built.
     */
    private val scanner: QrCodeScanner by scannerDelegate

    override fun invoke() {
        scanner.playBeepSound(controller.act)
        text.setText(value)
    }
}
