/*
 * Shows tap-target hints over views, either singly or as a sequence, and suspends the caller until
 * the user is done with them. Each Content pairs a view with a description and an Action whose raw
 * resource supplies the icon. Both show functions return immediately when the
 * user_help_virtual_assistant permission is forbidden.
 */
package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.utilities.extensions.onSequenceFinished
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object VirtualAssistant {

    private val isVirtualAssistantForbidden: Boolean
        get() = forbidden(Permission.user_help_virtual_assistant)

    /**
     * Returns null for a null or unrecognised string; matching is exact and case-sensitive.
     */
    fun parseAsAction(action: String?) = Action.values().firstOrNull { action == it.apiString }


    /**
     * By default, a tap on the hint is forwarded to the real target view; if the target is null,
     * nothing happens.
     */
    suspend fun showFor(activity: Activity, content: Content, click: () -> Unit = { content.target?.callOnClick() }) {
        suspendCoroutine<Unit> { cont ->
            if (isVirtualAssistantForbidden) {
                cont.resume(Unit)
                return@suspendCoroutine
            }
            content.asTapTarget()
            TapTargetView.showFor(activity,
                    content.asTapTarget(),
                    object : TapTargetView.Listener() {
                        override fun onTargetClick(view: TapTargetView?) {
                            super.onTargetClick(view)
                            click()
                        }

                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            super.onTargetDismissed(view, userInitiated)
                            // Resuming on dismissal lets the caller continue only after the hint
                            // has closed.
                            cont.resume(Unit)
                        }
                    })
        }
    }

    suspend fun showSequence(activity: Activity, contents: Array<Content>) {

        suspendCoroutine<Unit> { cont ->
            if (isVirtualAssistantForbidden) {
                cont.resume(Unit)
                return@suspendCoroutine
            }
            // continueOnCancel keeps the sequence going when a hint is cancelled, and
            // considerOuterCircleCanceled counts a tap on the outer circle as such a cancel, so
            // one cancel does not end the run.
            TapTargetSequence(activity)
                    .continueOnCancel(true)
                    .considerOuterCircleCanceled(true)
                    .targets(contents.map { it.asTapTarget() })
                    .onSequenceFinished {
                        cont.resume(Unit)
                    }
                    .start()
        }
    }

    enum class Action(val image: Int, val apiString: String) {
        THUMBS_UP(R.raw.thumbs_up, "THUMBS_UP"),
        THOUGHTFUL(R.raw.thoughtful, "THOUGHTFUL"),
        TOP_LEFT(R.raw.top_left, "TOP_LEFT"),
        TOP_RIGHT(R.raw.top_right, "TOP_RIGHT"),
        BOTTOM_LEFT(R.raw.bottom_left, "BOTTOM_LEFT"),
        BOTTOM_RIGHT(R.raw.bottom_right, "BOTTOM_RIGHT")
    }

    data class Content(val target: View?, val desc: String, val action: Action, val targetId: Long = 0L) {
        fun asTapTarget(): TapTarget {
            // The icon is decoded from the Action's raw resource through the target's resources,
            // and the stream is closed afterwards; with a null target, the icon is null.
            return TapTarget.forView(target, "", desc).transparentTarget(true).descriptionTextAlpha(1.0f)
                    .icon(target?.resources?.openRawResource(action.image)?.use { Drawable.createFromStream(it, null) })
        }
    }
}
