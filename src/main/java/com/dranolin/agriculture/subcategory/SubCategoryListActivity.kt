/*
 * Screen listing the sub-categories of one parent, whose id and title arrive as intent extras.
 * Items from the view model's API list are rewritten into the Room table for that parent. The
 * screen then shows the table's LiveData through SubCategoryListAdapter. A tap opens
 * NormalListActivity for the chosen row.
 */
package com.dranolin.agriculture.subcategory

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.google.gson.internal.LinkedTreeMap
import com.dranolin.agriculture.R
import com.dranolin.agriculture.normal.NormalListActivity

class SubCategoryListActivity : AppCompatActivity() {
    private lateinit var viewModelSub: SubCategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val title = intent.getStringExtra("Title")
        setTitle("")
        val mTitle = findViewById<TextView>(R.id.title)
        mTitle.setText(title)

        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide))

        var adapter = SubCategoryListAdapter(this)
        recyclerView.adapter = adapter

        viewModelSub = ViewModelProvider(
            this,
            SubCategoryViewModelFactory(this.application)
        ).get(SubCategoryViewModel::class.java)

        // Defaults to 0 when the extra is absent, so the screen then shows rows whose parent_id is
        // 0.
        val id =  intent.getIntExtra("ParentID",0)

        // The id is passed as a string here but as an Int to the database calls below.
        viewModelSub.getAllSubCategory(id.toString())
        viewModelSub.categoryList.observe(this, Observer<List<SubCategoryApiItem>> { categories ->

            if (categories.size > 0) {
                    viewModelSub.deleteAll(id)
                    for(item in categories)
                    {
                        // Holds an empty string, not null, when there is no image, so the stored
                        // column is "" in that case.
                        var image =""

                        // The API sends "false" instead of an image object when there is none
                        if(item.image ==false) {
                            Log.e("Common  ",item.image.toString())
                            image =""
                        }else if(item.image !=null)
                        {
                            // Takes the image URL from the object's "guid" key.
                            image = (item.image as LinkedTreeMap<*,*>).get("guid").toString()
                        }

                        // Stamps each row with the screen's parent id so the parent-scoped query
                        // and delete find it.
                        val studentModel = SubCategoryDbItem(item.id, item.name, image,id)
                        viewModelSub.insert(studentModel)

                    }
                }

        })
        // Room re-emits this LiveData after each insert or delete, so the list refreshes as the
        // API rows are written.
        viewModelSub.getAllSubCategorybyDb(id)
        viewModelSub.allcategories.observe(this@SubCategoryListActivity
        ) { students ->
            adapter.setData(students)
            adapter.notifyDataSetChanged()
        }

        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val intent = Intent(this@SubCategoryListActivity, NormalListActivity::class.java)
                // Uses the adapter's current list, so position must match the rows last passed to
                // setData.
                intent.putExtra("Title", adapter.getItem(position).name)
                intent.putExtra("ID", adapter.getItem(position).id)
                startActivity(intent)
            }
        })

    }
}
