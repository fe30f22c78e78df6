/*
 * Supplies weed item lists to the UI from two sources: a local Room database reached through a
 * repository, and a remote API reached through a Retrofit call. Database reads and writes run as
 * coroutines in viewModelScope, so they are cancelled when the view model is cleared. The API path
 * reports its results through private MutableLiveData fields, which callers see only through
 * read-only getters.
 */
package com.dranolin.agriculture.weed.weeditem

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jaltefen.user.data.api.ApiService
import com.jaltefen.user.data.api.ApiServiceBuilder
import com.dranolin.agriculture.category.PpdRoomDatabase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View Model to keep a reference to the Weed Item repository and an up-to-date list of all categories.
 */

class WeedItemViewModel(application: Application) : AndroidViewModel(application) {


    // The ViewModel maintains a reference to the repository to get data.
    private val repositorySub: WeedItemRepository
    /**
     * This is assigned only inside the coroutine started by getAllSubCategorybyDb, so reading it
     * before that runs throws UninitializedPropertyAccessException. Each call replaces the
     * LiveData object, so observers must subscribe again to see rows for another parent.
     */
    lateinit var allcategories: LiveData<List<WeedItemDbItem>>

    init {


        val weedItemDao =
            PpdRoomDatabase.getDatabase(application, viewModelScope).weedItemDao()
        repositorySub = WeedItemRepository(weedItemDao)

    }

    fun getAllSubCategorybyDb(parentId: Int) = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    fun insert(student: WeedItemDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }
    fun update(student: WeedItemDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }
    fun delete(student: WeedItemDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }
    fun deleteAll( parentId: Int) = viewModelScope.launch {
        repositorySub.deleteAll( parentId)
    }

    // api

    private val _categoryList = MutableLiveData<List<WeedItemApi>>()
    private val _error = MutableLiveData<Boolean>()

    fun getCategoryList() : LiveData<List<WeedItemApi>> {
        return _categoryList
    }

    fun getError() : LiveData<Boolean> {
        return _error
    }

    fun getAllSubCategory(parentId: String) {
        val apiService = ApiServiceBuilder.buildService(ApiService::class.java)
        // The parent id and the fixed value 50 are passed to the request, and a new service is
        // built on every call.
        val categoryList = apiService.getWeedItemList(parentId, 50)

        // enqueue runs the request off the calling thread. On Android, Retrofit delivers the
        // callbacks on the main thread, so setting value here is allowed.
        categoryList.enqueue(object : Callback<List<WeedItemApi>> {
            override fun onResponse(call: Call<List<WeedItemApi>>, response: Response<List<WeedItemApi>>) {
                // A successful reply clears the error flag and publishes its body, which may be
                // null. A non-successful reply only sets the flag and keeps the previous list.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()
                } else {
                    _error.value = true
                }
            }

            // Network or parsing failures also leave the last published list unchanged.
            override fun onFailure(call: Call<List<WeedItemApi>>, t: Throwable) {
                _error.value = true
            }

        })
    }
}
