/*
 * Lists the weed entries under the parent ID passed in the "ID" extra. The screen asks the view
 * model for remote data. When a non-empty list arrives, it clears that parent's stored rows and
 * stores each item tagged with the parent. The database list is observed separately, and it is
 * what the adapter shows. Unless the parent is 169, two fixed rows with IDs 167 and 190 are added
 * to the shown list. A tap on either of those rows opens WeedItemListActivity, and any other tap
 * opens WeedDetailActivity with the row's name and content.
 */
package com.dranolin.agriculture.weed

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
import com.dranolin.agriculture.R
import com.dranolin.agriculture.weed.weeditem.WeedItemListActivity

class WeedListActivity : AppCompatActivity() {
    private lateinit var viewModelSub: WeedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon);

        toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })

        var titleStr = intent.getStringExtra("Title")
        // Clears the action bar title so the name shows only in the layout's title text view.
        title = ""
        findViewById<TextView>(R.id.title).text = titleStr




        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager


        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide))
        val categoryListAdapter = WeedListAdapter(this)
        recyclerView.adapter = categoryListAdapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val factorySub = WeedViewModelFactory(application)
        viewModelSub = ViewModelProvider(this,factorySub).get(WeedViewModel::class.java)

       // This is 0 when the intent has no "ID" extra. The same value filters the stored rows and
       // tags the new ones.
       val parent =  intent.getIntExtra("ID",0)
        viewModelSub.getAllSubCategory(parent.toString())
        val categoryList = viewModelSub.categoryList
        categoryList.observe(this, Observer { words ->
            if (words.size > 0) {
                viewModelSub.deleteAll(parent)
                for (item in words!!) {

                    // Example: an item with id 12 received for parent 5 is stored as row 12 with
                    // parent 5, with its title and content taken from their rendered strings.
                    var model = WeedDbItem(
                        item.id, item.title.rendered, item.content.rendered,parent
                    )

                    viewModelSub.insert(model) }
            }



        })

        viewModelSub.getAllSubCategorybyDb(parent)

        viewModelSub.allcategories.observe(this, Observer { words ->
            var myList = ArrayList<WeedDbItem>()
            myList.addAll(words)

            // The two extra rows are added after the stored rows each time the database list
            // changes. They have parent 0 and empty content, and they are only put in the shown
            // list, not inserted here.
            if(parent != 169)
            {
                var herbicideItem = WeedDbItem(167,"\u101e\u102e\u1038\u1014\u103e\u1036\u1021\u101c\u102d\u102f\u1000\u103a \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u1004\u103a\u101e\u1031\u102c \u1015\u1031\u102b\u1004\u103a\u1038\u101e\u1010\u103a\u1006\u1031\u1038\u104f\u1021\u1006\u102d\u1015\u103a\u101b\u103e\u102d\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u103b\u102c\u1038\u1014\u103e\u1004\u1037\u103a \u1014\u103e\u102d\u1019\u103a\u1014\u1004\u103a\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c \u1015\u1031\u102b\u1004\u103a\u1038\u1019\u103b\u102c\u1038","",0)
                var hormoneItem = WeedDbItem(190,"\u1021\u1015\u1004\u103a\u101f\u1031\u102c\u103a\u1019\u102f\u1014\u103a\u1038\u1019\u103b\u102c\u1038","",0)
                myList.add(herbicideItem)
                myList.add(hormoneItem)
            }


            categoryListAdapter.setData(myList)
            categoryListAdapter.notifyDataSetChanged()
        })

        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                if(parent != 169)
                {
                    // Routing depends only on the row's ID, so a stored row with ID 167 or 190
                    // also opens WeedItemListActivity. That screen gets the ID, not the content.
                    if((categoryListAdapter.getItem(position).id == 167)||(categoryListAdapter.getItem(position).id == 190))
                    {
                        val intent = Intent(this@WeedListActivity, WeedItemListActivity::class.java)
                        intent.putExtra("Title",categoryListAdapter.getItem(position).name)
                        intent.putExtra("ID",categoryListAdapter.getItem(position).id)
                        startActivity(intent)
                    }
                    else
                    {
                        val intent = Intent(this@WeedListActivity, WeedDetailActivity::class.java)
                        intent.putExtra("Title",categoryListAdapter.getItem(position).name)
                        intent.putExtra("Description",categoryListAdapter.getItem(position).content)
                        startActivity(intent)
                    }
                }
                else
                {
                    // Under parent 169 the extra rows are absent, so every tap opens the detail
                    // screen.
                    val intent = Intent(this@WeedListActivity, WeedDetailActivity::class.java)
                    intent.putExtra("Title",categoryListAdapter.getItem(position).name)
                    intent.putExtra("Description",categoryListAdapter.getItem(position).content)
                    startActivity(intent)
                }


            }


        })

    }
}
