/*
 * Shows a fixed page of seven labels, each paired with a link text, all read from string
 * resources, under a toolbar whose title comes from the "Title" intent extra. Linkify turns the
 * web addresses in the seven link texts into tappable links, and the toolbar's navigation icon
 * closes the activity.
 */
package com.dranolin.agriculture

import android.os.Bundle
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class WebsitePageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webpage_data)
        val title = findViewById<TextView>(R.id.title)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            // Making the toolbar the support action bar lets the activity's action bar calls act
            // on it.
            setSupportActionBar(toolbar)
        }
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // If the caller passes no "Title" extra, getStringExtra returns null and the title view
        // shows no text.
        title.text = intent.getStringExtra("Title")

        // Labels and links pair by number: websiteLabel1 sits with link1, and so on up to 7.
        val titleLabel = findViewById<TextView>(R.id.websiteLabelTitle)
        val webLabel1 = findViewById<TextView>(R.id.websiteLabel1)
        val webLabel2 = findViewById<TextView>(R.id.websiteLabel2)
        val webLabel3 = findViewById<TextView>(R.id.websiteLabel3)
        val webLabel4 = findViewById<TextView>(R.id.websiteLabel4)
        val webLabel5 = findViewById<TextView>(R.id.websiteLabel5)
        val webLabel6 = findViewById<TextView>(R.id.websiteLabel6)
        val webLabel7 = findViewById<TextView>(R.id.websiteLabel7)
        val webLink1 = findViewById<TextView>(R.id.link1)
        val webLink2 = findViewById<TextView>(R.id.link2)
        val webLink3 = findViewById<TextView>(R.id.link3)
        val webLink4 = findViewById<TextView>(R.id.link4)
        val webLink5 = findViewById<TextView>(R.id.link5)
        val webLink6 = findViewById<TextView>(R.id.link6)
        val webLink7 = findViewById<TextView>(R.id.link7)

        titleLabel.text = getString(R.string.labletitle)
        webLabel1.text = getString(R.string.webLabel1)
        webLabel2.text = getString(R.string.webLabel2)
        webLabel3.text = getString(R.string.webLabel3)
        webLabel4.text = getString(R.string.webLabel4)
        webLabel5.text = getString(R.string.webLabel5)
        webLabel6.text = getString(R.string.webLabel6)
        webLabel7.text = getString(R.string.webLabel7)

        // Only text in these resources that looks like a web address is marked as a link below;
        // any other text stays plain.
        webLink1.text = getString(R.string.link1)
        webLink2.text = getString(R.string.link2)
        webLink3.text = getString(R.string.link3)
        webLink4.text = getString(R.string.link4)
        webLink5.text = getString(R.string.link5)
        webLink6.text = getString(R.string.link6)
        webLink7.text = getString(R.string.link7)

        // WEB_URLS limits matching to web addresses, so phone numbers or emails in the text are
        // not linked; when links are added, the view's movement method is also set so taps open
        // them.
        Linkify.addLinks(webLink1, Linkify.WEB_URLS)
        Linkify.addLinks(webLink2, Linkify.WEB_URLS)
        Linkify.addLinks(webLink3, Linkify.WEB_URLS)
        Linkify.addLinks(webLink4, Linkify.WEB_URLS)
        Linkify.addLinks(webLink5, Linkify.WEB_URLS)
        Linkify.addLinks(webLink6, Linkify.WEB_URLS)
        Linkify.addLinks(webLink7, Linkify.WEB_URLS)

    }
}
