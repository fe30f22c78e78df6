/*
 * Detail screen for one entry, built from the Title and Description intent extras. It pulls the
 * img src URLs out of the HTML description into a swipeable pager with one dot per image. It shows
 * the rest of the HTML as plain text. Each string in Temp.dataList becomes a tappable item that
 * opens PestActivity.
 */
package com.dranolin.agriculture.shwesnail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.insectdetail.ImagepagerAdapter
import com.dranolin.agriculture.pest.PestActivity
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class ShweSnailDetailActivity : AppCompatActivity() {

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shwesnail_detail)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        // Clears the activity title so the toolbar shows only the back icon; the local val title
        // below shadows this property.
        title = ""
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Both extras are required: if either is missing, the cast of null to String throws and
        // the screen fails to open.
        val title: String = intent.getStringExtra("Title") as String

        val description: String = intent.getStringExtra("Description") as String

        val images: MutableList<String> = ArrayList()


        // Group 1 captures the src value in any letter case, quoted with ' or "; e.g. <IMG alt=x
        // src='a.png'> adds a.png.
        val pattern = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")

        val matcher = pattern.matcher(description)

        while (matcher.find()) {

            val result = matcher.group(1)
            images.add(result as String)
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val sliderDotspanel = findViewById<LinearLayout>(R.id.SliderDots)
        val imageCardView: CardView = findViewById(R.id.imageCardView)
        val detailTitleTv: TextView = findViewById(R.id.title)
        val detailDescriptionTv: TextView = findViewById(R.id.description)
        val controlContainer: LinearLayout = findViewById(R.id.controlContainer)

        detailTitleTv.text = title

        // (?s) lets . match newlines, so a tag split over lines is still removed; the non-greedy
        // .+? stops at the first >.
        val strippedDes = description.replace("(?is)<img.+?>".toRegex(), "")

        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the one-argument
        // form, which is deprecated later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            detailDescriptionTv.text = Html.fromHtml(strippedDes, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        } else {
            detailDescriptionTv.text = Html.fromHtml(strippedDes).toString().trim()
        }

        // With no images the pager is never set up and its card is hidden, so dots[0] below is
        // only reached when at least one exists.
        if (images.size > 0){
            val imagePagerAdapter = ImagepagerAdapter(this)
            viewPager.adapter = imagePagerAdapter

            val pagerImages = ArrayList<String>()

            pagerImages.addAll(images)

            imagePagerAdapter.setData(pagerImages)

            val dotsCount = pagerImages.size
            // One dot per image; pager position i maps directly to dots[i].
            val dots = arrayOfNulls<ImageView>(dotsCount)

            for (i in dots.indices) {
                dots[i] = ImageView(this)
                dots[i]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.non_active_dot))
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(8, 0, 8, 0)
                sliderDotspanel.addView(dots[i], params)
            }

            // The pager opens on page 0, so the first dot starts out active.
            dots[0]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Resets every dot, then marks the selected one; e.g. with 3 images, selecting
                // page 2 leaves only dots[2] active.
                override fun onPageSelected(position: Int) {
                    for (i in 0 until dotsCount) {
                        dots[i]!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.non_active_dot
                            )
                        )
                    }
                    dots[position]!!.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot))
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            imageCardView.visibility = View.GONE
        }

        // Pest and Disease
        val pdArray = Temp.dataList
        // Temp.dataList is shared state read here; when it is null, no control items are added.
        if (pdArray != null) {
            for (i in pdArray.indices) {
                // Each item is inflated with a null parent, so the margins come from lp passed to
                // addView.
                val inflater: LayoutInflater = baseContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                val lp: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.setMargins(2, 2, 2, 2)
                val newView: View = inflater.inflate(R.layout.control_item, null)
                // Add the text view to the parent layout
                val tv: TextView = newView.findViewById(R.id.text)
                tv.text = pdArray[i]
                controlContainer.addView(newView, lp)
                tv.setOnClickListener {

                    //Open Pest Detail
                    val st = tv.text.toString().trim()

                    // The pest name is the text between the parentheses
                    val name = st.substringAfter('(').substringBefore(')')
                    val intent = Intent(this, PestActivity::class.java)
                    // Lowercased with spaces and hyphens removed; e.g. text "Rice (Brown
                    // Plant-hopper)" gives Name "brownplanthopper", and Title keeps the full text.
                    val n = name.lowercase(Locale.getDefault()).replace(" ", "").replace("  ", "").replace("-", "")
                    intent.putExtra("Name", n)
                    intent.putExtra("Title", st)
                    intent.putExtra("Status", 0)

                    startActivity(intent)
                }
            }
        }


    }

    /**
     * Deletes everything from each < to the next >, so "<b>Hi</b>" becomes "Hi"; a < with no later
     * > is left as it is.
     */
    fun removeHTMLTag(data: String): String {
        val REMOVE_TAG = "\\<[^>]*>"
        val result = data.replace(REMOVE_TAG.toRegex(), "")
        return result
    }
}
