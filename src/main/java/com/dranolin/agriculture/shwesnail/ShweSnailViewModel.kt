/*
 * Exposes snail category data from two sources: a Room database through ShweSnailRepository, and a
 * remote list fetched with Retrofit. Each database call launches a coroutine in viewModelScope
 * that hands off to the repository, so pending work stops when the ViewModel is cleared. The
 * remote fetch reports through two LiveData streams: categoryList for data and error for success
 * or failure.
 */
package com.dranolin.agriculture.shwesnail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jaltefen.user.data.api.ApiService
import com.jaltefen.user.data.api.ApiServiceBuilder
import com.dranolin.agriculture.category.PpdRoomDatabase
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShweSnailViewModel(application: Application) :AndroidViewModel(application) {
    private val repositorySub: ShweSnailRepository
    // Assigned by getAllSubCategorybyDb()
    lateinit var allcategories : LiveData<List<ShweSnailDbItem>>

    init {
        val shweSnailDao = PpdRoomDatabase.getDatabase(application,viewModelScope).shweSnailDao()
        repositorySub = ShweSnailRepository(shweSnailDao)
    }

    /**
     * allcategories is assigned inside the launched coroutine, so it may be read only after this
     * call's Job has run; earlier access throws UninitializedPropertyAccessException.
     */
    fun getAllSubCategorybyDb() = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID()
    }

    fun insert(student: ShweSnailDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student: ShweSnailDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: ShweSnailDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }
    fun deleteAll() = viewModelScope.launch {
        repositorySub.deleteAll()
    }


    private val _categoryList = MutableLiveData<List<ShweSnailApiItem>>()
    private val _error = MutableLiveData<Boolean>()

    val categoryList: LiveData<List<ShweSnailApiItem>> get() = _categoryList
    val error: LiveData<Boolean> get() = _error

    fun getAllSubCategory(parentId:String){

        val apiService = ApiServiceBuilder.buildService(ApiService::class.java)
        apiService.getShweSnailList(parentId,50).enqueue(object : Callback<List<ShweSnailApiItem>> {
            override fun onResponse(call: Call<List<ShweSnailApiItem>>, response: Response<List<ShweSnailApiItem>>
            ) {
                // A non-successful response sets error without touching categoryList, so the last
                // good list stays published; a successful body may still be null.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()
                } else {
                    _error.value = true
                }
            }

            // Network or conversion failures land here and are reported the same way as HTTP
            // errors.
            override fun onFailure(call: Call<List<ShweSnailApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }

}
