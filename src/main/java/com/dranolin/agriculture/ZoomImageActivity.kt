/*
 * Shows one image in a pinch-zoomable ZoomageView, using Glide to load the URL from the "ImageURL"
 * extra. An animated placeholder shows until the image arrives.
 */
package com.dranolin.agriculture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView

class ZoomImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zoom_image_page)
        val myZoomageView: ZoomageView = findViewById(R.id.myZoomageView)

        val imageUrl = intent.getStringExtra("ImageURL")
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.progress_animation)
            .into(myZoomageView);
    }
}
