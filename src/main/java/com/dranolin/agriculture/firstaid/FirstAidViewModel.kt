/*
 * Exposes first-aid items to the UI from two sources: local Room rows through FirstAidRepository
 * and a remote list fetched with Retrofit. The init block opens the database and builds the
 * repository, which every database method then calls inside viewModelScope, so that work is
 * cancelled when the view model is cleared. Network results land in categoryList and error, which
 * the UI observes as read-only LiveData.
 */
package com.dranolin.agriculture.firstaid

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

class FirstAidViewModel (application: Application) : AndroidViewModel(application) {
    private val repositorySub: FirstAidRepository
    /**
     * Set only when the coroutine from getAllSubCategorybyDb runs, so reading it earlier throws
     * UninitializedPropertyAccessException. Each call replaces the LiveData object, so observers
     * must attach to the new instance.
     */
    lateinit var allcategories: LiveData<List<FirstAidDbItem>>
    private val _categoryList = MutableLiveData<List<FirstAidApiItem>>()
    private val _error = MutableLiveData<Boolean>()

    val categoryList: LiveData<List<FirstAidApiItem>> get() = _categoryList
    val error: LiveData<Boolean>
        get() = _error


    init {
        val ppdRoomDatabase: PpdRoomDatabase = PpdRoomDatabase.getDatabase(application, viewModelScope)
        val firstAidDao: FirstAidDao = ppdRoomDatabase.firstAidDao()
        repositorySub = FirstAidRepository(firstAidDao)


    }
    fun getAllSubCategorybyDb(parentId: Int) = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)


    }
    fun insert(student: FirstAidDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }
    fun update(student: FirstAidDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }
    fun delete(student: FirstAidDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }
    fun deleteAll(parentId: Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }

    fun getAllSubCategory(parentId:String) {
        val request = ApiServiceBuilder.buildService(ApiService::class.java)
        val call = request.getFirstAidList(parentId,50)
        // enqueue runs the request off the main thread, and on Android Retrofit delivers callbacks
        // on the main thread, which is why the setters below can assign value directly.
        call.enqueue(object : Callback<List<FirstAidApiItem>> {
            override fun onResponse(
                call: Call<List<FirstAidApiItem>>,
                response: Response<List<FirstAidApiItem>>
            ) {
                // Non-2xx responses count as errors. A successful response without a body still
                // publishes null to categoryList.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()
                }else{
                    _error.value = true
                }
            }
            // Network or parsing failures also set error, leaving categoryList at its previous
            // value.
            override fun onFailure(call: Call<List<FirstAidApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }

}
