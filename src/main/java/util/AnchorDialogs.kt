package util

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog

// Dialog helpers of the anchor dialogs in app.anchor.ui.

fun AlertDialog.negativeButton(): Button = getButton(DialogInterface.BUTTON_NEGATIVE)
