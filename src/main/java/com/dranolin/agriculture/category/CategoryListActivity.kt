/*
 * Shows the category list as a two-column grid and opens a different screen for the tapped
 * category. Data flows in two steps: categories from CategoryViewModel.getCategoryList() are
 * written into the Room category table, and a second observer on allcategories feeds whatever Room
 * holds to CategoryListAdapter. The grid therefore shows saved rows even before a fresh non-empty
 * list arrives, or when none does. Clicks read the tapped row back from the adapter by position,
 * so routing uses the data currently on screen.
 */
package com.dranolin.agriculture.category

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.dranolin.agriculture.PostListActivity
import com.dranolin.agriculture.R
import com.dranolin.agriculture.firstaid.FirstAidListActivity
import com.dranolin.agriculture.ipm.IPMCategoryListActivity
import com.dranolin.agriculture.pesticide.PesticideListActivity
import com.dranolin.agriculture.rodent.RodentListActivity
import com.dranolin.agriculture.subcategory.SubCategoryListActivity
import com.dranolin.agriculture.website.WebsiteDetailActivity
import com.dranolin.agriculture.weed.WeedListActivity

class CategoryListActivity : AppCompatActivity() {
    /**
     * It is obtained through ViewModelProvider, so it is kept across configuration changes of this
     * activity instead of being created again.
     */
    private lateinit var viewModel: CategoryViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_category)

        val title: TextView = findViewById(R.id.title)
        title.text = "Plant Protection"
        val categoryList: RecyclerView = findViewById(R.id.category_recyclerview)
        categoryList.layoutManager = GridLayoutManager(this, 2)
        val adapter = CategoryListAdapter(this)
        categoryList.adapter = adapter

        val factory = CategoryViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(CategoryViewModel::class.java)
        // This is called before getCategoryList() is observed below. The observer then receives
        // whatever list that LiveData holds now or emits later.
        viewModel.getAllCategory()
        viewModel.getCategoryList().observe(this, Observer<List<CategoryApiItem>> { items: List<CategoryApiItem> ->
            if (items.isNotEmpty()) {
                // The table is cleared first so that categories absent from the new list do not
                // stay in the grid.
                viewModel.deleteAll()
                items.forEach {
                    Log.e("CommonCategory", it.name)
                    // Maps the API shape to the table shape: the nested image object is reduced to
                    // its guid string, which the adapter later loads with Glide.
                    val dbItem = CategoryDbItem(it.id, it.name, it.image.guid, it.pp_order)
                    viewModel.insert(dbItem)
                }
            }
        })

        // Room emits again after each change to the table, so during a refresh this observer can
        // run several times, each time handing the adapter the full current list.
        viewModel.allcategories.observe(this, Observer<List<CategoryDbItem>> { items: List<CategoryDbItem> ->
            adapter.setData(items)
            adapter.notifyDataSetChanged()
        })

        // Some category ids open their own screens; the rest open a subcategory list
        categoryList.addOnItemClickListener(object : OnItemClickListener {
            // Branches are tested top to bottom and compare the tapped row's id against fixed ids.
            // For example, a row with id 198 opens PostListActivity with Title set to its name and
            // ID set to 198, while a row with id 50 matches none and falls to the else branch.
            override fun onItemClicked(position: Int, view: View) {
                when {
                    adapter.getItem(position).id == 48 -> {
                        val intent = Intent(this@CategoryListActivity, WebsiteDetailActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 47 -> {
                        val intent = Intent(this@CategoryListActivity, IPMCategoryListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 169 || adapter.getItem(position).id == 198 || adapter.getItem(position).id == 199 -> {
                        val intent = Intent(this@CategoryListActivity, PostListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 168 -> {
                        val intent = Intent(this@CategoryListActivity, FirstAidListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 46 -> {
                        val intent = Intent(this@CategoryListActivity, PesticideListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 45 -> {
                        val intent = Intent(this@CategoryListActivity, RodentListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    adapter.getItem(position).id == 44 -> {
                        val intent = Intent(this@CategoryListActivity, WeedListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                    else -> {
                        // Unlike every other branch, this one sends the id under the ParentID key
                        // instead of ID, so the receiving screen finds it under ParentID.
                        val intent = Intent(this@CategoryListActivity, SubCategoryListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ParentID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                }
            }

        })
    }

}
