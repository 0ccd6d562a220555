/*
 * Opens the full-screen dialog activity for a DialogState and registers an optional result
 * callback for it. The launcher stores the callback in FullscreenDialogActivity.dialogCallbacks
 * under the state's runtime class, then chooses how to start the activity based on the state's
 * subtype. Each launch path puts the state into the intent under the "state" key. Some paths also
 * add extras built by the map helpers. bindViewModel separately gives UI code a lazily resolved
 * Koin ViewModel.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.withCustomActionBar
import de.velnenia.scaffolding.app.god.withTheme
import de.velnenia.scaffolding.app.god.withoutUpButton
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceView
import timber.log.Timber
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Koin resolves the ViewModel from act only on first access to the Lazy, not when the delegate is
 * declared.
 */
inline fun <reified T : ViewModel> UI.bindViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy {
    val activity = act
    activity.getViewModel<T>(qualifier = qualifier, parameters = parameters)
}

/**
 * [launchFullscreenDialog] started from this context.
 */
@JvmName("launchFullscreenDialogFrom")
fun Context.launchFullscreenDialog(state: DialogState, callback: ((data: FullscreenDialogData) -> Unit)? = null) =
    launchFullscreenDialog(this, state, callback)

fun launchFullscreenDialog(
    context: Context,
    state: DialogState,
    callback: ((data: FullscreenDialogData) -> Unit)? = null
){
    // The callback is stored before the activity starts and keyed by the state's class rather than
    // the instance, so all states of one class share one slot.
    FullscreenDialogActivity.dialogCallbacks.put(state.javaClass, callback)
    Timber.d("Added callback for ${state.javaClass}")

    // ReLogin is the only state started in a new task. InvoiceCreation chooses its extras from its
    // view. Any state not listed gets no extras.
    when (state) {
        is DialogState.EditInvoice, is DialogState.EditContactEvent, is DialogState.CreateContactEvent, is DialogState.HelpState -> {
            startFullscreenDialog(context, state) { withCustomActionBar() }
        }
        is DialogState.UpdateNotes -> {
            startFullscreenDialog(context, state) { withCustomActionBar().withoutUpButton() }
        }
        is DialogState.ReLogin -> {
            startFullscreenActivityInNewTask(context, state)
        }
        is DialogState.InvoiceCreation -> {
            startInvoiceCreation(context, state, state.view)
        }
        is DialogState.PreplannedDateList -> {
            startFullscreenDialog(context, state) { withTheme(R.style.MaterialTheme) }
        }
        else -> {
            startFullscreenDialog(context, state)
        }
    }
}

private fun startFullscreenDialogWithExtras(context: Context, state: DialogState, vararg extras: Pair<String, Any?>) {
    AnkoInternals.internalStartActivity(
        context,
        FullscreenDialogActivity::class.java,
        arrayOf<Pair<String, Any?>>(*extras, "state" to state)
    )
}

private fun startFullscreenDialog(
    context: Context,
    state: DialogState,
    extras: MutableMap<String, Any>.() -> MutableMap<String, Any> = { mutableMapOf() }
) {
    // The builder receives an empty map, and its result is flattened into key-value pairs. With
    // the default builder, the activity gets only the "state" extra.
    val pairs = mutableMapOf<String, Any>().extras().toList().toTypedArray()
    startFullscreenDialogWithExtras(context, state, *pairs)
}

// Opens the dialog activity in a new task, reusing it if it is already on top
private fun startFullscreenActivityInNewTask(context: Context, state: DialogState, vararg extras: Pair<String, Any?>) {
    val intent = AnkoInternals.createIntent(
        context,
        FullscreenDialogActivity::class.java,
        arrayOf<Pair<String, Any?>>(*extras, "state" to state)
    )
    // NEW_TASK lets a context that is not an activity, such as an application context, start this
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    context.startActivity(intent)
}

private fun startInvoiceCreation(context: Context, state: DialogState, view: CreateInvoiceView) {
    // Only DetailAndPhotos gets the custom action bar extras. Every other view opens with the
    // default setup.
    when (view) {
        CreateInvoiceView.DetailAndPhotos -> {
            startFullscreenDialog(context, state) { withCustomActionBar() }
        }
        else -> {
            startFullscreenDialog(context, state)
        }
    }
}
