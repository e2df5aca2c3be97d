/*
 * Shows a server page chosen by the int extra "type" in a full-screen WebView built in code; start
 * is the way in from other screens.
 */
package cn.seldenor.lpublic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one of the server's web pages by its type (1: the withdrawal rules) in a WebView.
 */
class SeldenorWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        val baseUrl = System.getProperty("server.base.url", getString(R.string.server_base_url))
        // With a base url ending in "/", type 1 loads "<base>page?type=1"; a missing extra loads
        // type=0. The base needs its own trailing slash, since nothing is inserted between.
        webView.loadUrl(baseUrl + "page?type=" + intent.getIntExtra(EXTRA_TYPE, 0))
    }

    companion object {
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, SeldenorWebView::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
