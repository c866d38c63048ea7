/*
 * Shows an HTML page in a WebView beneath a close toolbar, taking both title and content from
 * intent extras. The title comes from the string resource in title_res, else the licences title.
 * The body is the asset named by filename, else the text in html_string. With extras holding
 * neither key, the activity finishes at once, and closing always plays the custom exit animation
 * from the overridden finish.
 */
package de.zalnolor.incontrol.application.settings

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBaseBinding
import de.zalnolor.zuhauseplus.R
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import app.logging.AppLogger
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController

@AndroidEntryPoint
class HtmlAssetActivity : Hilt_HtmlAssetActivity() {

    @Inject
    internal lateinit var tracker: TrackingController

    private val toolbarController = ModalToolbarController(this)
    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView

    override fun finish() {
        super.finish()
        // Set after super.finish so the transition applies to this exit.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLinkHandler.trackScreenView("Licenses")

        val binding = DataBindingUtil.setContentView<WebViewBaseBinding>(this@HtmlAssetActivity, R.layout.activity_licenses)
        toolbar = binding.toolbarInclude.toolbar
        webView = binding.webview

        val extras = intent.extras
        // title_res must hold a valid string resource id, otherwise getString throws.
        val title: String = if (extras != null && extras.containsKey("title_res")) {
            getString(extras.getInt("title_res"))
        } else {
            getString(R.string.licenses_title)
        }
        toolbarController.showCloseToolbar(toolbar, title)

        // With no extras at all nothing is loaded and the activity stays open on an empty WebView.
        intent.extras?.also { bundle ->
            webView.run {
                if (bundle.containsKey("filename")) {
                    val file = bundle.getString("filename")
                    // A null filename or a failed read both end as an empty string, so the page
                    // loads blank instead of crashing.
                    val licenseText = file?.run {
                        try {
                            assets.open(file).bufferedReader().readText()
                        } catch (ex: IOException) {
                            AppLogger.logWarning(ex)
                            ""
                        }
                    }.orEmpty()
                    // With a null base URL, relative links and images in the HTML have no base to
                    // resolve against.
                    loadDataWithBaseURL(null, licenseText, "text/html; charset=utf-8", StandardCharsets.UTF_8.name(), null)
                } else if (bundle.containsKey("html_string")) {
                    loadDataWithBaseURL(null, bundle.getString("html_string")!!, "text/html; charset=utf-8", StandardCharsets.UTF_8.name(), null)
                } else {
                    finish()
                }
            }
        }

        webView.setBackgroundColor(Color.TRANSPARENT)
    }
}
