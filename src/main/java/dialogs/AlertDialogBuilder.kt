package dialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The dialog builder the anchor dialogs use: the Material builder,
 * whose create() gives an androidx AlertDialog.
 */
typealias AlertDialogBuilder = MaterialAlertDialogBuilder
