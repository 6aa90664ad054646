/*
 * Shows a url in an in-app WebView: start puts the url under the URL extra, and onCreate reads it
 * back and loads it, while the back view closes the screen.
 */
package com.cyrilia.hyytl.support_tech.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dorlaria.check.R

/**
 * The in-app browser: a WebView that loads the given url.
 */
class BrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra(URL) ?: "")
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }

    companion object {
        const val URL = "URL"

        /**
         * Lets Java callers write BrowserActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(activity: Activity?, url: String) {
            // A null activity starts nothing and returns quietly.
            if (activity == null) return
            activity.startActivity(Intent(activity, BrowserActivity::class.java).putExtra(URL, url))
        }
    }
}
