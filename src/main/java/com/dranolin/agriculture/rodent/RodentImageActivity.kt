/*
 * Displays a swipeable gallery of the images of Temp.rodentItem, which RodentListActivity sets
 * before starting this screen, with a row of dots underneath marking the current page. The pager
 * adapter gets a copy of the image list and one dot is created per image. A page-change listener
 * keeps the selected page's dot drawn as the active one. The about button is labelled with the
 * item's rodent_title and opens RodentDetailActivity without extras.
 */
package com.dranolin.agriculture.rodent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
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

class RodentImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rodent_image)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        setTitle("");
        toolbar.setNavigationOnClickListener{
            finish()
        }
        // The item is read from shared static state, not from the intent, so this screen depends
        // on the caller having set it first.
        val rodentItem = Temp.rodentItem;

        val viewpager =  findViewById<ViewPager>(R.id.viewPager);
        val sliderDotspanel =  findViewById<LinearLayout>(R.id.SliderDots);
       val titleView = findViewById<TextView>(R.id.title);
val aboutButton = findViewById<Button>(R.id.aboutButton);
        titleView.text = rodentItem.title;
        aboutButton.text= rodentItem.rodent_title;
        val context :Context=this;

        val adapter = ImagepagerAdapter(context);
        viewpager.setAdapter(adapter);

        val contentList = ArrayList<String>();

        // The images are copied into a new list, so the adapter holds its own list rather than the
        // item's.
        contentList.addAll(rodentItem.images);
        adapter.setData(contentList);
        // There is one dot per image. With no images no dots are created and the panel stays
        // empty.
        var dotsCount = contentList.size;
        // The loop below fills every slot before any !! read, since it covers the whole array.
        val dots = arrayOfNulls<ImageView>(dotsCount);

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(context)
            dots[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.non_active_dot
                )
            )
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 8 pixels on either side leaves 16 pixels between neighbouring dots.
            params.setMargins(8, 0, 8, 0)
            sliderDotspanel.addView(dots[i], params)
        }
        // The pager opens on page 0, so the first dot, if any, starts as the active one.
        if (dotsCount > 0) dots[0]!!.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.active_dot
            )
        )
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // All dots are reset to inactive first and then the selected one is marked. For
            // example, with three images, selecting page 2 leaves dots 0 and 1 inactive and dot 2
            // active.
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotsCount) {
                    dots[i]!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.non_active_dot
                        )
                    )
                }
                dots[position]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.active_dot
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        aboutButton.setOnClickListener{
            val intent = Intent(this, RodentDetailActivity::class.java)

            startActivity(intent)
        }
}
}
