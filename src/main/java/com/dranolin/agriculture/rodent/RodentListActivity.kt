/*
 * Lists the rodents of one category. It fetches them through RodentViewModel for the ID passed in
 * the intent, rewrites the fetched entries into RodentDbItem rows, and shows whatever the view
 * model reports as stored. Two LiveData streams drive the screen: categoryList carries the fetched
 * entries, which are flattened and inserted, and allcategories carries the stored rows, which feed
 * the adapter. A row click puts data in Temp, then starts the detail screen for the last row or
 * the image gallery for every other row.
 */
package com.dranolin.agriculture.rodent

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
import com.dranolin.agriculture.category.ImageItem
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.diesease.DiseasePestApi

class RodentListActivity: AppCompatActivity() {
    private  lateinit var viewModel: RodentViewModel;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener{
            finish()
        }
        val title = intent.getStringExtra("Title")
        // The ID defaults to 0 when the caller sends none, and it is passed to the view model as a
        // string.
        val id  = intent.getIntExtra("ID",0);
        val titleView = findViewById<TextView>(R.id.title);
        setTitle("");
        titleView.text = title;
        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview);
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide));

        var adapter = RodentListAdapter(this);
        recyclerView.adapter = adapter;
        val factory = RodentViewModelFactory(app = application)
        viewModel =
            ViewModelProvider(this, factory).get(RodentViewModel::class.java)
         viewModel.getAllSubCategory(id.toString());
        viewModel.categoryList.observe(this, Observer<List<RodentApiItem>> { list: List<RodentApiItem>? ->
            if (list!!.size > 0) {
                // Only a non-empty result triggers deleteAll, so an empty fetch leaves earlier
                // stored rows in place. deleteAll is called before any of the inserts below.
                viewModel.deleteAll();
                // shared by all items of this list
                var pestList = ArrayList<String>();
                for (category in list) {
                    // the API sends false instead of a list when there are no pesticides
                    if (category.pesticides!! == false) {
                        Log.e("Common  ", category.pesticides.toString())
                    } else {

                            // The cast is unchecked because of type erasure. Gson fills untyped
                            // JSON arrays with LinkedTreeMap objects, which is why each element is
                            // read as a map below.
                            var list = category.pesticides as List<DiseasePestApi>;

                            if(list != null && list.size>0){

                                Log.e("Common Pest List", list.toString())

                                for (i in 0..list.size-1) {
                                    println(i)
                                    val pestMap = list[i] as LinkedTreeMap<Any,Any>;

                                    // Only the name field of each pesticide is kept, as text. A
                                    // missing key becomes the string "null" through toString.
                                    pestList.add(pestMap["name"].toString());

                                }
                            }

                    }
                    var imageList = ArrayList<String>();
                    if (category.images!! == false) {
                        Log.e("Common  ", category.images.toString())
                    } else {

                            var list = category.images as List<ImageItem>;

                            if(list != null && list.size>0){

                                Log.e("Common Pest List", list.toString())

                                for (i in 0..list.size-1) {
                                    println(i)
                                    val imageMap = list[i] as LinkedTreeMap<Any,Any>;

                                    // Each image contributes only its guid value. As with names, a
                                    // missing key is stored as the text "null".
                                    imageList.add(imageMap["guid"].toString());

                                }
                            }

                    }


                  // The arguments are positional, so their order must match the RodentDbItem
                  // constructor. The two flattened string lists go last.
                  var dbItem = RodentDbItem(category.id,category.title.rendered, category.content.rendered,category.rodent_title,category.science_name,category.rodent_born,category.rodent_born_time,category.rodent_place,category.rodent_habit,
                      category.destruction,imageList,pestList);

                    viewModel.insert(dbItem);
                }
            }
        });
        // The adapter is fed only from allcategories, never from the fetched list directly, so the
        // screen shows what the view model reports as stored.
        viewModel.getAllSubCategorybyDb();
        viewModel.allcategories.observe(this, Observer {
            adapter.setData(it);
            adapter.notifyDataSetChanged();
        })

        recyclerView.addOnItemClickListener(object : OnItemClickListener{
            override fun onItemClicked(position: Int, view: View) {
                // Only the last position opens RodentDetailImageActivity; every other position
                // opens the image gallery.
                if(position==adapter.getItemCount()-1){
                    val intent = Intent(this@RodentListActivity, RodentDetailImageActivity::class.java)
                    intent.putExtra("Title", adapter.getItem(position).title)
                    intent.putExtra("Description", adapter.getItem(position).content)
                    // Clearing first keeps buttons from a previously opened entry out of the
                    // detail screen, which builds one button per string in Temp.dataList.
                    Temp.dataList.clear();
                    Temp.dataList.addAll(adapter.getItem(position).pesticides);
                    startActivity(intent)
                }else{
                    val intent = Intent(this@RodentListActivity, RodentImageActivity::class.java)
                    // RodentImageActivity reads this static field instead of an intent extra, so
                    // it must be set before startActivity.
                    Temp.rodentItem=adapter.getItem(position)

                    startActivity(intent)
                }

            }
        })



    }
}
