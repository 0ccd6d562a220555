/*
 * Creates configured InputDialogData and shows any InputDialog: build it, wire the edit text, then
 * display it.
 */
@file:JvmName("InputDialogKt")

package de.velnenia.scaffolding.app.utilities.dialogs

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.databinding.DialogInputBinding

fun createInputDialogData(block: InputDialogData.() -> Unit): InputDialogData {
    return InputDialogData().apply(block)
}

fun <T : InputDialog> T.show(ctx: Context) {
    val (dialog: MaterialDialog, binding: DialogInputBinding) = buildDialog(ctx)
    with(binding) {
        // This runs first so the initial text and filters exist before the change and done
        // listeners are attached.
        setUpEditText(editText)
        setOnEditTextChanged(dialog, editText)
        setOnDoneEditTextListener(dialog, editText)
        setupCustomView(dialog, binding)
    }

    dialog.show()
}
