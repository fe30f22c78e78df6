/*
 * Lists the pesticide entries of one parent category, named by the ID extra, and mirrors them into
 * the Room table. API items delivered through the view model's categoryList replace that parent's
 * cached rows whenever the result is non-empty, while the list itself is filled only from the
 * database LiveData in allcategories. Tapping row 0 opens the image gallery and any other row
 * opens the HTML detail page, each given the row's name and content.
 */
package com.dranolin.agriculture.pesticide

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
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

class PesticideListActivity : AppCompatActivity() {
    private lateinit var viewModelSub: PesticideViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)

        toolbar.setNavigationOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("Title")
        setTitle("")
        findViewById<TextView>(R.id.title).text = title

        val recyclerView: RecyclerView = findViewById(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val animation: Animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.slide
        )
        recyclerView.startAnimation(animation)
        val adapter = PesticideListAdapter(this)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = getDrawable(R.drawable.divider)
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)


        val factory = PesticideViewModelFactory(application)
        viewModelSub = ViewModelProvider(this, factory)
            .get(PesticideViewModel::class.java)

        // Without an ID extra the parent defaults to 0, so both the request and the cache use
        // category 0.
        val parentID = intent.getIntExtra("ID", 0)

        // The request takes the ID as text while the database calls below take the Int.
        viewModelSub.getAllSubCategory(parentID.toString())
        val listObservable = viewModelSub.categoryList
        // Replace the cached rows of this category with the fetched ones
        listObservable.observe(this, Observer<List<PesticideApiItem>> {
            // An empty result leaves the existing cache untouched, so earlier rows still show when
            // nothing comes back.
            if (it.size > 0){
                viewModelSub.deleteAll(parentID)
                for(item in it){
                    // The rendered strings of title and content become name and content, and
                    // parentID tags the row so deleteAll and the list query find it.
                    val itemSub = PesticideDbItem(item.id, item.title.rendered, item.content.rendered, parentID)
                    viewModelSub.insert(itemSub)
                }
            }
        })

        viewModelSub.getAllSubCategorybyDb(parentID);
        // Each emission replaces the adapter's whole list and redraws all rows.
        viewModelSub.allcategories.observe(this, Observer<List<PesticideDbItem>> {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        })

        // The first entry shows images, the others show the detail page
        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {

                // Positions index the adapter's current database list, so row 0 is whichever
                // cached row the query returns first.
                if (position==0){
                    val intent = Intent(this@PesticideListActivity, PesticideImageActivity::class.java)
                    intent.putExtra("Title", adapter.getItem(position).name)
                    intent.putExtra("Description", adapter.getItem(position).content)
                    startActivity(intent)
                }
                else{
                    val intent = Intent(this@PesticideListActivity, PesticideDetailActivity::class.java)
                    intent.putExtra("Title", adapter.getItem(position).name)
                    intent.putExtra("Description", adapter.getItem(position).content)
                    startActivity(intent)
                }

            }
        })
    }
}
