// Stand-in for the advertisement screen: the ad service is not part of this app, so it shows a
// plain placeholder and a button that leads on to the usage guide.
package com.dranolin.agriculture

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class AdvertisementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val advertisement = TextView(this)
        advertisement.text = "Advertisement"
        advertisement.textSize = 24f
        val continueButton = Button(this)
        continueButton.text = getString(R.string.continuebutton)
        continueButton.setOnClickListener {
            startActivity(Intent(this, UsageGuideActivity::class.java))
            finish()
        }
        layout.addView(advertisement)
        layout.addView(continueButton)
        setContentView(layout)
    }
}
