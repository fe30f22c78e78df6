/*
 * Shows one weed item whose title and HTML description arrive as the intent extras "Title" and
 * "Description". The description is loaded into a WebView behind a style rule that scales images
 * to the view width. A regular expression collects the img src values. A touch listener counts
 * finger lifts on images and, on every second one, opens ZoomImageActivity with the touched
 * image's URL.
 */
package com.dranolin.agriculture.weed.weeditem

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
import java.util.regex.Pattern

class WeedItemDetailActivity : AppCompatActivity() {
    lateinit var webView: WebView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weeddetail)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val titleText = intent.getStringExtra("Title")

        // Blanks the action bar title, because the layout's own TextView shows the title instead.
        title = ""

        val title = findViewById<TextView>(R.id.title)
        title.text = titleText

        val descript = intent.getStringExtra("Description")
        webView = findViewById<WebView>(R.id.webView)

        // With a null base URL, the prepended style rule caps each image at the WebView width
        // while keeping its aspect ratio.
        webView.loadDataWithBaseURL(
            null, "<style>img{max-width: 100%; width:auto; height: auto;}</style>" + descript,
            "text/HTML", "UTF-8", null
        );

        var mDataList: ArrayList<String> = arrayListOf()

        // Captures the src of each img tag, case-insensitively, with single or double quotes; for
        // example, <IMG src='a.png'> yields a.png.
        val pImg = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val mImg = pImg.matcher(descript)
        while (mImg.find()) {
            val imgURL = mImg.group(1)
            mDataList.add(imgURL)
        }

        webView.requestFocus()
        webView.getSettings().setJavaScriptEnabled(true)

        val appCachePath: String = getApplicationContext().getFilesDir().getAbsolutePath() + "/cache"
        webView.getSettings().setAppCachePath(appCachePath)


        // A second tap on an image opens it in the zoom view
        var count = 0
        webView.setOnTouchListener(object:View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val hitTestResult = (v as WebView).hitTestResult
                Log.i("Touch","getExtra = "+hitTestResult.getExtra()+"\t\t Type="+hitTestResult.getType())
                // Only a finger lift on an image counts, and taps elsewhere leave count unchanged,
                // so any second image tap opens the zoom view with the image's URL.
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE && event?.action == MotionEvent.ACTION_UP) {
                    count++
                    if (count >= 2) {
                        count = 0
                        val myIntent = Intent(this@WeedItemDetailActivity, ZoomImageActivity::class.java)
                        myIntent.putExtra("ImageURL", hitTestResult.extra)
                        this@WeedItemDetailActivity.startActivity(myIntent)
                    }
                }
                // Returning false lets the WebView still handle the touch, so it keeps scrolling
                // and reacting normally.
                return false
            }
        })
    }
}
