/*
 * Shows a web page in the app: createView sets the toolbar title and inflates a layout holding a
 * WebView, then onViewCreated configures it and loads url into it. onViewCreated reads the
 * lateinit binding, so createView must run first.
 */
package de.velnenia.scaffolding.app.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient

import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.WebViewBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class WebViewUi(private val url: String, private val title: String) : UI() {

    private lateinit var binding: WebViewBinding

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(title)

        binding = WebViewBinding.inflate(LayoutInflater.from(ui.owner))

        // Attaches the inflated root to the Anko context so it becomes part of the screen being
        // built.
        AnkoInternals.addView(ui, binding.root)
        return binding.root
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        super.onViewCreated(act, bundle)

        // A plain WebViewClient keeps link navigation inside this WebView instead of opening
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.apply {
            setAppCacheEnabled(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }

        binding.webView.loadUrl(url)
    }

    companion object {
        const val EXTRA_URL = "Url"
        const val EXTRA_TITLE = "Title"
    }
}
