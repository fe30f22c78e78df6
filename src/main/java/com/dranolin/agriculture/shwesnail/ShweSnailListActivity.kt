/*
 * Shows six fixed pest-topic headings and opens a detail screen with the text for the tapped
 * heading. Items fetched for the intent's ID through the view model replace the stored rows. The
 * first stored row, observed from the database, fills six description fields and the pesticide
 * names, which a click then reads. Only the last heading, or any later position, also copies those
 * pesticide names into the shared Temp.dataList before the detail screen starts.
 */
package com.dranolin.agriculture.shwesnail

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
import com.dranolin.agriculture.data.Temp

class ShweSnailListActivity : AppCompatActivity() {

    private lateinit var viewModel: ShweSnailViewModel
    /**
     * The row values and pesticides are set only after the database list emits at least one item;
     * until then a heading opens with an empty text and no pesticides.
     */
    var pesticides: List<String> = listOf()
    var row1Value = ""
    var row2Value = ""
    var row3Value = ""
    var row4Value = ""
    var row5Value = ""
    var row6Value = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val title = intent.getStringExtra("Title")
        // ID defaults to 0 when the extra is absent, and it is passed on to the fetch as a string.
        val id = intent.getIntExtra("ID", 0)
        // Clearing the action-bar title leaves the heading to the title TextView below, which
        // shows the "Title" extra, or null if it is absent.
        setTitle("")

        findViewById<TextView>(R.id.title).text = title
        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        recyclerView.startAnimation(animation)

        val adapter = ShwesnailListAdapter(this)
        recyclerView.adapter = adapter

        // The order of these six headings is what the click handler relies on: index 0 to 5 maps
        // to row1Value to row6Value.
        val petList =  ArrayList<String>()
        petList.add("ဖျက်ကောင်ပုံသဏ္ဍာန်")
        petList.add("ဖျက်ပိုးရောက်ရှိလာပုံ")
        petList.add("ဖျက်ကောင်၏အမူအကျင့်")
        petList.add("ဖျက်ကောင်ပျံနှံ့ပုံ")
        petList.add("ဖျက်ဆီးပုံလက္ခဏာ")
        petList.add("ကာကွယ်နှိမ်နင်းနည်းများ")

        adapter.setData(petList)

        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! makes a missing divider drawable throw at startup instead of drawing nothing.
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val factory = ShweSnailViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(ShweSnailViewModel::class.java)
        viewModel.getAllSubCategory(id.toString())
        // Replace the cached rows with the freshly fetched items
        viewModel.categoryList.observe(this, { items ->

            if (items.size > 0) {
                // Only a non-empty fetch clears the stored rows, so an empty response keeps
                // whatever was cached before.
                viewModel.deleteAll()
                for (item in items) {

                    // Only pesticide names are kept, and a null or empty list stores an empty list
                    // with the row.
                    var pesticides =  ArrayList<String>()
                    if (item.pesticides != null && item.pesticides.size > 0) {
                        for (pesticide in item.pesticides) {
                            pesticides.add(pesticide.name)
                       }
                    }

                    val data = ShweSnailDbItem(item.id, item.title.rendered, item.pest_shapes, item.disease_reach, item.disease_characteristic,
                        item.disease_spread, item.diseases, item.prevention_methods, pesticides)
                    viewModel.insert(data)
                }
            }
        })

        // Only rows[0] is used below, so when several items are stored the heading texts come from
        // whichever row the DAO returns first.
        viewModel.getAllSubCategorybyDb()
        viewModel.allcategories.observe(this, { rows ->
            if (rows.size > 0) {
                var item = rows[0]

                row1Value = item.pest_shapes
                row2Value = item.disease_reach
                row3Value = item.disease_characteristic
                row4Value = item.disease_spread
                row5Value = item.diseases
                row6Value = item.prevention_methods
                pesticides = item.pesticides

            }
        })

        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {


                val detailIntent = Intent(this@ShweSnailListActivity, ShweSnailDetailActivity::class.java)
                detailIntent.putExtra("Title", adapter.getItem(position))

                // For example, tapping the third heading (position 2) sends row3Value, while
                // position 5 or any higher one falls to the else branch.
                if (position == 0) {
                    detailIntent.putExtra("Description", row1Value)
                } else if (position == 1) {
                   detailIntent.putExtra("Description", row2Value)
                } else if (position == 2) {
                    detailIntent.putExtra("Description", row3Value)
                } else if (position == 3) {
                   detailIntent.putExtra("Description", row4Value)
                } else if (position == 4) {
                    detailIntent.putExtra("Description", row5Value)
                } else {
                    detailIntent.putExtra("Description", row6Value)
                    // Temp.dataList is cleared and refilled here so the detail screen sees only
                    // this item's pesticide names; the other headings leave it unchanged.
                    Temp.dataList.clear()
                    Temp.dataList.addAll(pesticides)
                }
                startActivity(detailIntent)
            }
        })

    }

}
