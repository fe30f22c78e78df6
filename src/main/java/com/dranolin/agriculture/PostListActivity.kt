/*
 * Shows the posts stored for one category ID in a list, saves fresh server results locally, and
 * opens a detail screen when a row is tapped. The caller passes the ID and the heading as the "ID"
 * and "Title" extras. Results that arrive through categoryList replace the stored rows for that
 * ID. The list itself is filled only from allcategories and is redrawn each time it emits. A
 * tapped row's name and content are passed on to WeedDetailActivity.
 */
package com.dranolin.agriculture

import android.content.Intent
import android.os.Bundle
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
import com.dranolin.agriculture.weed.WeedApiItem
import com.dranolin.agriculture.weed.WeedDbItem
import com.dranolin.agriculture.weed.WeedDetailActivity
import com.dranolin.agriculture.weed.WeedListAdapter
import com.dranolin.agriculture.weed.WeedViewModel
import com.dranolin.agriculture.weed.WeedViewModelFactory

class PostListActivity:AppCompatActivity() {

    private lateinit var viewModelSub: WeedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Null when the extra is missing; it is then passed to the TextView as is.
        val title = intent.getStringExtra("Title")

        // Clears the action bar's own title so only the layout's title view shows the heading.
        setTitle("")
        title.also { findViewById<TextView>(R.id.title).text = it }

        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        recyclerView.startAnimation(animation)
        val adapter = WeedListAdapter(this)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val viewModelFactory = WeedViewModelFactory(application)
        viewModelSub = ViewModelProvider(this, viewModelFactory).get(WeedViewModel::class.java)

        // A missing extra falls back to 0, which is then used both for the request and for the
        // stored rows.
        val mainID = intent.getIntExtra("ID", 0)
        viewModelSub.getAllSubCategory(mainID.toString())
        val observer = Observer<List<WeedApiItem>>{
            // An empty result leaves the stored rows untouched, so posts saved earlier stay
            // visible.
            if (it.isNotEmpty()) {
                viewModelSub.deleteAll(mainID)
                for (element in it) {
                    // Each row is tagged with mainID, the same key that is passed to deleteAll and
                    // getAllSubCategorybyDb.
                    val weed = WeedDbItem(element.id, element.title.rendered, element.content.rendered,mainID)
                    viewModelSub.insert(weed)
                }

            }
        }
        viewModelSub.categoryList.observe(this,observer)
        viewModelSub.getAllSubCategorybyDb(mainID)
        viewModelSub.allcategories.observe(this, Observer {
            // Copied into a new ArrayList so the adapter gets its own list rather than the
            // observed one.
            val list = ArrayList<WeedDbItem>()
            list.addAll(it)
            adapter.setData(list)
            adapter.notifyDataSetChanged()

        })

        recyclerView.addOnItemClickListener( object : OnItemClickListener{
            override fun onItemClicked(position: Int, view: View) {
                val intent1 = Intent(this@PostListActivity,WeedDetailActivity::class.java)
                intent1.putExtra("Title",adapter.getItem(position).name)
                intent1.putExtra("Description",adapter.getItem(position).content)
                startActivity(intent1)
            }

        })

    }
}
