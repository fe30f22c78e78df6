/*
 * Shows the child items of a parent id that arrives with the "ID" intent extra, under a header
 * taken from the "Title" extra. Whenever the view model's categoryList emits a non-empty list, the
 * activity replaces every stored row for that parent with the new items. The separately observed
 * allcategories list is what feeds the adapter. A tap picks the next screen from the row position
 * and the parent id, and passes on the clicked item's name and id.
 */
package com.dranolin.agriculture.normal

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
import com.dranolin.agriculture.diesease.DiseaseListActivity
import com.dranolin.agriculture.insect.InsectListActivity
import com.dranolin.agriculture.shwesnail.ShweSnailListActivity
import com.dranolin.agriculture.weed.weeditem.WeedItemListActivity

class NormalListActivity : AppCompatActivity() {
    private lateinit var viewModelSub: NormalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar)
        myToolbar.setNavigationIcon(R.drawable.back_icon)
        myToolbar.setNavigationOnClickListener {
            finish()
        }
        // A missing extra gives null, which the TextView shows as empty text.
        val title = intent.getStringExtra("Title")

        // Blanking the action bar title leaves the custom title TextView as the only visible
        // heading.
        setTitle("")
        findViewById<TextView>(R.id.title).setText(title)
        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        recyclerView.startAnimation(animation)
        val adapter = NormalListAdapter(this)
        recyclerView.adapter = adapter
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(getDrawable(R.drawable.divider)!!)
        recyclerView.addItemDecoration(itemDecorator)

        // setup viewmodal with livedata
        viewModelSub = ViewModelProvider(
            this,
            NormalViewModelFactory(
                this.application
            )
        )[NormalViewModel::class.java]
        //add/store multiple subcategories
        var id = intent.getIntExtra("ID",0)
        // A missing "ID" extra falls back to 0, and that 0 is then used for both the request and
        // the stored rows.
        Log.e("CommonParentID",id.toString())
        // This request takes the id as a String, while the database read below takes the Int.
        viewModelSub.getAllSubCategory(id.toString())
        viewModelSub.categoryList.observe(this) {
            // An empty emission leaves the stored rows untouched, so whatever was saved earlier
            // for this parent stays on screen.
            if (it.isNotEmpty()) {
                val parent = id
                // The delete clears this parent's old rows first. Without it, the IGNORE insert
                // would keep stale names and rows that no longer appear in the list.
                viewModelSub.deleteAll(parent)
                for (item in it) {
                    // Every row is stamped with this activity's parent id, so the parent-filtered
                    // query finds it.
                    val dbItem = NormalDbItem(item.id, item.name, parent)
                    viewModelSub.insert(dbItem)
                }
            }
        }
        //get all subcategories
        viewModelSub.getAllSubCategorybyDb(id)
        viewModelSub.allcategories.observe(this) { list ->
            adapter.setData(list)
            adapter.notifyDataSetChanged()
        }
      //recycle
        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Position 0 always opens the insect screen, whatever the parent id is.
                if (position == 0) {
                    // Each branch sends the clicked item's name and id under the same "Title" and
                    // "ID" keys that this activity reads.
                    val intent = Intent(this@NormalListActivity, InsectListActivity::class.java)
                    intent.putExtra("Title", adapter.getItem(position).name)
                    intent.putExtra("ID", adapter.getItem(position).id)
                    startActivity(intent)

                } else if (position == 1) {
                    // At position 1, parent 10 opens the weed screen, and any other parent opens
                    // the disease screen.
                    if (id == 10) {
                        val intent =
                            Intent(this@NormalListActivity, WeedItemListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                        else {
                            val intent =
                                Intent(this@NormalListActivity, DiseaseListActivity::class.java)
                            intent.putExtra("Title", adapter.getItem(position).name)
                            intent.putExtra("ID", adapter.getItem(position).id)
                            startActivity(intent)
                        }
                    } else if (id == 9)
                    {
                    // Positions 2 and above open the snail screen only under parent 9. For
                    // example, parent 9 at position 3 goes here, while parent 5 at position 2
                    // falls to the disease screen.
                    val intent = Intent(this@NormalListActivity, ShweSnailListActivity::class.java)
                    intent.putExtra("Title", adapter.getItem(position).name)
                    intent.putExtra("ID", adapter.getItem(position).id)
                    startActivity(intent)
                }
                else {
                        val intent =
                            Intent(this@NormalListActivity, DiseaseListActivity::class.java)
                        intent.putExtra("Title", adapter.getItem(position).name)
                        intent.putExtra("ID", adapter.getItem(position).id)
                        startActivity(intent)
                    }
                }
        })
    }

}
