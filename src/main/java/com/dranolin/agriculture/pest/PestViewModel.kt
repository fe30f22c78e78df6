/*
 * Serves pest data from two sources: a remote list fetched with a Retrofit call and local rows
 * read and written through a Room-backed PestRepository. getAllSubCategory enqueues the request
 * and publishes either the body to categoryList or true to error. The local methods launch
 * coroutines in viewModelScope that forward to the repository. allcategories is lateinit and is
 * assigned only by getAllSubCategorybyDb, so reading it before that call throws.
 */
package com.dranolin.agriculture.pest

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

class PestViewModel(application: Application) : AndroidViewModel(application) {

    private val repositorySub: PestRepository
    lateinit var allcategories: LiveData<List<PestDbItem>>
    private val _categoryList = MutableLiveData<List<PestApi>>()
    val categoryList: LiveData<List<PestApi>>
        get() = _categoryList


    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    init {

        val pestDao = PpdRoomDatabase.getDatabase(
            application,
            viewModelScope
        ).pestDao()
        repositorySub = PestRepository(pestDao)
    }

    fun getAllSubCategory() {
        val request = ApiServiceBuilder.buildService(ApiService::class.java)
        val call = request.getPestList(100);
        call.enqueue(object : Callback<List<PestApi>> {
            override fun onResponse(
                call: Call<List<PestApi>>,
                response: Response<List<PestApi>>
            ) {
                // Only HTTP 2xx counts as success; a null body is still posted as-is to
                // categoryList.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()
                } else {
                    // A non-2xx reply leaves categoryList holding its previous value; only the
                    // error flag changes.
                    _error.value = true
                }
            }

            // Covers cases where no HTTP response was obtained, such as network errors or a body
            // that could not be converted.
            override fun onFailure(call: Call<List<PestApi>>, t: Throwable) {
                _error.value = true
            }

        })
    }
    /**
     * Each call replaces the LiveData reference, so observers attached to an earlier instance will
     * not see the new query's results.
     */
    fun getAllSubCategorybyDb(name: String) = viewModelScope.launch {
        allcategories=repositorySub.getSubCategoryByID(name)
    }

    /**
     * Like the other write methods, this returns the launched Job, which callers can join or
     * cancel.
     */
    fun insert(student: PestDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student:PestDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student:PestDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll() = viewModelScope.launch {
        repositorySub.deleteAll()
    }

}
