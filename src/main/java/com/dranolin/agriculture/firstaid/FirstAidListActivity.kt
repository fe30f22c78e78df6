/*
 * Shows the entries of one first-aid category, taking the screen title and category ID from the
 * launching intent. The view model is asked for the category's remote entries. When a non-empty
 * list arrives, the category's stored rows are cleared, and each entry is flattened into a
 * FirstAidDbItem and inserted. The adapter is fed only from the separate stored-data observation,
 * so fetched entries reach the screen through that path. Tapping a row starts
 * FirstAidDetailActivity with text extras, and the pesticide and image lists go through the shared
 * Temp object instead of the intent.
 */
package com.dranolin.agriculture.firstaid

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp

class FirstAidListActivity : AppCompatActivity() {
    private lateinit var viewModelSub: FirstAidViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }
        //Show title passed from previous screen in the title view
        val navigationTitle = intent.getStringExtra("Title")
        // Clearing the default action-bar title leaves the custom title TextView as the only place
        // the passed title appears.
        setTitle("")
        val tvTitle: TextView = findViewById(R.id.title)
        tvTitle.text = navigationTitle

        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        recyclerView.startAnimation(anim)
        val adapter = FirstAidListAdapter(this)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = getDrawable(R.drawable.divider)
        dividerItemDecoration.setDrawable(drawable!!)

        recyclerView.addItemDecoration(dividerItemDecoration)
        val factory = FirstAidViewModelFactory(application)
        viewModelSub = ViewModelProvider(this, factory).get(FirstAidViewModel::class.java)
        //Category ID pass from previous screen
        val categoryID = intent.getIntExtra("ID", 0)
        viewModelSub.getAllSubCategory(categoryID.toString())
        viewModelSub.categoryList.observe(this, {
            // An empty response skips the delete and inserts, so rows stored earlier for this
            // category stay in place and stay on screen.
            if (it.count() > 0) {
                // The category's rows are cleared before the loop inserts, so the stored set
                // follows the latest non-empty response instead of piling up old entries.
                viewModelSub.deleteAll(categoryID)
                for (i in it) {
                    val pest = i.pest
                    val imageList = i.image
                    val nameList = arrayListOf<String>()
                    // the API sends false instead of a list when there is no data
                    if (pest == false) {
                        Log.e("Common  ", i.pest.toString())
                    } else {
                        // The elements are Gson LinkedTreeMap objects, and each one's "name" value
                        // becomes one string; two maps named "A" and "B" give ["A", "B"], and a
                        // map without "name" adds the text "null".
                        val pestList = pest as List<*>
                        if (pestList.count() > 0) {
                            Log.e("Common Pest List", pestList.toString())
                            for (x in 0..pestList.count() - 1) {
                                println(x)
                                val pestNameMap =
                                    pestList.get(x) as com.google.gson.internal.LinkedTreeMap<Any, Any>
                                nameList.add(pestNameMap.get("name").toString())
                            }
                        }
                    }
                    val imageUrlList = arrayListOf<String>()
                    // Images follow the same pattern with the "guid" key; false leaves
                    // imageUrlList empty, which the adapter shows as its fallback picture.
                    if (imageList!! == false) {
                        Log.e("Common  ", i.image.toString())
                    } else {
                        val imageMaps = imageList as List<*>
                        if (imageMaps.count() > 0) {
                            for (x in 0..imageMaps.count() - 1) {
                                println(x)
                                val imageMap =
                                    imageMaps.get(x) as com.google.gson.internal.LinkedTreeMap<Any, Any>
                                imageUrlList.add(imageMap.get("guid").toString())
                            }
                        }
                    }
                    // Stores the HTML "rendered" forms of title and content and tags the row with
                    // categoryID, which is the value both deleteAll and the stored-data query look
                    // up.
                    val item = FirstAidDbItem(
                        i.id,
                        i.title.rendered,
                        i.science_name,
                        i.content.rendered,
                        i.features,
                        imageUrlList,
                        i.prevention_methods,
                        nameList,
                        categoryID
                    )

                    viewModelSub.insert(item)

                }

            }


        })

        viewModelSub.getAllSubCategorybyDb(categoryID)
        // Each emitted list replaces the adapter's whole list; setData already notifies, so the
        // next line triggers a second full refresh.
        viewModelSub.allcategories.observe(this) { list ->
            adapter.setData(list)
            adapter.notifyDataSetChanged()

        }

        recyclerView.addOnItemClickListener(object : OnItemClickListener {

            override fun onItemClicked(position: Int, view: View) {
                val intent = Intent(this@FirstAidListActivity, FirstAidDetailActivity::class.java)
                // Every extra is read from the adapter row at the tapped position, so the keys
                // used here are the ones the detail screen has to ask for.
                intent.putExtra("Title", adapter.getItem(position).title)
                intent.putExtra("Description", adapter.getItem(position).content)
                intent.putExtra("Features", adapter.getItem(position).features)
                intent.putExtra(
                    "Preventation",
                    adapter.getItem(position).prevention_methods
                )
                // Both Temp lists are cleared before filling so the previous tap's pesticides and
                // images do not remain, and they are filled before startActivity.
                Temp.dataList.clear()
                Temp.dataList.addAll(adapter.getItem(position).pesticides)
                Temp.imageList.clear()
                Temp.imageList.addAll(adapter.getItem(position).image)
                startActivity(intent)
            }
        })


    }
}
