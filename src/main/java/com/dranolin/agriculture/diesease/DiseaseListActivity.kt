/*
 * Shows the stored disease entries for the parent ID passed in the intent, and refreshes them from
 * the view model's categoryList. Each non-empty categoryList emission deletes the stored rows for
 * that parent ID and inserts one DiseaseDbItem per API item. Separately, every allcategories
 * emission replaces the adapter's data, so the list shows the stored rows. Tapping a row opens
 * DiseaseDetailActivity with the row's title and id, and puts the whole row in Temp.diseaseItem.
 */
package com.dranolin.agriculture.diesease

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.google.gson.internal.LinkedTreeMap
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp

class DiseaseListActivity : AppCompatActivity() {

    private lateinit var viewModelSub: DiseaseViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        //Toolbar
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)

        // The toolbar's back icon just closes this screen.
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // If the extra is absent, title is null and the header TextView shows no text.
        val title = intent.getStringExtra("Title")

        // Clears the action bar's own title, so only the layout's title TextView shows a heading.
        setTitle("")

        findViewById<TextView>(R.id.title).setText(title)

        //RecylerView
        val recyclerView = findViewById(R.id.category_recyclerview) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide))
        val adapter = DiseaseListAdapter(this)
        recyclerView.adapter = adapter

        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = getDrawable(R.drawable.divider)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val factory = DiseaseViewModelFactory(application)
        viewModelSub =
            ViewModelProvider(this, factory).get(DiseaseViewModel::class.java)

        // A missing ID extra gives 0. The value goes out as a String for getAllSubCategory and as
        // an Int for the database calls.
        val parentId =   intent.getIntExtra("ID",0)

        viewModelSub.getAllSubCategory(parentId.toString())


        viewModelSub.categoryList.observe(this, object : Observer<List<DiseaseApiItem>> {
            override fun onChanged(list: List<DiseaseApiItem>) {
                // An empty emission changes nothing, so the rows already stored for this parent
                // stay on screen.
                if(list.size > 0){
                    // Clearing the parent's rows first means the inserts below replace that
                    // parent's data instead of adding to it.
                    viewModelSub.deleteAll(parentId)
                    for(item in list){
                        val commonPest = ArrayList<String>()
                        // "pest" is false when the disease has no pests, otherwise a list of pest maps
                        if(item.pest == false){
                            Log.e("Common  ", item.pest.toString()    )
                        }else{
                            // Each element is read as a LinkedTreeMap, and only its "name" entry
                            // is kept. Two pests named "A" and "B" give commonPest ["A", "B"]. A
                            // missing name becomes the text "null".
                            val pestList = item.pest as List<DiseasePestApi>
                            if(pestList != null && pestList.size > 0){
                                Log.e("Common Pest List",pestList.toString()    )
                                // Because the range starts at 0, pos and i always hold the same
                                // value.
                                for ((pos, i) in (0..pestList.size-1).withIndex()) {
                                    println(pos)
                                    commonPest.add ((pestList[i] as LinkedTreeMap<Any,Any>).get("name").toString())
                                }
                            }
                        }



                        val imageList = ArrayList<String>()
                        // With no images the row stores an empty list, and the adapter then shows
                        // its fallback drawable.
                        if( item.image != null && item.image.size>0){
                            for(imageItem in item.image){
                                imageList.add(imageItem.guid)
                            }
                        }


                        // Only an exactly empty diseases string falls back to disease_shape.
                        val description = if(item.diseases == "")   item.disease_shape else item.diseases
                        // parentId is stored on each row so that deleteAll and
                        // getAllSubCategorybyDb can select this category's rows.
                        val diseaseItem = DiseaseDbItem( item.id,item.title.rendered,description,item.science_name,item.prevention_methods,
                            commonPest,imageList,parentId  )

                        viewModelSub.insert(diseaseItem)
                    }
                }
            }
        })

        viewModelSub.getAllSubCategorybyDb(parentId)
        // Add an observer on the LiveData returned by allcategories.
        // The onChanged() method fires when the observed data changes and the activity is
        // in the foreground.
        viewModelSub.allcategories.observe(this, object : Observer<List<DiseaseDbItem>> {
            override fun onChanged(students: List<DiseaseDbItem>) {
                // Update the cached copy of the items in the adapter.
                adapter.setData(students)
                adapter.notifyDataSetChanged()
            }
        })

        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val intent = Intent(this@DiseaseListActivity, DiseaseDetailActivity::class.java).apply {
                    putExtra("Title", adapter.getItem(position).title)
                    putExtra("ID", adapter.getItem(position).id)
                    // The full row goes to Temp.diseaseItem before the activity starts. Only the
                    // title and id travel as extras.
                    Temp.diseaseItem = adapter.getItem(position)
                }
                startActivity(intent)
            }
        })

    }
}
