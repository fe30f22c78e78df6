/*
 * Shows a features page whose title and description arrive as Intent extras. Images from
 * Temp.imageList fill a ViewPager. A row of dot indicators, one per image, tracks the selected
 * page through a page-change listener that redraws all dots on each selection.
 */
package com.dranolin.agriculture.firstaid

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.insectdetail.ImagepagerAdapter

class FirstAidFeatureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firstaid_feature)

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        setTitle("")

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })


        val title = intent!!.getStringExtra("Title")
        val description = intent!!.getStringExtra("Description")

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val sliderDots = findViewById<LinearLayout>(R.id.SliderDots)
        val titleT = findViewById<TextView>(R.id.title)
        val scienceTitleT = findViewById<TextView>(R.id.science_title)
        val descriptionTitleT = findViewById<TextView>(R.id.descriptionTitle)
        val descriptionT = findViewById<TextView>(R.id.description)

        // Description here is the features text sent by the detail screen's feature button.
        titleT.text = title
        descriptionT.text = description

        val adapter = ImagepagerAdapter (this)
        viewPager.adapter = adapter

        // Copies the current contents of Temp.imageList, so later changes to that list do not
        // reach this adapter.
        val pagerImages = ArrayList<String?>()
        pagerImages.addAll(Temp.imageList)
        adapter.setData(pagerImages)

        // Visible the dots in ViewPager
        val dotscount: Int = pagerImages.size
        // Array slots start as null and are filled in the loop below, which is why reads use !!.
        val dots = arrayOfNulls<ImageView>(dotscount)

        for (i in 0 until dotscount) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.non_active_dot))

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Eight pixels on the left and right space the dots apart.
            params.setMargins(8, 0, 8, 0)

            sliderDots.addView(dots[i], params)
        }

        // The guard keeps an empty image list from indexing dots[0]; otherwise the first page
        // starts highlighted.
        if (dotscount > 0) dots[0]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.active_dot))
        // The scroll-state and offset callbacks do nothing, and only page selection redraws the
        // dots.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // With three images, selecting page 2 resets dots 0 to 2 to inactive and then marks
            // dots[2] active, so exactly one dot is highlighted.
            override fun onPageSelected(position: Int) {
                // loop all dots and set them as not active
                for (i in 0 until dotscount) {
                    dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.non_active_dot))
                }

                //then set the current index as active
                dots[position]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.active_dot))
            }
        })
    }
}
