/*
 * Serves a website list from two sources: a Room table reached through WebsiteRepository and
 * filtered by parent id, and a remote list fetched with Retrofit. The insert, update, delete and
 * deleteAll methods each launch a coroutine in viewModelScope, so clearing the ViewModel cancels
 * them. Remote results go out through categoryList and a separate error flag. The local path
 * replaces allcategories with a new LiveData.
 */
package com.dranolin.agriculture.website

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

class WebsiteViewModel (application: Application) : AndroidViewModel(application) {
    /**
     * Set only inside the coroutine from getAllSubCategorybyDb, so reading it before that job runs
     * throws UninitializedPropertyAccessException; each new parent id yields a new LiveData to
     * observe.
     */
    lateinit var allcategories : LiveData<List<WebsiteDbItem>>
    private val repositorySub: WebsiteRepository

    fun getAllSubCategorybyDb(parentId: Int) : Job = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    init {
        val websiteDao = PpdRoomDatabase.getDatabase(application, viewModelScope).websiteDao()
        repositorySub = WebsiteRepository(websiteDao)
    }

    fun insert(student: WebsiteDbItem) : Job = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student: WebsiteDbItem) : Job = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: WebsiteDbItem) : Job = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll(parentId : Int) : Job = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }

    private val _categoryList = MutableLiveData<List<WebsiteApiItem>>()
    val categoryList: LiveData<List<WebsiteApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    fun getAllSubCategory(parentId: String) {
        val request = ApiServiceBuilder.buildService(ApiService::class.java)
        val call = request.getWebsiteList(parentId, 50)

        call.enqueue(object : Callback<List<WebsiteApiItem>> {
            override fun onResponse(
                call: Call<List<WebsiteApiItem>>,
                response: Response<List<WebsiteApiItem>>
            ) {
                // A 2xx status clears the flag and posts the body, which may be null; any other
                // status raises the flag and leaves the last list untouched.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()
                } else {
                    _error.value = true
                }
            }

            override fun onFailure(call: Call<List<WebsiteApiItem>>, t: Throwable) {
                // Network failures raise the same flag as HTTP errors.
                _error.value = true
            }

        })
    }
}
