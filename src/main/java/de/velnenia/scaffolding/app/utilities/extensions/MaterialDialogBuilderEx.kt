/*
 * Extension helpers that shorten MaterialDialog code: builder helpers return a
 * MaterialDialog.Builder so they chain, and the conditional ones return the builder unchanged when
 * their condition, text or resource is missing. The onPositive, onNegative and onNeutral wrappers
 * drop the DialogAction argument and hand only the dialog to a one-argument lambda. Other helpers
 * work on a built dialog: they read its action buttons, switch a progress bar together with its
 * label, set the soft-input mode, or show and dismiss it behind a guard.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import de.velnenia.scaffolding.R
import timber.log.Timber

@Deprecated("")
fun MDButton.enable() {
    this.isEnabled = true
}

@Deprecated("")
fun MDButton.disable() {
    this.isEnabled = false
}

/** A check box prompt without a callback; its state is read from the dialog afterwards. */
fun MaterialDialog.Builder.checkBox(res: Int, value: Boolean = false): MaterialDialog.Builder =
    checkBoxPromptRes(res, value, null)

/**
 * The callback may be null, but a listener is still set, and it does nothing on toggle; checkBox
 * sets no listener at all.
 */
@Deprecated("")
fun MaterialDialog.Builder.checkBox_(
    res: Int,
    value: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
): MaterialDialog.Builder = checkBoxPromptRes(res, value) { _, checked -> callback?.invoke(checked) }


@Deprecated("")
val MaterialDialog.neutralButton: MDButton
    get() = getActionButton(DialogAction.NEUTRAL)

@Deprecated("")
val MaterialDialog.positiveButton: MDButton
    get() = getActionButton(DialogAction.POSITIVE)

@Deprecated("")
val MaterialDialog.negativeButton: MDButton
    get() = getActionButton(DialogAction.NEGATIVE)

// Function forms of the three properties above, under which Kotlin callers read them.
@JvmName("positiveButtonOf")
fun MaterialDialog.getPositiveButton(): MDButton = positiveButton

@JvmName("negativeButtonOf")
fun MaterialDialog.getNegativeButton(): MDButton = negativeButton

@JvmName("neutralButtonOf")
fun MaterialDialog.getNeutralButton(): MDButton = neutralButton


/**
 * Returns the same dialog through apply, so it can stay in a chain; window is nullable, so nothing
 * is set when the dialog has no window.
 */
