/*
 * Registers one Koin singleton MarkdownParser, created with the Android context.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object Markdown {
    val module = module {
        single { createParser(androidContext()) }
    }

    private fun createParser(context: Context): MarkdownParser =
        MarkdownParser(context)
}
