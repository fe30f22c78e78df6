/*
 * Shows one rodent entry's description as styled HTML in a web view, and builds a row of buttons
 * from the strings in Temp.dataList, which RodentListActivity fills just before starting this
 * screen. Clicks in the web view are counted, and every second one hands the clicked URL to
 * ZoomImageActivity. A button click pulls a name out of its label and opens PestActivity with it,
 * passing this screen's title along.
 */
package com.dranolin.agriculture.rodent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.ahmadnemati.clickablewebview.ClickableWebView
import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.pest.PestActivity

class RodentDetailImageActivity : AppCompatActivity() {

    lateinit var webView: ClickableWebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rodent_detail2)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }
        val title = intent.getStringExtra("Title")
        setTitle("");
        val titleView = findViewById<TextView>(R.id.title);
        webView = findViewById<ClickableWebView>(R.id.webView);
        val ll = findViewById<LinearLayout>(R.id.controlContainer)
        titleView.text = title;
        val description= intent.getStringExtra("Description");
        var dataList = Temp.dataList;

         // The description goes into the paragraph unchanged, so any HTML it holds is rendered as
         // markup. The img rule scales images down to the view's width and keeps their aspect
         // ratio.
         val htmlData="<html><style type='text/css'>@font-face { font-family: spqr; src: url('fonts/spqr.ttf'); } body p {font-family: spqr;} img{max-width: 100%; width:auto; height: auto;}</style><body ><p align=\"justify\" style=\"font-size: 22px; font-family: spqr;\">" + description + "</p> </body></html>";

        // The asset base URL lets the relative 'fonts/spqr.ttf' in the style block resolve to the
        // app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "utf-8", null);

        // The listener below captures this counter, so the count carries across clicks for as long
        // as the activity lives.
        var clickCount:Int=0;
        webView.setOnWebViewClickListener(object : OnWebViewClicked {
            override fun onClick(url: String?) {
                Log.i("Touch", "LINK  "+url)

                // every second click opens the zoom view
                clickCount++;
                if(clickCount>=2){
                    // Resetting here means a third click starts a new pair. The URL, which may be
                    // null, goes to the zoom screen as the ImageURL extra.
                    clickCount=0;
                    val intent = Intent(this@RodentDetailImageActivity, ZoomImageActivity::class.java)
                    intent.putExtra("ImageURL", url)
                    startActivity(intent);
                }
            }
        })


        dataList?.let {
            for (data in dataList) {
               val inflater =
                    baseContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );


                layoutParams.setMargins(2, 2, 2, 2)
               val view = inflater.inflate(
                    R.layout.control_item,
                    null
                )

                val buttonText=view.findViewById<TextView>(R.id.text);
                buttonText.text=data;
                ll.addView(view, layoutParams) // add the "view" to your holder layout
                buttonText.setOnClickListener(View.OnClickListener {

                    var name = buttonText.text
                    // If the label has no '(' the start becomes 0, and if it has no ')' the end
                    // becomes the trimmed length, so a label without brackets is used whole.
                    val startIndex=name.trim().indexOf('(')+1
                    val endIndex=name.trim().indexOf(')').let { if (it < 0) name.trim().length else it }


                   // Example: 'Poison (Green Pellet-Mix)' gives start 8 and end 24, so name2 is
                   // 'Green Pellet-Mix'. The next lines lowercase it and remove spaces and
                   // hyphens, giving 'greenpelletmix'.
                   var name2 = name.trim().substring(startIndex,endIndex);

                    val intent = Intent(this@RodentDetailImageActivity, PestActivity::class.java)
                    intent.putExtra("Name", name2.toLowerCase().replace(" ","").replace("  ","").replace("-",""))
                    intent.putExtra("Title", title);
                    intent.putExtra("Status", 1);
                    startActivity(intent)
                })

            }
        }
        }

    }
