// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), internals/Internals.kt: the helpers that
// Anko's inline DSL functions expand to (adding a built view to its parent, theming the context,
// building intents with extras). Written from this project's callers.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.AnkoException
import java.io.Serializable

object AnkoInternals {

    /** A theme wrapper that remembers its theme, so the same theme is not wrapped twice. */
    private class AnkoContextThemeWrapper(base: Context, val themeRes: Int) : ContextThemeWrapper(base, themeRes)

    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    /** Wraps [view] in a throw-away UI of [ctx]; no content view is set. */
    fun <T : View> addView(ctx: Context, view: T) {
        AnkoContextImpl(ctx, ctx, false).addView(view, null)
    }

    /** Sets [view] as the content view of [activity]. */
    fun <T : View> addView(activity: Activity, view: T) {
        AnkoContextImpl(activity, activity, true).addView(view, null)
    }

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && (ctx !is AnkoContextThemeWrapper || ctx.themeRes != theme)) {
            AnkoContextThemeWrapper(ctx, theme)
        } else {
            ctx
        }

    /** Builds a view of [viewClass] through its (Context) or (Context, AttributeSet) constructor. */
    fun <T : View> initiateView(ctx: Context, viewClass: Class<T>): T {
        val oneArg = try { viewClass.getConstructor(Context::class.java) } catch (e: NoSuchMethodException) { null }
        if (oneArg != null) return oneArg.newInstance(ctx)
        val twoArgs = try {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java)
        } catch (e: NoSuchMethodException) {
            throw AnkoException("Can't initiate View of class ${viewClass.name}: can't find proper constructor")
        }
        return twoArgs.newInstance(ctx, null)
    }

    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    fun internalStartActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int, params: Array<out Pair<String, Any?>>) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
    }

    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                // Arrays of every kind are Serializable on the JVM and travel as such.
                is Serializable -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                else -> throw AnkoException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
    }
}
