/*
 * Shows one IPM entry under the "Title" extra. The "Description" extra, an HTML fragment, is
 * wrapped in a styled page and rendered in a WebView. A touch listener counts taps that land on
 * images and opens ZoomImageActivity with the tapped image's URL. Image sources are also gathered
 * from the description with a regex.
 */
package com.dranolin.agriculture.ipm

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity
import java.util.ArrayList
import java.util.regex.Pattern

class IPMDetailActivity : AppCompatActivity() {

    lateinit var webView: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weeddetail)


        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }

        var title = intent.getStringExtra("Title")
        setTitle("")
        var text1: TextView = findViewById(R.id.title)
        text1.text = title

        var description = intent.getStringExtra("Description")

        webView = findViewById(R.id.webView)
        var html: String = ""
        html += "<html><style type='text/css'>@font-face { font-family: spqr; src: url('fonts/spqr.ttf'); } body p {font-family: spqr;} img{max-width: 100%; width:auto; height: auto;}</style><body ><p align=\"justify\" style=\"font-size: 22px; font-family: spqr;\">"
        html += description
        html += "</p> </body></html>"
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        val imageList = ArrayList<String>()
        // This captures each img tag's src value, in any letter case and quoted with ' or ". For
        // <img class='a' src="x.png">, group 1 is x.png.
        val p = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val m = p.matcher(description);
        while (m.find()) {
            val url = m.group(1)
            imageList.add(url)

        }
        webView.requestFocus()
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath()+"/cache")
        // The listener captures this counter, so it keeps counting image taps across different
        // images while the activity lives, and taps elsewhere never reset it. A tap on image A and
        // then one on image B opens B.
        var counter=0

        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
                val result: WebView.HitTestResult = (v as WebView).getHitTestResult()
                Log.i("Touch", "getExtra = " + result.getExtra() + "\t\t Type=" + result.type)
                // Every second tap on an image opens it in the zoom view
                if (result.type == WebView.HitTestResult.IMAGE_TYPE && motionEvent?.action == MotionEvent.ACTION_UP) {
                    counter++
                    if (counter >= 2){
                        counter=0
                        val intent =
                            Intent(this@IPMDetailActivity, ZoomImageActivity::class.java)
                        intent.putExtra("ImageURL", result.extra)
                        startActivity(intent)

                    }
                }
                // Returning false lets the WebView still handle the touch, so scrolling keeps
                // working.
                return false
            }

        })

    }


}
