/*
 * Shows the IPM entries stored under one parent id, which comes from the launching intent, and
 * keeps local storage in step with a second source. Both sources come from IPMViewModel. When
 * categoryList emits a non-empty list, the rows for this parent are deleted and replaced with
 * converted copies. The allcategories observer feeds the adapter and the header labels. Tapping a
 * row opens IPMDetailActivity with that row's name and content.
 */
package com.dranolin.agriculture.ipm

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

class IPMListActivity : AppCompatActivity() {

    private lateinit var viewModelSub: IPMViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ipm_list)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        // getStringExtra gives null when no "Title" extra was sent. The action bar title is
        // blanked so the text shows only in the custom title view.
        var title = getIntent().getStringExtra("Title")
        setTitle("")
        var txtTitle = findViewById<TextView>(R.id.title)
        txtTitle.text = title

        val titleLabel = findViewById<TextView>(R.id.titleLabel)
        val label = findViewById<TextView>(R.id.bodyLabel)

        val recyclerView = findViewById<RecyclerView>(R.id.category_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.slide))
        val adapter = IPMListAdapter(this)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val horizontalDivider = getDrawable(R.drawable.divider)
        // getDrawable may return null; the !! turns that into an exception here rather than a
        // silent missing divider.
        dividerItemDecoration.setDrawable(horizontalDivider!!)

        recyclerView.addItemDecoration(dividerItemDecoration)

        // The factory receives the Application, so the view model is built with an application
        // context rather than this activity.
        viewModelSub = ViewModelProvider(this, IPMViewModelFactory(this.getApplication())).get(
            IPMViewModel::class.java)

        // When no "ID" extra is present, this defaults to 0. The same number goes to the fetch as
        // a string, to the database calls as an Int, and into every stored item as its parent.
        var parent = getIntent().getIntExtra("ID", 0)

        viewModelSub.getAllSubCategory(parent.toString())
        val categoryList = viewModelSub.categoryList
        categoryList.observe(this, object : Observer<List<IPMApiItem>> {
            override fun onChanged(categories : List<IPMApiItem>) {

               // Replace the stored items of this parent with the fetched ones
               if (categories.size > 0){
                   // An empty result skips this block, so rows saved earlier for this parent stay
                   // and remain on screen.
                   viewModelSub.deleteAll(parent)
                   for (item in categories){
                      // Only the rendered title and content strings are kept, along with
                      // disease_shape and the parent id.
                      var categoryItem = IPMDbItem(item.id, item.title.rendered, item.content.rendered, item.disease_shape, parent)
                       viewModelSub.insert(categoryItem)

                   }
               }

            }
        })

        viewModelSub.getAllSubCategorybyDb(parent)
        viewModelSub.allcategories.observe(this, object : Observer<List<IPMDbItem>> {
            override fun onChanged(categories : List<IPMDbItem>) {

                if (categories.size > 0){
                    // The header labels appear only when the first item's title has two or more
                    // characters; a title of "" or "A" leaves them as the layout set them. Nothing
                    // here hides them again later.
                    if (categories.get(0).title.length > 1){
                        titleLabel.visibility = View.VISIBLE
                        label.visibility = View.VISIBLE
                        label.text = categories.get(0).title
                        titleLabel.text  = "ဘက်စုံသီးနှံကာကွယ်ရေးစနစ် "
                    }
                }
                adapter.setData(categories)
                adapter.notifyDataSetChanged()
            }
        })

        // The position is looked up in the adapter's current list, so it must fall inside that
        // list.
        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val intent = Intent(this@IPMListActivity, IPMDetailActivity::class.java)
                intent.putExtra("Title", adapter.getItem(position).name)
                intent.putExtra("Description", adapter.getItem(position).content)
                startActivity(intent)
            }
        })
    }
}
