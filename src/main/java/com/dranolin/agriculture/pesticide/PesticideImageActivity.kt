/*
 * Turns the img tags of a passed HTML description into a swipeable image gallery with a row of
 * indicator dots. The Title and Description extras are both required, the description's src values
 * go to ImagepagerAdapter in document order, and one dot is created per image. A page-change
 * listener keeps exactly the dot of the selected page highlighted.
 */
package com.dranolin.agriculture.pesticide

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.R
import com.dranolin.agriculture.insectdetail.ImagepagerAdapter
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class PesticideImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pesticide_image)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        setTitle("")

        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Both extras are asserted non-null, so starting this screen without either one throws.
        val title: String = intent.getStringExtra("Title")!!
        val description: String = intent.getStringExtra("Description")!!
        val images: MutableList<String> = ArrayList()

        // Group 1 captures the quoted src value in any letter case; for <IMG class='a'
        // src="x.png"> it yields x.png, while an unquoted src is skipped.
        val p: Pattern = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val m: Matcher = p.matcher(description)
        while (m.find()) {
            images.add(m.group(1))
        }


        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val SliderDots = findViewById<LinearLayout>(R.id.SliderDots)
        val tvTitle = findViewById<TextView>(R.id.title)
        val tvScientific: TextView = findViewById(R.id.science_title)

        tvTitle.text = title


        val adapter = ImagepagerAdapter(this)
        viewPager.adapter = adapter
        adapter.setData(images)
        val dotsCount: Int = images.size
        val dots = arrayOfNulls<ImageView>(dotsCount)
        for (i in 0 until dotsCount) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.non_active_dot))
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)
            SliderDots.addView(dots[i], params)
        }
        // With no images there are no dots, so only a non-empty gallery gets its first dot
        // highlighted to match page 0.
        if (dotsCount > 0) {
            dots.get(0)!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))
        }
        viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Every dot is reset before the selected one is lit, so exactly one stays active;
            // position indexes dots because both follow the same image list.
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotsCount) {
                    dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.non_active_dot))
                }
                dots[position]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.active_dot))
            }
        })


    }
}