@Deprecated("")
fun MaterialDialog.resizeOnSoftKeyboard() =
    apply { window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

@Deprecated("")
fun MaterialDialog.showSafe(activity: Activity) {
    if (activity.isNotFinishing()) show()
}

/**
 * Shows the library's md_label view and the progress bar together, and hideProgress reverts both,
 * so the label and the bar stay in step.
 */
@Deprecated("")
fun MaterialDialog.showProgress() {
    view.findViewById<View>(R.id.md_label).show()
    progressBar.show()
}

@Deprecated("")
fun MaterialDialog.hideProgress() {
    view.findViewById<View>(R.id.md_label).hide()
    progressBar.hide()
}

@Deprecated("")
fun MaterialDialog.dismissSafe() {
    // Any Exception from dismiss is caught and only logged under the tag MaterialDialog, so it
    // does not reach the caller.
    try {
        dismiss()
    } catch (e: Exception) {
        Timber.tag(MaterialDialog::class.java.simpleName).e(e.toString())
    }
}


/**
 * Returns the shown dialog, or null when the check fails; if the builder's context is not an
 * Activity, the safe cast gives null and that null is what isNotFinishing receives.
 */
@Deprecated("")
fun MaterialDialog.Builder.showSafe(): MaterialDialog? =
    if ((context as? Activity).isNotFinishing()) show() else null

/**
 * When condition is false, this call sets neither the text nor the handler; for example,
 * onNegativeIfCondition(res, false) { } returns this untouched. The neutral and positive variants
 * below follow the same pattern.
 */
@Deprecated("")
fun MaterialDialog.Builder.onNegativeIfCondition(
    res: Int,
    condition: Boolean,
    call: (MaterialDialog) -> Unit
) = if (condition) negativeText(res).onNegative_(call) else this

@Deprecated("")
fun MaterialDialog.Builder.onNegative_(
    res: Int,
    call: (MaterialDialog) -> Unit
): MaterialDialog.Builder = negativeText(res).onNegative { dialog, _ -> call.invoke(dialog) }

@Deprecated("")
fun MaterialDialog.Builder.onNegative_(call: (MaterialDialog) -> Unit): MaterialDialog.Builder =
    onNegative { dialog, _ -> call.invoke(dialog) }

@Deprecated("")
fun MaterialDialog.Builder.onNeutralIfCondition(
    res: Int,
    condition: Boolean,
    call: (MaterialDialog) -> Unit
) = if (condition) neutralText(res).onNeutral_(call) else this

@Deprecated("")
fun MaterialDialog.Builder.onNeutral_(
    res: Int,
    call: (MaterialDialog) -> Unit
): MaterialDialog.Builder = neutralText(res).onNeutral { dialog, _ -> call.invoke(dialog) }

@Deprecated("")
fun MaterialDialog.Builder.onNeutral_(call: (MaterialDialog) -> Unit): MaterialDialog.Builder =
    onNeutral { dialog, _ -> call.invoke(dialog) }


@Deprecated("")
fun MaterialDialog.Builder.onPositiveIfCondition(
    res: Int,
    condition: Boolean,
    call: (MaterialDialog) -> Unit
) = if (condition) positiveText(res).onPositive_(call) else this

/**
 * Turns the resource into a String through s() and delegates to the String overload.
 */
@Deprecated("")
fun MaterialDialog.Builder.onPositive_(res: Int, call: (MaterialDialog) -> Unit) =
    onPositive_(res.s(), call)

@Deprecated("")
fun MaterialDialog.Builder.onPositive_(text: String, call: (MaterialDialog) -> Unit): MaterialDialog.Builder =
    positiveText(text).onPositive { dialog, _ -> call.invoke(dialog) }

@Deprecated("")
fun MaterialDialog.Builder.onPositive_(call: (MaterialDialog) -> Unit): MaterialDialog.Builder =
    onPositive { dialog, _ -> call.invoke(dialog) }


@Deprecated("")
fun MaterialDialog.Builder.enableSingleChoiceButtons(selectedIndex: Int = 0): MaterialDialog.Builder {
    // The listener accepts every selection by returning true and records nothing itself.
    return itemsCallbackSingleChoice(selectedIndex) { _, _, _, _ -> true }
}

@Deprecated("")
fun MaterialDialog.Builder.enableMultiChoiceButtons(
    preselected: List<Int> = listOf(),
    onSelected: (MaterialDialog, List<Int>) -> Unit
): MaterialDialog.Builder {
    // The preselected List<Int> becomes an Array<Int> for the library, and the chosen indices come
    // back as a List; for example, listOf(0, 2) marks items 0 and 2 before display. Returning true
    // keeps each change.
    return itemsCallbackMultiChoice(preselected.toTypedArray()) { dialog, which, _ ->
        onSelected(
            dialog,
            which.toList()
        ); true
    }
}

@Deprecated("")
fun MaterialDialog.Builder.title_(text: String = ""): MaterialDialog.Builder {
    // A blank argument, such as the default or "  ", leaves the title as it was.
    return if (text.isNotBlank())
        title(text)
    else
        this
}

@Deprecated("")
fun MaterialDialog.Builder.negativeText_(res: Int = 0): MaterialDialog.Builder {
    // Resource id 0 means no text, so the default leaves the negative text as it was.
    return if (res != 0)
        negativeText(res)
    else this
}

@Deprecated("")
fun MaterialDialog.Builder.customView(layoutRes: Int): MaterialDialog.Builder = customView(layoutRes, false)

/**
 * The condition defaults to whether the adapter has items, evaluated once at call time, so an
 * adapter with itemCount 0 is not attached unless true is passed.
 */
@Deprecated("")
fun MaterialDialog.Builder.adapterIf(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager,
    condition: Boolean = adapter.itemCount > 0
) =
    apply { if (condition) this.adapter(adapter, layoutManager) }
