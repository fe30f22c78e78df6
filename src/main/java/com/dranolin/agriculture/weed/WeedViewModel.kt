/*
 * Holds weed data for a screen from two sources: a Room database reached through WeedRepository,
 * and a web API reached through Retrofit. Each database call launches a coroutine in
 * viewModelScope and returns its Job, so the work is cancelled when the ViewModel is cleared. The
 * API result and an error flag are published through LiveData for observers to read.
 */
package com.dranolin.agriculture.weed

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

class WeedViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is set only inside the coroutine started by getAllSubCategorybyDb. Reading it before
     * that coroutine has run throws UninitializedPropertyAccessException.
     */
    lateinit var allcategories: LiveData<List<WeedDbItem>>

//------------------------------------------------- Instantiate dao obj and repository
    private val repositorySub: WeedRepository = WeedRepository(
        PpdRoomDatabase.getDatabase(
            application,
           viewModelScope
        ).weedDao()
    )

//-------------------------------------------------------------- Read operation
    fun getAllSubCategorybyDb(parent:Int): Job {
        // Callers can join the returned Job to wait until allcategories has been assigned.
        return  viewModelScope.launch {
            allcategories = repositorySub.getSubCategoryByID(parent)
        }
    }



//------------------------------------------------- Perform Insert, Update and delete operation
    fun insert(student: WeedDbItem): Job {
        return viewModelScope.launch {
            repositorySub.insert(student)
        }
    }
    fun update(student: WeedDbItem): Job {
        return viewModelScope.launch {
            repositorySub.update(student)
        }
    }
    fun delete(student: WeedDbItem): Job {
        return viewModelScope.launch() {
            repositorySub.delete(student)
        }
    }
    fun deleteAll(parent:Int): Job {
        return  viewModelScope.launch {
            repositorySub.deleteAll(parent)
        }
    }


// ------------------------------------------------------Get data from web api
    private val _categoryList = MutableLiveData<List<WeedApiItem>>()
    val categoryList: LiveData<List<WeedApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    /**
     * Unlike the database methods, this returns nothing. Results arrive later through categoryList
     * and error.
     */
    fun getAllSubCategory(parentId: String) {
        val request = ApiServiceBuilder.buildService(ApiService::class.java)
        // Requests the list for parentId with the fixed value 50 as the second argument. enqueue
        // runs the request off the main thread, and Retrofit on Android delivers the callbacks on
        // the main thread, so value can be set directly.
        request.getWeedList(parentId,50).enqueue(
            object : Callback<List<WeedApiItem>?> {
                override fun onResponse(
                    call: Call<List<WeedApiItem>?>,
                    response: Response<List<WeedApiItem>?>
                ) {
                    // An HTTP error status sets error but leaves categoryList holding its previous
                    // value.
                    if (response.isSuccessful) {
                        // error is cleared before the list is set, so an observer of categoryList
                        // already sees error as false.
                        _error.value = false
                        // body() is nullable, so a successful response with no body sends null to
                        // observers.
                        _categoryList.value = response.body()
                    } else {
                        _error.value = true
                    }
                }

                // Covers network and conversion failures. The list keeps its previous value here
                // too.
                override fun onFailure(call: Call<List<WeedApiItem>?>, t: Throwable) {
                    _error.value = true
                }
            }
        )
    }
}
