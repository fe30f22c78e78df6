/*
 * Shows one page's HTML in a WebView for the ID extra. Whenever the view model's categoryList
 * emits a non-empty list, the stored rows for that ID are replaced. A second observer renders the
 * first stored row, so the page follows whatever Room holds. A touch listener opens the zoom
 * screen on every second tap over an image.
 */
package com.dranolin.agriculture.website

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity

class WebsiteDetailActivity : AppCompatActivity() {
    lateinit var webView: WebView
    private lateinit var viewModelSub: WebsiteViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weeddetail)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }

        val title = intent.getStringExtra("Title")
setTitle("")
        findViewById<TextView>(R.id.title).text = title

        val viewModelFactorySub = WebsiteViewModelFactory(application)


        viewModelSub = ViewModelProvider(this , viewModelFactorySub).get(WebsiteViewModel:: class.java)

        // A missing ID extra falls back to 0, so rows with parent 0 are both replaced and shown.
        var id =intent.getIntExtra("ID",0)
        webView = findViewById<WebView>(R.id.webView)
        viewModelSub.getAllSubCategory(id.toString())
        val subCategoryLiveDataApi = viewModelSub.categoryList
        subCategoryLiveDataApi.observe(this , Observer{
            categories ->

            if (categories.size > 0) {
                // Clearing this parent's rows first drops items that are absent from the newest
                // list; an empty list leaves the stored rows as they were.
                viewModelSub.deleteAll(id)
                for(category in categories){
                    // The item's own id becomes the primary key and the screen's ID becomes the
                    // parent, so REPLACE overwrites an item that was stored before.
                    val subCategoryItem = WebsiteDbItem((category.id),category.title.rendered,category.content.rendered,id)
                    viewModelSub.insert(subCategoryItem)
                }
            }
        })

        viewModelSub.getAllSubCategorybyDb(id)
        viewModelSub.allcategories.observe(this , Observer{
            categories ->
            if (categories.size > 0){
            // Only the first stored row is rendered; any other rows under this parent are ignored.
            val htmltext = categories[0].content
            // The prepended style caps images at the view width and keeps their aspect ratio.
            webView.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}</style>" + htmltext, "text/HTML", "UTF-8", null);
            }
        })

        webView.requestFocus()

                webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache")

        // A second tap on an image opens it in the zoom view
        var clickcount = 0
        webView.setOnTouchListener(View.OnTouchListener { v, event ->
            val hr = (v as WebView).hitTestResult
            Log.i("Touch", "getExtra = " + hr.extra + "\t\t Type=" + hr.type)
            if(hr.type == WebView.HitTestResult.IMAGE_TYPE && event.action == MotionEvent.ACTION_UP) {
                // The counter lives across touches, and every tap ending over an image adds one.
                clickcount += 1
                // Resetting makes taps 2, 4, 6 and so on open the zoom screen, even if they land
                // on different images.
                if (clickcount >= 2) {
                    clickcount = 0
                    val intent = Intent(this, ZoomImageActivity::class.java)
                    intent.putExtra("ImageURL", hr.extra)
                    startActivity(intent)
                }
            }
            // Returning false lets the WebView still handle the touch, so scrolling and links keep
            // working.
            false;
        })


    }

}
