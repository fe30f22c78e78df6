/*
 * Supplies ViewPager pages that each show one image from a list of image strings, loading non-null
 * entries through Glide with an animated placeholder and showing a fixed drawable for null
 * entries. setData swaps the list and notifies the pager, which then asks getCount for the page
 * count and instantiateItem for each page it needs, and calls destroyItem to remove a page view it
 * drops. Tapping an image opens ZoomImageActivity with that page's entry.
 */
package com.dranolin.agriculture.insectdetail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.dranolin.agriculture.R
import com.dranolin.agriculture.ZoomImageActivity

class ImagepagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Page list: its size is the page count and each index is a page position. It stays empty
     * until setData is called.
     */
    private var images: List<String?> = emptyList()
    private var layoutInflater: LayoutInflater? = null

    /**
     * Replaces the whole list, and notifyDataSetChanged makes the pager re-read getCount.
     */
    internal fun setData(dataList: List<String?>) {
        images = dataList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * instantiateItem returns the page view itself as the page object, so plain equality
     * identifies it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater!!.inflate(R.layout.image_item, null)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        if (images[position] == null) {
            imageView.setImageResource(R.drawable.cabi)
        } else {
            val url = images[position]
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.progress_animation)
                    .into(imageView)
        }
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, ZoomImageActivity::class.java)
                // Passes this page's entry, which is null for pages showing the fallback drawable.
                intent.putExtra("ImageURL", images[position])
                context.startActivity(intent)
            }
        })
        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
