/*
 * Turns a single tap-target prompt into a suspending call that returns once the user leaves it.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.getkeepsafe.taptargetview.TapTargetView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Activity.awaitTapTarget(view: View, @DrawableRes icon: Int, @StringRes title: Int, id: Int) {
    suspendCancellableCoroutine<Unit> {
        // Here it is the continuation, resumed from the listener after a click, cancel or
        // outer-circle tap.
        TapTargetView.showFor(this, buildTapTarget(view, icon, title, id), tapListener { it.resume(Unit) })
    }
}
