/*
 * Offers a small DSL around MaterialDialog.Builder. Each Builder method runs its lambda with the
 * Builder as receiver, passes the result to the wrapped builder and returns the Builder for
 * chaining. MDialog.create runs the init block on a fresh Builder, then builds and shows the
 * dialog.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.utilities.extensions.string

class MDialog {

    /**
     * The primary constructor is private, so a Builder is only made through the constructor that
     * takes an init block.
     */
    class Builder private constructor(val context: Context) {
        val dialog = MaterialDialog.Builder(context)

        constructor(context: Context, init: Builder.() -> Unit) : this(context) {
            this.init()
        }

        /**
         * Builds a MaterialDialog from the settings made so far and hands it to init. Settings
         * applied afterwards do not reach that dialog.
         */
        fun build(init: Builder.(dialog: MaterialDialog) -> Unit): Builder {
            this.init(dialog.build())
            return this
        }

        fun cancelable(init: Builder.() -> Boolean): Builder {
            dialog.cancelable(this.init())
            return this
        }

        fun content(init: Builder.() -> String): Builder {
            dialog.content(this.init())
            return this
        }

        fun contentRes(init: Builder.() -> Int): Builder {
            dialog.content(this@Builder.init())
            return this
        }

        fun customView(init: Builder.() -> Int): Builder {
            dialog.customView(this@Builder.init(), false)
            return this
        }

        fun items(init: Builder.() -> List<String>): Builder {
            dialog.items(this@Builder.init())
            return this
        }

        /**
         * The default -1 preselects no item. The wrapper returns true to the library for every
         * choice and passes the index and text as a String.
         */
        fun itemsCallBackSingleChoice(selectedIndex: Int = -1, callback: (position: Int, text: String) -> Unit): Builder {
            dialog.itemsCallbackSingleChoice(selectedIndex) { _, _, which, text ->
                callback(which, text.toString())
                true
            }
            return this
        }

        /**
         * Needs s or integer; s wins when both are given, and integer is turned into text by its
         * string() extension. This returns the wrapped MaterialDialog.Builder rather than this, so
         * later calls in a chain act on the library builder.
         */
        fun onNegative(s: String? = null, integer: Int? = null, function: (() -> Unit)? = null): MaterialDialog.Builder {
            if (s == null && integer == null) throw IllegalArgumentException("Text for on negative button should not be null")

            dialog.negativeText(s ?: integer!!.string())
            return dialog.onNegative { _, _ ->
                function?.invoke()
            }
        }

        fun onPositive(s: String? = null, integer: Int? = null, function: (() -> Unit)? = null): Builder {
            if (s == null && integer == null) throw IllegalArgumentException("Text for button should not be null")

            dialog.positiveText(s ?: integer!!.string())
            dialog.onPositive { _, _ ->
                function?.invoke()
            }
            return this
        }

        fun title(init: Builder.() -> String): Builder {
            dialog.title(this.init())
            return this
        }

        fun titleRes(init: Builder.() -> Int): Builder {
            dialog.title(this@Builder.init())
            return this
        }
    }

    lateinit var dialog: MaterialDialog.Builder
    companion object {
        /**
         * The dialog is shown at once, so the init block must set everything before create
         * returns.
         */
        fun create(context: Context, init: Builder.() -> Unit) {
            Builder(context, init).dialog.build().show()
        }
    }
}
