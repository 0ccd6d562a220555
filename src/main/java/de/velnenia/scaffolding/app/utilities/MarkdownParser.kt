/*
 * Renders Markdown, including tables and inline HTML, either straight into a TextView or into a
 * Spanned for later use, both through one shared Markwon instance.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.Markwon

/**
 * A wrapper for Markwon with additional plugins.
 *
 * See [Markwon] for details.
 */
class MarkdownParser(context: Context) {

    /**
     * Built on first use, so creating the parser costs nothing until something is rendered.
     */
    private val markwon: Markwon by lazy {
        Markwon.builder(context)
                .usePlugin(TablePlugin.create(context))
                .usePlugin(HtmlPlugin.create())
                .build()
    }

    fun applyToTextView(textView: TextView, input: String) {
        markwon.setMarkdown(textView, input)
    }

    fun toMarkdown(input: String): Spanned = markwon.toMarkdown(input)

}
