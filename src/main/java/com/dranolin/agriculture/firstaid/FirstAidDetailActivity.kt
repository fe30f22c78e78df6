/*
 * Shows one first-aid entry whose title and HTML description arrive as Intent extras. The
 * description is rendered in a WebView with a bundled font. Two buttons forward the prevention and
 * features texts to other screens under the Description key. A second tap on an image in the page
 * opens a zoom screen with that image's URL.
 */
package com.dranolin.agriculture.firstaid

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity
import com.dranolin.agriculture.rodent.RodentDetailImageActivity
import java.util.regex.Pattern

class FirstAidDetailActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    lateinit var webView: WebView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firstaid_detail)

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Both buttons reuse title, so the next screens show the same heading.
        val title = intent!!.getStringExtra("Title")
        setTitle("")
        val titleText: TextView = findViewById(R.id.title)
        titleText.text = title

        val description = intent!!.getStringExtra("Description")

        val preventionButton = findViewById<Button>(R.id.controlButton)
        preventionButton.text = getString(R.string.preventation)

        val featureButton = findViewById<Button>(R.id.featureButton)
        featureButton.text = "\u101e\u103d\u1004\u103a\u1015\u103c\u1004\u103a\u101c\u1000\u1039\u1001\u100f\u102c  "

        val prevention = intent!!.getStringExtra("Preventation")
        // The prevention text travels under the Description key, which is also the key the feature
        // screen reads.
        preventionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@FirstAidDetailActivity, RodentDetailImageActivity::class.java)
                intent.putExtra("Description", prevention)
                intent.putExtra("Title", title)
                startActivity(intent)
            }
        })

        val features = intent!!.getStringExtra("Features")
        featureButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@FirstAidDetailActivity, FirstAidFeatureActivity::class.java)
                intent.putExtra("Description", features)
                intent.putExtra("Title", title)
                startActivity(intent)
            }
        })

        webView = findViewById(R.id.webView)

        // The @font-face rule applies the bundled spqr font to paragraphs, and images are capped
        // at the page width so wide pictures do not scroll sideways.
        val text = "<html><style type='text/css'>" +
                "@font-face {" +
                " font-family: spqr; src: url('fonts/spqr.ttf'); } " +
                "body p {font-family: spqr;} " +
                "img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "<body >" +
                "<p align=\"justify\" style=\"font-size: 22px; font-family: spqr;\">" + description + "</p>" +
                " </body></html>"
        // The asset base URL lets the relative fonts/spqr.ttf path resolve inside the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null)

        val listOfImages = ArrayList<String>()
        // Case-insensitive match that captures each img tag's quoted src; for <IMG src='a.png'>
        // group 1 is a.png.
        val p = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val m = p.matcher(description)
        while (m.find()) {
            val found = m.group(1)
            listOfImages.add(found)
        }

        webView.requestFocus()
        webView.settings.javaScriptEnabled = true
        var cacheDirPath = applicationContext.filesDir.absolutePath + "/cache"
        webView.settings.setAppCachePath(cacheDirPath)
        val TAG = "Touch"
        // clickCount lives in the closure created by onCreate, so it counts touch releases over
        // every image on the page.
        var clickCount = 0
        webView.setOnTouchListener { v, event ->
            val hr = (v as WebView).hitTestResult
            Log.i(TAG, "getExtra = " + hr.extra + "\t\t Type=" + hr.type)
            // Only finger lifts over an image count. Every second one opens the zoom screen and
            // resets the count, so one tap each on two different images also triggers it.
            if (hr.type == WebView.HitTestResult.IMAGE_TYPE && event.action == MotionEvent.ACTION_UP) {
                clickCount += 1
                if (clickCount >= 2){
                    clickCount = 0
                    val intent = Intent(this@FirstAidDetailActivity, ZoomImageActivity::class.java)
                    intent.putExtra("ImageURL", hr.extra)
                    startActivity(intent)
                }
            }
            // Returning false leaves the touch unconsumed, so the WebView still scrolls and zooms
            // normally.
            false
        }
    }
}
