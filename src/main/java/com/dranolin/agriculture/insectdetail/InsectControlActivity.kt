/*
 * Shows a pest's control screen: a title, an HTML scientific name and an HTML description from the
 * launching intent, followed by one tappable row per pesticide name in the shared Temp.dataList.
 * The caller must fill Temp.dataList before starting this activity, because the rows are built
 * from it only once, in onCreate. Tapping a row turns the text inside its parentheses into a
 * lookup key and opens PestActivity with it.
 */
package com.dranolin.agriculture.insectdetail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.pest.PestActivity

class InsectControlActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insect_control_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }
        title = ("")

        val titleTextView = findViewById<TextView>(R.id.title)
        val scienceTitleTextView = findViewById<TextView>(R.id.scienceTitle)
        val diseaseDescriptionTextView = findViewById<TextView>(R.id.detail_title)
        val container = findViewById<LinearLayout>(R.id.controlContainer)
        /* Get the Intent that started this activity and extract the string */
        val title = intent.getStringExtra("Title")
        val description = intent.getStringExtra("Description")
        // Read from shared state, not from the intent. An empty list leaves the container with no
        // rows.
        val pesticides = Temp.dataList
        val scienceTitle = intent.getStringExtra("ScienceTitle")

        /* Capture the layout's TextView and set the string as its text */titleTextView.text = title
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            diseaseDescriptionTextView.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            scienceTitleTextView.text = Html.fromHtml(scienceTitle, Html.FROM_HTML_MODE_LEGACY)
        } else {
            diseaseDescriptionTextView.text = Html.fromHtml(description)
            scienceTitleTextView.text = Html.fromHtml(scienceTitle)
        }
        for (name in pesticides) {
            val inflater = baseContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes raw pixels, not dp.
            layoutParams.setMargins(2, 2, 2, 2)
            val cell = inflater.inflate(R.layout.control_item, null)
            val textView: TextView = cell.findViewById(R.id.text)
            textView.text = name
            container.addView(cell, layoutParams)

            /* Attach a click listener,
             * then launch PestActivity with the name given in parentheses.
             */
            textView.setOnClickListener {
                // The listener reads the text back from the row, trimmed of surrounding
                // whitespace, rather than using the loop variable.
                val item = textView.text.toString().trim()
                // Takes the text between the first '(' and the next ')'. Without '(' it starts at
                // index 0; without ')' it runs to the end.
                var pestKey = item.substringAfter('(').substringBefore(')')
                val intent = Intent(this@InsectControlActivity, PestActivity::class.java)
                // Example: "Leaf Folder (Cnaphalo-crocis Medinalis)" gives "Cnaphalo-crocis
                // Medinalis". Lowercasing and then removing spaces and hyphens yields
                // "cnaphalocrocismedinalis".
                pestKey = pestKey.toLowerCase()
                pestKey = pestKey.replace(" ", "").replace("  ", "").replace("-", "")
                // Name carries the normalised key, Title carries the untrimmed row text, and
                // Status carries the fixed value 1.
                intent.putExtra("Name", pestKey)
                intent.putExtra("Title", name)
                intent.putExtra("Status", 1)

                startActivity(intent)
            }
        }
    }
}
