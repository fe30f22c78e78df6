/*
 * Shows a splash screen whose two images and title text fade in together, then opens
 * AdvertisementActivity after six seconds and closes itself. The activity owns the Timer and
 * cancels it in onDestroy.
 */
package com.dranolin.agriculture

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {
    /**
     * One Timer per activity instance; cancel drops its pending task and ends its thread.
     */
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val bg_image = findViewById<ImageView>(R.id.image)
        val bg_image2 = findViewById<ImageView>(R.id.cabi)
        // One animation object is shared, so all three views fade in on the same timing.
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        bg_image.startAnimation(animation)
        bg_image.visibility = View.VISIBLE
        bg_image2.startAnimation(animation)
        bg_image2.visibility = View.VISIBLE

        val textView = findViewById<TextView>(R.id.logo_title)
        textView.text = getString(R.string.logo_title)
        textView.startAnimation(animation)
        textView.visibility = View.VISIBLE

        // TimerTask runs on a background thread after 6000 ms, unless the screen is destroyed first.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val intent = Intent(this@SplashActivity, AdvertisementActivity::class.java)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish()
            }
        }, 6000)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
