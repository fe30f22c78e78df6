/*
 * Shows a usage guide built from string resources and, when the device is online, refreshes the
 * local pest store from the network while a progress dialog is shown. PestViewModel, built through
 * PestViewModelFactory, is asked to fetch sub-categories, and its categoryList LiveData then
 * delivers PestApi records to an observer. For each non-empty delivery the observer calls
 * deleteAll, then converts each record into a PestDbItem and inserts it. Image fields arrive
 * either as false or as a list of maps, and only each map's "guid" value is kept. The continue
 * button opens CategoryListActivity and finishes this screen whether or not the refresh has ended.
 */
package com.dranolin.agriculture

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.LinkedTreeMap
import com.jaltefen.user.utils.ConnectionView
import com.jaltefen.user.utils.ProgressView
import com.dranolin.agriculture.category.CategoryListActivity
import com.dranolin.agriculture.pest.PestApi
import com.dranolin.agriculture.pest.PestDbItem
import com.dranolin.agriculture.pest.PestViewModel
import com.dranolin.agriculture.pest.PestViewModelFactory

class UsageGuideActivity : AppCompatActivity() {
    /**
     * Built in onCreate before any show or dismiss call, so it is set by the time the observer
     * runs.
     */
    lateinit var progressDialog: AlertDialog
    private lateinit var viewModel: PestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage_guide)
        progressDialog = ProgressView.setProgressDialog(this, "Loading..")
        val usageTitle = findViewById<TextView>(R.id.usagetitle)
        val body1 = findViewById<TextView>(R.id.body1)
        val body2 = findViewById<TextView>(R.id.body2)
        val body3 = findViewById<TextView>(R.id.body3)
        val continueButton = findViewById<Button>(R.id.continueButton)
        usageTitle.text = getString(R.string.usage_title)
        // Six leading spaces act as a first-line indent for the paragraph.
        body1.text = "      "+ getString(R.string.usage_body1)
        var body2String = getString(R.string.usage_body2)
        // Every "@" in the resource text is swapped for a fixed word before display.
        body2.text = body2String.replace("@","၎င်း")
        body3.text = getString(R.string.usage_body3)
        continueButton.text = getString(R.string.continuebutton)

        // Finishing here means pressing back from the category list does not return to this guide.
        continueButton.setOnClickListener {
            val intent = Intent(this, CategoryListActivity::class.java)
            startActivity(intent)
            finish()
        }
        val factory = PestViewModelFactory(this.application)
        viewModel = ViewModelProvider(this, factory)[PestViewModel::class.java]
        // When offline, no dialog is shown, nothing is fetched and the stored pest rows stay as
        // they were.
        if (ConnectionView.isOnline(this)) {
            progressDialog.show()
            viewModel.getAllSubCategory()
            viewModel.categoryList.observe(this, object :
                Observer<List<PestApi>> {
                override fun onChanged(pestItemList: List<PestApi>) {
                    // Dismissed on every delivery, including an empty list, so the dialog never
                    // stays up after data arrives.
                    progressDialog.dismiss()
                    // An empty result leaves the existing rows untouched instead of clearing the
                    // store.
                    if (pestItemList.isNotEmpty()) {
                        viewModel.deleteAll()
                        pestItemList.forEach { pestApi ->

                            // An image field is either false or a list of image maps
                            val otherPestList = ArrayList<String>()
                            // A value of false means no extra images; any other value is cast to a
                            // list whose elements are Gson LinkedTreeMap objects.
                            if (pestApi.otherimage!! != false) {
                                val pestImages = pestApi.otherimage as List<*>
                                if (pestImages.isNotEmpty()) {
                                    Log.e("Common Pest List", pestImages.toString())
                                    for (index in 0..pestImages.size - 1) {
                                        println(index)
                                        val item: LinkedTreeMap<Any, Any> =
                                            pestImages[index] as LinkedTreeMap<Any, Any>
                                        // A map without a "guid" key adds the four-letter string
                                        // "null", because toString on a null value returns that
                                        // text.
                                        otherPestList.add(item["guid"].toString())
                                    }
                                }
                            } else {
                                Log.e("Common  ", pestApi.otherimage.toString())
                            }

                            // The main pest images go through the same false-or-list handling as
                            // the extra images above.
                            val pestList = ArrayList<String>()
                            if (pestApi.pestimage!! != false) {
                                val pestImages = pestApi.pestimage as List<*>
                                if (pestImages.isNotEmpty()) {
                                    for (index in 0..pestImages.size - 1) {
                                        println(index)
                                        val item: LinkedTreeMap<Any, Any> =
                                            pestImages[index] as LinkedTreeMap<Any, Any>
                                        pestList.add(item["guid"].toString())
                                    }
                                }
                            } else {
                                Log.e("Common  ", pestApi.pestimage.toString())
                            }
                            Log.e("PESTNAME", pestApi.name)
                            // The main image list is passed before the extra image list, matching
                            // PestDbItem's positional parameters.
                            val pestItem = PestDbItem(
                                pestApi.id, pestApi.name, pestApi.slug,
                                pestList, otherPestList
                            )
                            viewModel.insert(pestItem)
                        }
                    }
                }
            })
        }
    }

}
