/*
 * Gives a screen two sources of IPM items: Room-backed items filtered by a parent id, which are
 * read and written through IPMRepository, and a list fetched from the network. Database work runs
 * in coroutines on viewModelScope. The network result and a failure flag are published through
 * LiveData.
 */
package com.dranolin.agriculture.ipm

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

class IPMViewModel(application: Application) : AndroidViewModel(application){
    private val repositorySub : IPMRepository
    /**
     * This is assigned only after the coroutine started by getAllSubCategorybyDb has run, so
     * reading it earlier throws UninitializedPropertyAccessException. Each call swaps in a new
     * LiveData, so observers must attach to the new one.
     */
    lateinit var allcategories : LiveData<List<IPMDbItem>>

    init {
        val ipmDao = PpdRoomDatabase.getDatabase(application, viewModelScope).ipmDao()
        repositorySub = IPMRepository(ipmDao)
    }

    fun getAllSubCategorybyDb(parentId: Int) = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    fun insert(student: IPMDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student: IPMDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: IPMDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll(parentId: Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }

    private val _categoryList = MutableLiveData<List<IPMApiItem>>()
    val categoryList: LiveData<List<IPMApiItem>> get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

    fun getAllSubCategory(parentId : String) {
        // Retrofit runs the request asynchronously and, on Android, delivers callbacks on the main
        // thread, which is what lets them set LiveData.value directly.
        ApiServiceBuilder.buildService(ApiService::class.java).getIPMList( parentId  ,50)
            .enqueue(object : Callback<List<IPMApiItem>> {
                override fun onResponse(
                    call: Call<List<IPMApiItem>>,
                    response: Response<List<IPMApiItem>>
                ) {
                    if (response.isSuccessful) {

                        _error.value = false
                        // A successful response with no body publishes null as the list.
                        _categoryList.value = response.body()
                    } else {

                        _error.value = true
                    }
                }
                // Transport failures and unsuccessful responses both end with error set to true,
                // and the previous categoryList value is kept.
                override fun onFailure(call: Call<List<IPMApiItem>>, t: Throwable) {
                    _error.value = true
                }
            })
    }
}
