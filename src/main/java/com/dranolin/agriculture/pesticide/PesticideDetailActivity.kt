/*
 * Shows one pesticide's HTML description, passed in the Description extra, in a WebView styled
 * with a bundled font and with images scaled to the screen width. The Title extra fills the
 * toolbar's text view, while the description is wrapped in an HTML page and loaded against the
 * asset folder. A touch listener then counts finger lifts on images and, on every second one,
 * starts ZoomImageActivity with that image's address.
 */
package com.dranolin.agriculture.pesticide

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class PesticideDetailActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weeddetail)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)

        toolbar.setNavigationOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("Title")
        setTitle("")
        findViewById<TextView>(R.id.title).text = title



        val name = intent.getStringExtra("Title")
        val description = intent.getStringExtra("Description")

        webView = findViewById(R.id.webView)

        val mimeType = "text/html"
        val encoding = "utf-8"
        // The description goes in unescaped, so its own tags render, and the img rule caps every
        // image at the page width.
        val htmlText = "<html><style type='text/css'>@font-face { font-family: spqr; src: url('fonts/spqr.ttf'); } body p {font-family: spqr;} img{max-width: 100%; width:auto; height: auto;}</style><body ><p align=\"justify\" style=\"font-size: 22px; font-family: spqr;\">$description" + "</p> </body></html>"

        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowContentAccess = false

        // The asset base URL lets the relative font URL fonts/spqr.ttf resolve inside the asset
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlText, mimeType, encoding, null)


        val images: MutableList<String> = ArrayList()

        val p: Pattern = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val m: Matcher = p.matcher(description)
        while (m.find()) {
            images.add(m.group(1))
        }

        webView.requestFocus()
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCachePath(this.applicationContext.filesDir.absolutePath + "/cache")

        // Declared outside the listener so the count persists across touch events; touches on
        // non-image areas leave it unchanged.
        var clickCount = 0

        // Every second tap on an image opens it in the zoom view
        webView.setOnTouchListener { v, event ->
            val view = v as WebView
            // The hit test describes the element under the last touch, and for IMAGE_TYPE its
            // extra holds the image source.
            val hr = view.hitTestResult
            val extra = hr.extra
            Log.i("Touch", "getExtra = " + extra + "\t\t Type=" + hr.type)
            if (hr.type == WebView.HitTestResult.IMAGE_TYPE && event.action == MotionEvent.ACTION_UP) {
                // The listener runs for every touch event, so only the up that ends a tap counts.
                clickCount++
                if (clickCount >= 2) {
                    clickCount = 0
                    val intent = Intent(this@PesticideDetailActivity, ZoomImageActivity::class.java)
                    intent.putExtra("ImageURL", hr.extra)
                    startActivity(intent)
                }
            }

            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles its own taps.
            false
        }
    }




}
