/*
 * Shows the disease held in Temp.diseaseItem: its title, its scientific name rendered from HTML,
 * its symptom text, and an image pager. The pager has one dot per image, and the active dot
 * follows the selected page. The control button copies the item's pesticides into the shared
 * Temp.dataList. It then opens DiseaseControlActivity, passing the title, the scientific name and
 * the prevention methods as extras. Temp.diseaseItem must be set before this activity starts,
 * because a null item throws at the first field access.
 */
package com.dranolin.agriculture.diesease

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.insectdetail.ImagepagerAdapter

class DiseaseDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.disease_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        title = ""
        toolbar.setNavigationOnClickListener { v: View? ->
            this@DiseaseDetailActivity.finish()
        }
        val item = Temp.diseaseItem
        val pager = findViewById<ViewPager>(R.id.viewPager)
        val sliderLayout = findViewById<LinearLayout>(R.id.SliderDots)
        val titleTv = findViewById<TextView>(R.id.title)
        val sTitle = findViewById<TextView>(R.id.science_title)
        val desTitleTv = findViewById<TextView>(R.id.descriptionTitle)
        val dsc = findViewById<TextView>(R.id.description)
        val controlBtn = findViewById<Button>(R.id.controlButton)
        // item!! throws if Temp.diseaseItem is null. Past this line the local item is smart-cast
        // to non-null, so later lines, including the click listener, use it without further
        // checks.
        titleTv.text = item!!.title
        sTitle.text = HtmlCompat.fromHtml(item.science_name, HtmlCompat.FROM_HTML_MODE_LEGACY)
        Log.e("Common", item.disease)
        desTitleTv.text = "ရောဂါ လက္ခဏာများ"
        dsc.text = item.disease
        controlBtn.text = getString(R.string.preventation)
        val adapter = ImagepagerAdapter(this)
        pager.adapter = adapter
        val images = ArrayList<String>()
        images.addAll(item.image)
        adapter.setData(images)
        val dotscount = images.size
        // The array is sized to the image count, and the loop fills every slot, so the !! calls on
        // dots always find a view. For example, 3 images give dots 0 to 2, with dot 0 marked
        // active below.
        val dots = arrayOfNulls<ImageView>(dotscount)
        for (i in 0 until dotscount) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(applicationContext, R.drawable.non_active_dot))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)
            sliderLayout.addView(dots[i], params)
        }
        // An item without images has no dots, so none is marked.
        if (dotscount > 0) dots[0]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))
        // Only page selection drives the dots, so the scroll callbacks stay empty.
        pager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // All dots are reset to inactive, then the selected one is marked, which leaves
            // exactly one active dot. For example, selecting page 2 of 3 leaves dots 0 and 1
            // inactive and dot 2 active.
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotscount) {
                    dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,
                            R.drawable.non_active_dot))
                }
                dots[position]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext,
                        R.drawable.active_dot))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        controlBtn.setOnClickListener { click: View? ->
            val intent = Intent(this@DiseaseDetailActivity, DiseaseControlActivity::class.java)
            intent.putExtra("Title", item.title)
            intent.putExtra("ScienceTitle", item.science_name)
            intent.putExtra("Description", item.prevention_methods)
            val pesticides = item.pesticides
            // Clearing first keeps a previously viewed disease's pesticides out of the list. The
            // list must be filled before startActivity, because DiseaseControlActivity reads it in
            // its onCreate.
            Temp.dataList.clear()
            Temp.dataList.addAll(pesticides)
            startActivity(intent)
        }
    }
}
