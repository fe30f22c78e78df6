/*
 * Gives the insect screens two sources of data: rows from the Room database through
 * InsectRepository, and a list fetched from the web API through Retrofit. Database calls run as
 * coroutines in viewModelScope, so they are cancelled when the ViewModel is cleared. The API
 * result and a failure flag are published through separate LiveData, so observers read
 * categoryList and error rather than a return value.
 */
package com.dranolin.agriculture.insect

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

class InsectViewModel(application: Application) : AndroidViewModel(application) {

    // Set once getAllSubCategorybyDb has loaded the rows from the database
    lateinit var allcategories : LiveData<List<InsectDbItem>>

    private val repositorySub: InsectRepository

    init {
        val insectDao = PpdRoomDatabase.getDatabase( application, viewModelScope ).insectDao()
        /** Create the repositories  */
        repositorySub = InsectRepository(insectDao)
    }

    /**
     * allcategories is assigned inside the launched coroutine, so reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    fun getAllSubCategorybyDb(parentId : Int) = viewModelScope.launch{
        allcategories =  repositorySub.getSubCategoryByID(parentId)
    }

    fun insert(student: InsectDbItem) = viewModelScope.launch{
        repositorySub.insert(student)
    }

    fun update(student: InsectDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: InsectDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll(parentId : Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }

    private val _categoryList= MutableLiveData<List<InsectApiItem>>()
    val categoryList :LiveData<List<InsectApiItem>>
        get() = _categoryList

    private val _error= MutableLiveData<Boolean>()
    val error :LiveData<Boolean>
        get() = _error

    fun getAllSubCategory(parentId: String) {
        val dService = ApiServiceBuilder.buildService(ApiService::class.java)
        val request = dService.getInsectList(parentId, 50)

        request.enqueue(object : Callback<List<InsectApiItem>> {
            override fun onResponse(call: Call<List<InsectApiItem>>, response: Response<List<InsectApiItem>>) {
                // A reply outside the 2xx range sets error to true and leaves categoryList at its
                // last value. A 2xx reply clears error first, and body() may be null.
                if (response.isSuccessful){
                    _error.value= false
                    _categoryList.value = response.body()
                }
                else{
                    _error.value= true
                }
            }

            // Network errors or an unreadable body end here and are reported only as error = true,
            // and the Throwable is dropped.
            override fun onFailure(call: Call<List<InsectApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }
}
