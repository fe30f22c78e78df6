/*
 * Supplies one screen with two lists: NormalDbItem rows read and written through a Room-backed
 * repository built in init, and NormalApiItem rows fetched by Retrofit. The network results and an
 * error flag are exposed as read-only LiveData. All repository calls launch on viewModelScope and
 * are cancelled when the ViewModel is cleared.
 */
package com.dranolin.agriculture.normal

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

class NormalViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned only inside the coroutine started by getAllSubCategorybyDb, so reading it before
     * that coroutine runs throws. Each call swaps in a new LiveData, so observers must
     * re-subscribe afterwards.
     */
    lateinit var allcategories: LiveData<List<NormalDbItem>>

   private val repositorySub: NormalRepository

    init {
        val normalDao = PpdRoomDatabase.getDatabase(application, viewModelScope).normalDao()
        repositorySub = NormalRepository(normalDao)

    }

    fun getAllSubCategorybyDb(parentId:Int): Job = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    fun insert(student: NormalDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }
    fun update(student: NormalDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: NormalDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }


    fun deleteAll(parentId:Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }



    private val _categoryList = MutableLiveData<List<NormalApiItem>>()
    val categoryList: LiveData<List<NormalApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    fun getAllSubCategory(parentId: String) {


        val apiService = ApiServiceBuilder.buildService(ApiService::class.java)
        // A new service is built on each call and results are not cached, so every call sends a
        // fresh request.
        val requestCall = apiService.getNormalList(parentId, 10)

        requestCall.enqueue(object : Callback<List<NormalApiItem>> {
            override fun onResponse(
                call: Call<List<NormalApiItem>>, response: Response<List<NormalApiItem>>
            ) {

                // A non-2xx reply sets error to true and leaves categoryList unchanged. Success
                // clears the flag first, then publishes the body, which may be null.
                when {
                    response.isSuccessful -> {
                        _error.value = false
                        _categoryList.value = response.body()

                    }
                    else -> {
                        _error.value = true
                    }

                }
            }

            // Network and parsing failures set the same flag, so observers cannot tell them apart
            // from HTTP errors.
            override fun onFailure(call: Call<List<NormalApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }
}
