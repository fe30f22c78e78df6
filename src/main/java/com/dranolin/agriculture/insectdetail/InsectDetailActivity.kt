/*
 * Shows the insect held in Temp.insectItem: its name, its HTML scientific name, its shape text and
 * an image slider with one indicator dot per image. The dots array is sized from the same list
 * that is given to the adapter, so dot indexes match page positions in onPageSelected. Both
 * buttons copy the item's pesticides into the shared Temp.dataList before starting the next
 * screen. The shape button leads to InsectShapeActivity and the control button to
 * InsectControlActivity.
 */
package com.dranolin.agriculture.insectdetail

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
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

class InsectDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insect_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        title= ""
        toolbar.setNavigationOnClickListener { finish() }

        // Temp.insectItem is the selected insect, set before this screen opens. All fields below come
        // from it.
        val item = Temp.insectItem
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val sliderDotspanel = findViewById<LinearLayout>(R.id.SliderDots)
        val disease_name_txt = findViewById<TextView>(R.id.title)
        val science_name_txt = findViewById<TextView>(R.id.science_title)
        val disease_shape_title = findViewById<TextView>(R.id.descriptionTitle)
        val disease_shape_txt = findViewById<TextView>(R.id.description)
        val shape_button = findViewById<Button>(R.id.aboutButton)
        val control_button = findViewById<Button>(R.id.controlButton)


        disease_name_txt.text = item.title
        science_name_txt.text = HtmlCompat.fromHtml(item.science_name, HtmlCompat.FROM_HTML_MODE_LEGACY)

        disease_shape_txt.text = item.disease_shape
        disease_shape_title.text = "ဖျက်ဆီ:ပုံ လက္ခဏာများ"
        shape_button.text = getString(R.string.insect_nature)
        control_button.text = getString(R.string.preventation)


        val adapter = ImagepagerAdapter(this)
        viewPager.adapter = adapter

        // A new list gets the image strings, so the adapter holds its own list rather than
        // item.image.
        val imageList = ArrayList<String?>()

        imageList.addAll(item.image)

        adapter.setData(imageList)


        // One indicator dot per image; the first starts active
        val dotsCount = imageList.size
        // The entries start as null and are all filled by the loop below before any of them is
        // used.
        val dots = arrayOfNulls<ImageView>(dotsCount)
        for (i in 0 until dotsCount) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.non_active_dot))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)
            sliderDotspanel.addView(dots[i], params)
        }
        // The first page starts active. An item with no images has no dots to mark.
        if (dotsCount > 0) dots[0]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Only page selection changes the dots, so the scroll callbacks are left empty.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Resets every dot and then marks the selected one. Position stays below dotsCount
            // because the pager has one page per image; for example, with 3 images, positions 0 to
            // 2 map to dots 0 to 2.
            override fun onPageSelected(position: Int) {
                for (j in 0 until dotsCount) {
                    dots[j]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.non_active_dot))
                }
                dots[position]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Sends the shape text as Description and the prevention text as ControlDescription.
        // InsectShapeActivity passes the latter on to its control screen.
        shape_button.setOnClickListener {
            val shape = Intent(this@InsectDetailActivity, InsectShapeActivity::class.java)
            shape.putExtra("Title",item.title )
            shape.putExtra("ScienceTitle",item.science_name)
            shape.putExtra("Description",item.pest_shapes)
            shape.putExtra("ControlDescription",item.prevention_methods)

            val data = item.pesticides
            // Clearing before addAll replaces the shared contents, so the next screen never sees
            // pesticides left over from an earlier item.
            Temp.dataList.clear()
            Temp.dataList.addAll(data)
            startActivity(shape)

        }
        control_button.setOnClickListener {
            // Here Description is the prevention text, which InsectControlActivity renders as
            // HTML.
            val intent = Intent(this@InsectDetailActivity, InsectControlActivity::class.java)
            intent.putExtra("Title",item.title );
            intent.putExtra("ScienceTitle",item.science_name);
            intent.putExtra("Description",item.prevention_methods)
            val data = item.pesticides
            Temp.dataList.clear()
            Temp.dataList.addAll(data)
            startActivity(intent)
        }
    }
}
