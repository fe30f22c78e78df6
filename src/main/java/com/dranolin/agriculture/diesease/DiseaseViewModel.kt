/*
 * Serves disease data from two sources: a local database reached through DiseaseRepository, and a
 * remote list fetched with Retrofit. Local reads and writes run as coroutines in viewModelScope,
 * so clearing the ViewModel cancels them. The remote fetch reports through the paired categoryList
 * and error LiveData.
 */
package com.dranolin.agriculture.diesease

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

class DiseaseViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * This is unset until getAllSubCategorybyDb's coroutine runs, and reading it earlier throws
     * UninitializedPropertyAccessException. Each call swaps in a new LiveData, so observers must
     * attach to the new one.
     */
    lateinit var allcategories: LiveData<List<DiseaseDbItem>>
    private val repositorySub: DiseaseRepository



    init {

        val diseaseDao = PpdRoomDatabase.getDatabase(application, viewModelScope).diseaseDao()
        repositorySub = DiseaseRepository(diseaseDao)
    }

    /**
     * Returns the launched Job, so a caller can join or cancel the write; update, delete and
     * deleteAll return theirs the same way.
     */
    fun insert(student: DiseaseDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student: DiseaseDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: DiseaseDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun getAllSubCategorybyDb(parentId: Int) = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    fun deleteAll(parentId: Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }







    private val _categoryList = MutableLiveData<List<DiseaseApiItem>>()
    val categoryList: LiveData<List<DiseaseApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    /**
     * Builds a service and enqueues the request, so this returns at once and results come later
     * through the callback; a fixed 50 is sent with parentId.
     */
    fun getAllSubCategory(parentId:String) {
        val service =
            ApiServiceBuilder.buildService(ApiService::class.java)
        service.getDiseaseList(parentId,50).enqueue(object :
            Callback<List<DiseaseApiItem>> {
            override fun onFailure(call: Call<List<DiseaseApiItem>>, t: Throwable) {
                _error.value = true
            }

            override fun onResponse(
                call: Call<List<DiseaseApiItem>>,
                response: Response<List<DiseaseApiItem>>
            ) {
                if (response.isSuccessful) {
                    _error.value = false
                    // error is set to false before the list is posted, and a successful response
                    // with an empty body posts null.
                    _categoryList.value = response.body()
                }else{
                    // A non-2xx response is reported like a network failure, and the previous list
                    // stays in place.
                    _error.value = true
                }
            }
        })
    }
}
