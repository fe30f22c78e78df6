/*
 * Shows the insects under one parent category. The view model fetches them from the API, and each
 * result is copied into the Room cache. The list itself is drawn only from the cache's LiveData.
 * The API observer replaces the parent's cached rows, while the database observer feeds the
 * adapter, so stored rows can appear first and the list refreshes once new rows are written.
 * Tapping a row opens the detail screen with the title, science name and id as extras.
 */
package com.dranolin.agriculture.insect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.insectdetail.InsectDetailActivity

class InsectListActivity : AppCompatActivity() {

    private lateinit var viewModelSub: InsectViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)

        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }


        // The default action bar title is cleared, and the heading from the Title extra is shown
        // in the layout's own title TextView instead.
        val strtitle=intent.getStringExtra("Title")
        title=""

        val txtTitle=findViewById<TextView>(R.id.title)
        txtTitle.text=strtitle

        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide))

        val adapter = InsectListAdapter(this)
        recyclerView.adapter = adapter

        //region Setup Deco
        val dvrDeco = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        var dvrItem = this.getDrawable(R.drawable.divider)
        dvrDeco.setDrawable(dvrItem!!)
        recyclerView.addItemDecoration(dvrDeco)
        //endregion

        val factory=InsectViewModelFactory(application)
        viewModelSub= ViewModelProvider(this,factory).get(InsectViewModel::class.java)
        // A missing ID extra gives 0, which is used both for the API request and as the parent key
        // in the database.
        val parentId=intent.getIntExtra("ID",0)


        // The API request takes the parent id as a string, while the database calls take the Int.
        viewModelSub.getAllSubCategory(parentId.toString())

        viewModelSub.categoryList.observe(this, Observer<List<InsectApiItem>> {

            // An empty response leaves the cached rows as they are, so the list keeps showing the
            // last stored data.
            if(it.isNotEmpty())
            {  viewModelSub.deleteAll(parentId)
                for (data in it)
                {
                    // Only each pesticide's name is kept. The null check is there because Gson can
                    // leave a missing JSON array as null despite the non-null Kotlin type.
                    var pesticides = ArrayList<String>()
                    if(data.pesticides!=null && !data.pesticides.isEmpty())
                    {
                        for (pesticide in data.pesticides)
                        {
                            pesticides.add(pesticide.name)
                        }
                    }

                    // Only each image's guid is stored, and the adapter loads it as the picture
                    // URL.
                    var image = ArrayList<String>()
                    if(data.image!=null && !data.image.isEmpty())
                    {
                        for (imageItem in data.image)
                        {
                            image.add(imageItem.guid)
                        }
                    }
                    // title.rendered is flattened to a plain String, and parentId tags the row so
                    // that deleteAll and the parent query both select it.
                    val item=InsectDbItem(data.id, data.title.rendered,data.disease_shape, data.pest_shapes,data.prevention_methods,
                        data.science_name,pesticides, image,parentId)
                    viewModelSub.insert(item)
                }
            }

        })

        // The visible list comes only from this database LiveData, which emits again after the
        // deletes and inserts above.
        viewModelSub.getAllSubCategorybyDb(parentId)
        viewModelSub.allcategories.observe(this,androidx.lifecycle.Observer<List<InsectDbItem>>{
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        })

        recyclerView.addOnItemClickListener(object : OnItemClickListener
        {
            override fun onItemClicked(position: Int, view: View)
            {

                val intent = Intent(this@InsectListActivity, InsectDetailActivity::class.java)



                // position indexes the adapter's current list, which holds the rows the database
                // observer set last.
                intent.putExtra("Title",adapter.getItem(position).title)
                intent.putExtra("Title2",adapter.getItem(position).science_name)
                intent.putExtra("ID",adapter.getItem(position).id)


                // The whole row goes through Temp.insectItem, since the intent carries only the title,
                // science name and id.
                Temp.insectItem=adapter.getItem(position)

                this@InsectListActivity.startActivity(intent)

            }
        })

    }


}
