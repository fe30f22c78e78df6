/*
 * Shows one disease's name, scientific name and prevention text, all passed in as intent extras,
 * and renders the HTML parts as styled text. It then adds one tappable row to controlContainer for
 * each string in the shared Temp.dataList. The caller must fill that list before starting this
 * activity, and DiseaseDetailActivity clears and refills it right before doing so. Tapping a row
 * opens PestActivity with a lookup key cut from the row's text, plus the full text as its title.
 */
package com.dranolin.agriculture.diesease

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.pest.PestActivity
import android.content.Intent
import java.util.Locale

class DiseaseControlActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insect_control_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { v: View? ->
            this@DiseaseControlActivity.finish()
        }
        // Assigning "" clears the activity title so the toolbar shows no default label. The local
        // TextView named title on the next line shadows this property for the rest of the method.
        title = ""
        val title = findViewById<TextView>(R.id.title)
        val science_title = findViewById<TextView>(R.id.scienceTitle)
        val description = findViewById<TextView>(R.id.detail_title)
        val controlContainer = findViewById<LinearLayout>(R.id.controlContainer)
        var sTitle = intent.getStringExtra("Title")
        var scTitle = intent.getStringExtra("ScienceTitle")
        val des = intent.getStringExtra("Description")
        val data = Temp.dataList
        title.text = sTitle
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description.text = Html.fromHtml(des, Html.FROM_HTML_MODE_LEGACY)
            science_title.text = Html.fromHtml(scTitle, Html.FROM_HTML_MODE_LEGACY)
        } else {
            description.text = Html.fromHtml(des)
            science_title.text = Html.fromHtml(scTitle)
        }
        if (data != null) {
            // Each string becomes one row, and an empty list leaves the container empty.
            for (s in data) {
                val inflater = baseContext
                        .getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(2, 2, 2, 2)
                // Inflating with a null root discards the item layout's own root params, so the
                // wrap_content params with 2-pixel margins built above supply its size and
                // spacing.
                val v = inflater.inflate(R.layout.control_item, null)
                val tv = v.findViewById<TextView>(R.id.text)
                tv.text = s
                controlContainer.addView(v, layoutParams)
                tv.setOnClickListener {
                    // The text is read from the view at click time, so it is the same string that
                    // was shown in the row.
                    val str: String = tv.getText().toString()
                    // The pesticide key is the text between the parentheses
                    val pestKey: String = str.trim().substringAfter('(').substringBefore(')')
                    val intent = Intent(this@DiseaseControlActivity, PestActivity::class.java)
                    // Example: "Copper (Blue-Copper)" gives "Blue-Copper" between the parentheses,
                    // then "blue-copper", then "bluecopper". Text without "(" passes whole through
                    // both substring calls, so "Mancozeb" becomes "mancozeb".
                    intent.putExtra("Name", pestKey.lowercase(Locale.getDefault()).replace(" ", "")
                            .replace("  ", "").replace("-", ""))
                    intent.putExtra("Title", str)
                    intent.putExtra("Status", 0)
                    startActivity(intent)
                }
            }
        }
    }
}
