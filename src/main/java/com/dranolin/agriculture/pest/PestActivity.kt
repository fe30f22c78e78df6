/*
 * Shows a pest's images in a swipeable slider with dot indicators, titled and looked up by the
 * "Name" extra. An optional button opens the first "other" image in ZoomImageActivity. The "Name"
 * value is both the title and the slug handed to PestViewModel. Its allcategories LiveData then
 * fills the adapter, rebuilds the dots and shows or hides the button. The observer and the
 * page-change listener share dotscount and dots, so the listener works on whatever set the latest
 * emission built.
 */
package com.dranolin.agriculture.pest

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity
import com.dranolin.agriculture.insectdetail.ImagepagerAdapter

class PestActivity : AppCompatActivity() {
    private lateinit var viewModelSub: PestViewModel
    /**
     * Written only when the observed row has at least one other image, and read by the button's
     * click listener.
     */
    var otherImageURL = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pest_image)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val btn_more = findViewById<Button>(R.id.continueButton)
        val name = intent.getStringExtra("Name")
        Log.e("Common Image", name)
        val title = findViewById<TextView>(R.id.title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setTitle("")
        }
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }
        title.text = name
        // A missing extra reads as 0, so only an explicit 1 picks the insect-control label. The
        // text is set now so it is ready if the observer later shows the button.
        val status = intent.getIntExtra("Status", 0)
        if (status == 1) btn_more.text = getString(R.string.insectControlMore) else btn_more.text =
            getString(R.string.controlMorebutton)
        // The button stays hidden until a row with at least one other image arrives.
        btn_more.visibility = View.GONE
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        val sliderDotspanel = findViewById<LinearLayout>(R.id.SliderDots)
        val factory = PestViewModelFactory(application)
        viewModelSub = ViewModelProvider(this, factory)[PestViewModel::class.java]
        val slug = intent.getStringExtra("Name")
        // The same "Name" extra is passed as the slug that selects the row. The results come back
        // through allcategories below.
        viewModelSub.getAllSubCategorybyDb(slug)
        val viewPagerAdapter = ImagepagerAdapter(this)
        viewPager.adapter = viewPagerAdapter
        // These are vars outside the observer because both the observer and the page listener use
        // them, and each emission replaces them.
        var dotscount = 0
        var dots: Array<ImageView?> = arrayOfNulls(0)
        val sliderImages = ArrayList<String>()
        // Only the first row is used. An empty list leaves the slider, dots and button as they
        // were.
        viewModelSub.allcategories.observe(this) { itemSub ->
            if (itemSub.size > 0) {
                val itemDbSub = itemSub[0]
                Log.e("CommonDbItem", itemDbSub.slug)
                // The list is cleared before refilling so a repeated emission does not append
                // images twice.
                sliderImages.clear()
                sliderImages.addAll(itemDbSub.image)
                viewPagerAdapter.setData(sliderImages)
                dotscount = sliderImages.size
                // For example, otherimage ["a", "b"] shows the button and stores "a". An empty
                // list hides it again and keeps the previous URL.
                if (itemDbSub.otherimage.size == 0) btn_more!!.visibility = View.GONE else {
                    btn_more!!.visibility = View.VISIBLE
                    otherImageURL = itemDbSub.otherimage[0]
                }
                // Old dots are removed before new ones are added, so the dot count matches the
                // image count. For example, 3 images give 3 dots, and dot 0 is active.
                sliderDotspanel.removeAllViews()
                dots = arrayOfNulls(dotscount)
                for (i in 0 until dotscount) {
                    dots[i] = ImageView(this)
                    dots.get(i)!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.non_active_dot
                        )
                    )
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so the spacing is 8 px on each side whatever the
                    // screen density.
                    params.setMargins(8, 0, 8, 0)
                    sliderDotspanel.addView(dots[i], params)
                }
                // Highlight the first dot only when there is at least one image
                if (dotscount > 0) {
                    dots[0]!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.active_dot
                        )
                    )
                }
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every dot is reset to inactive first, so exactly one dot, the selected page's,
                // ends up active.
                for (i in 0 until dotscount) {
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

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The URL is read when the button is clicked, so it reflects the latest emission.
        btn_more.setOnClickListener { view: View? ->
            val intent = Intent(this, ZoomImageActivity::class.java)
            intent.putExtra("ImageURL", otherImageURL)
            startActivity(intent)
        }
    }
}
