/*
 * Shows the subcategories of the category given by the "ID" extra, and a tapped row opens
 * IPMListActivity. It asks SubCategoryViewModel to load subcategories and copies each non-empty
 * result into stored SubCategoryDbItem rows for that category. A second observer watches the
 * stored rows and fills IpmCategoryListAdapter. The list on screen therefore follows what is
 * stored, not the loaded list directly.
 */
package com.dranolin.agriculture.ipm

import android.content.Intent
import android.os.Bundle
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
import com.dranolin.agriculture.subcategory.SubCategoryDbItem
import com.dranolin.agriculture.subcategory.SubCategoryViewModel
import com.dranolin.agriculture.subcategory.SubCategoryViewModelFactory

class IPMCategoryListActivity : AppCompatActivity() {

    private lateinit var viewModelSub: SubCategoryViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener { finish() }

        // The "Title" extra goes into the custom title view, and the action bar's own title is
        // blanked so it does not appear twice.
        var title = intent.getStringExtra("Title")
        setTitle("")
        var text1: TextView = findViewById(R.id.title)
        text1.text = title

        val categoryRecyclerView: RecyclerView = findViewById(R.id.category_recyclerview)
        categoryRecyclerView.layoutManager = LinearLayoutManager(this)
        categoryRecyclerView.startAnimation(
            AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.slide
            )
        );

        val adapter = IpmCategoryListAdapter(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider)!!)
        categoryRecyclerView.addItemDecoration(dividerItemDecoration)
        categoryRecyclerView.adapter = adapter


        val factory = SubCategoryViewModelFactory(this.application)
        viewModelSub = ViewModelProvider(this, factory).get(
            SubCategoryViewModel::class.java
        )
        // This is 0 when the intent has no "ID". The same value is passed as a string for loading
        // and as an Int for the stored rows.
        var Id_category = intent.getIntExtra("ID", 0)
        viewModelSub.getAllSubCategory(Id_category.toString())
        var model = viewModelSub.categoryList
        model.observe(this, androidx.lifecycle.Observer {

            // An empty result leaves the stored rows untouched. Otherwise every row of this
            // category is deleted before the new list is written, so rows absent from the new list
            // disappear.
            if (it.size > 0) {
                viewModelSub.deleteAll(Id_category)

                for (data in it) {
                    // The third field is stored empty, and Id_category ties the row to this
                    // category.
                    val itemSub: SubCategoryDbItem = SubCategoryDbItem(data.id, data.name, "", Id_category);
                    viewModelSub.insert(itemSub)
                }
            }

        })

        viewModelSub.getAllSubCategorybyDb(Id_category)

        // The whole list is redrawn each time the stored rows for this category change.
        viewModelSub.allcategories.observe(this, androidx.lifecycle.Observer {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        })


        categoryRecyclerView.addOnItemClickListener(
            object : OnItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    val intent =
                        Intent(this@IPMCategoryListActivity, IPMListActivity::class.java)
                    // The tapped row's name and id become the next screen's "Title" and "ID", the
                    // same extras this activity reads.
                    intent.putExtra("Title", adapter.getItem(position).name)
                    intent.putExtra("ID", adapter.getItem(position).id)
                    startActivity(intent)

                }
            })

    }


}
