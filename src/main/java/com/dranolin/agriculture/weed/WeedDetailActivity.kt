/*
 * Shows one entry. The "Title" extra goes into the toolbar's text view, and the "Description" HTML
 * is rendered in a clickable web view. Every second click reported by the web view opens
 * ZoomImageActivity, passing the clicked result as "ImageURL".
 */
package com.dranolin.agriculture.weed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.ahmadnemati.clickablewebview.ClickableWebView
import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity

import java.util.regex.Pattern

class WeedDetailActivity : AppCompatActivity() {

    lateinit var webView : ClickableWebView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weeddetail)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon);

        toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })

        var titleStr = intent.getStringExtra("Title")
        // Blanks the action bar's own title, so the name appears only in the layout's title text
        // view.
        title = ""
        findViewById<TextView>(R.id.title).text = titleStr

        var descriptionStr = intent.getStringExtra("Description")

        webView = findViewById(R.id.webView)
        // The description is loaded as a data string with a style rule in front of it. The rule
        // caps every image at 100% width and keeps its aspect ratio through auto width and height.
        webView.loadDataWithBaseURL(
            null,
            "<style>img{max-width: 100%; width:auto; height: auto;}</style>$descriptionStr",
            "text/HTML",
            "UTF-8",
            null
        )

        val regex = "(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>"
        var pattern = Pattern.compile(regex)
        var imageList = ArrayList<String>()


        var matcher = pattern.matcher(descriptionStr)
        while (matcher.find()) {

            val group = matcher.group(1)
            imageList.add(group)
        }


        webView.requestFocus()
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCachePath(applicationContext.filesDir.absolutePath + "/cache")


       //Capture Event
        var clickCount = 0
        webView.setOnWebViewClickListener(object : OnWebViewClicked {
            override fun onClick(result: String?) {
                Log.i("Touch", "LINK  $result")

                // The counter lives outside the listener and is never reset by time. Clicks 2, 4,
                // 6 and so on open the zoom screen however far apart they are, while clicks 1, 3
                // and 5 only log.
                clickCount++
                if (clickCount >= 2) {
                    clickCount = 0
                    val intent = Intent(this@WeedDetailActivity, ZoomImageActivity::class.java)
                    intent.putExtra("ImageURL",result)
                    startActivity(intent)
                }

            }
        })
    }
}
