/*
 * Text-input dialogs use this so the keyboard opens together with the dialog, without an extra tap
 * on the field.
 */
package common

import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows the dialog with [input] focused and the soft keyboard open for it.
 */
fun AlertDialog.Builder.showWithKeyboard(input: EditText): AlertDialog =
    create().apply {
        // The mode is set on the window before show, so it applies when the window first appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        input.requestFocus()
        show()
    }
