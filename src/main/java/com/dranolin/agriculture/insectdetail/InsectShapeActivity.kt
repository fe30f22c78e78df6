/*
 * Shows an insect's shape screen from intent extras: the title, an HTML scientific name, a fixed
 * heading and the shape description. The control button opens DiseaseControlActivity with the same
 * title and scientific name, and passes the ControlDescription extra on as that screen's
 * Description.
 */
package com.dranolin.agriculture.insectdetail

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.dranolin.agriculture.R
import com.dranolin.agriculture.diesease.DiseaseControlActivity

class InsectShapeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insect_shape)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }
        title = ("")
        val titleTextView = findViewById<TextView>(R.id.title)
        val scienceTitleTextView = findViewById<TextView>(R.id.scienceTitle)
        val diseaseDescriptionTextView = findViewById<TextView>(R.id.detail_title)
        val descriptionTextView = findViewById<TextView>(R.id.detail_body)
        val control_button = findViewById<Button>(R.id.controlButton)
        control_button.text = getString(R.string.preventation)
        /* Get the Intent that started this activity and extract the string */
        val title = intent.getStringExtra("Title")
        val scienceTitle = intent.getStringExtra("ScienceTitle")
        val description = intent.getStringExtra("Description")

        /* Capture the layout's TextView and set the string as its text */
        titleTextView.text = title
        // HtmlCompat chooses the right fromHtml call for the API level, so no version check is
        // needed here.
        scienceTitleTextView.text = HtmlCompat.fromHtml(scienceTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        diseaseDescriptionTextView.text = getString(R.string.insect_nature)
        // Set as plain text, unlike the scientific name, so any markup in it is shown as is.
        descriptionTextView.text = description
        // Read once here and captured by the click listener below.
        val controlDescription = intent.getStringExtra("ControlDescription")
        control_button.setOnClickListener {
            // Inside the listener, this local intent shadows the activity's intent property, so
            // the extras below go to the new screen.
            val intent = Intent(this@InsectShapeActivity, DiseaseControlActivity::class.java)
            intent.putExtra("Title", title)
            intent.putExtra("ScienceTitle", scienceTitle)
            intent.putExtra("Description", controlDescription)
            startActivity(intent)
        }
    }
}
