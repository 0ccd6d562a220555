package app.ui

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.getkeepsafe.taptargetview.TapTargetView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the target is tapped, cancelled or the outer circle is clicked, since tapListener
 * routes all three to the same resume.
 */
suspend fun Activity.awaitTapTarget(view: View, @DrawableRes icon: Int, @StringRes title: Int, @ColorRes outerCircle: Int) {
    suspendCancellableCoroutine<Unit> {
        TapTargetView.showFor(this, buildTapTarget(view, icon, title, outerCircle), tapListener { it.resume(Unit) })
    }
}
