/*
 * Lists the weed items under the parent id passed as the intent extra "ID". The view model is
 * asked to fetch items for that id. When a non-empty list arrives, the rows stored under that
 * parent are deleted and each fetched item is inserted as a WeedItemDbItem. The RecyclerView
 * observes the database query for the same parent, so it redraws after each write. A tap opens
 * WeedItemDetailActivity with the item's name and content.
 */
package com.dranolin.agriculture.weed.weeditem

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvovel.view.ui.uitl.OnItemClickListener
import com.galvovel.view.ui.uitl.addOnItemClickListener
import com.dranolin.agriculture.R
import android.widget.TextView

class WeedItemListActivity: AppCompatActivity() {
    private lateinit var viewModelSub: WeedItemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val titleText = intent.getStringExtra("Title")

        // Clears the action bar title; the layout's TextView shows the intent title.
        title = ""

        val title = findViewById<TextView>(R.id.title)
        title.text = titleText
        val listView = findViewById<RecyclerView>(R.id.category_recyclerview)
        listView.layoutManager = LinearLayoutManager(this)
        val animSlide = AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        listView.startAnimation(animSlide)

        val adapter = WeedItemListAdapter(this)


        listView.adapter = adapter

        val itemDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(getDrawable(R.drawable.divider)!!)
        listView.addItemDecoration(itemDecor)

        val viewModelFactorySub = WeedItemViewModelFactory(this.application)
        viewModelSub = ViewModelProvider(this, viewModelFactorySub).get(
            WeedItemViewModel::class.java)

        // Defaults to 0 when no ID extra is given. The fetch takes the id as a string, while the
        // database calls take it as an Int.
        val parent = intent.getIntExtra("ID", 0)
        val parentId = parent.toString()
        viewModelSub.getAllSubCategory(parentId)
        // An empty result leaves the stored rows alone, so items saved earlier stay on screen.
        viewModelSub.getCategoryList().observe(this, Observer<List<WeedItemApi>> { it ->
            if (it.isNotEmpty()) {
                viewModelSub.deleteAll(parent)
                for (obj in it) {
                    // title.rendered becomes the name and content.rendered the HTML content; for
                    // example, item 7 under parent 3 is stored as WeedItemDbItem(7, title, html,
                    // 3).
                    val student = WeedItemDbItem(obj.id, obj.title.rendered, obj.content.rendered, parent)
                    viewModelSub.insert(student)
                }
            }
        })

        viewModelSub.getAllSubCategorybyDb(parent)
        // Each database emission for this parent replaces the adapter's whole list.
        viewModelSub.allcategories.observe(this, Observer { list ->
            adapter.setData(list)
            adapter.notifyDataSetChanged()
        })


        listView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {

                val myIntent =
                    Intent(this@WeedItemListActivity, WeedItemDetailActivity::class.java)
                // position indexes the adapter's current list, which is the last emitted database
                // result.
                myIntent.putExtra("Title", adapter.getItem(position).name)
                myIntent.putExtra("Description", adapter.getItem(position).content)

                startActivity(myIntent)
            }
        })



    }

}
