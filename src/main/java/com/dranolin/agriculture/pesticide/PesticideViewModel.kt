/*
 * Serves pesticide items from two separate sources: a Room list read and edited through
 * PesticideRepository, and a list fetched over the network with Retrofit. Each database call
 * launches a coroutine in viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared. The network request publishes its results and a failure flag through LiveData that the
 * UI observes.
 */
package com.dranolin.agriculture.pesticide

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

class PesticideViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Set only inside the coroutine started by getAllSubCategorybyDb. That call must have run
     * before this is read.
     */
    lateinit var allcategories: LiveData<List<PesticideDbItem>>
  

    private val repositorySub: PesticideRepository

    init {
        // The DAO is obtained once here and shared by every later repository call.
        val pesticideDao = PpdRoomDatabase.getDatabase(application, viewModelScope).pesticideDao()
        repositorySub = PesticideRepository(pesticideDao)
   
    }

        // The implementation of insert() in the database is completely hidden from the UI.
    // Room ensures that you're not doing any long running operations on
    // the main thread, blocking the UI, so we don't need to handle changing Dispatchers.
    // ViewModelScope is a built-in extension property for ViewModels.
    fun getAllSubCategorybyDb(parentId:Int) =viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }

    fun insert(student: PesticideDbItem) = viewModelScope.launch {
        repositorySub.insert(student)
    }

    fun update(student: PesticideDbItem) = viewModelScope.launch {
        repositorySub.update(student)
    }

    fun delete(student: PesticideDbItem) = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll(parentId: Int) = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }

 

    /**
     * The mutable backing fields stay private, so only the callbacks below can change what
     * observers see.
     */
    private val _categoryList = MutableLiveData<List<PesticideApiItem>>()
    val categoryList: LiveData<List<PesticideApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    fun getAllSubCategory(parentId:String) {
        val pesticideService = ApiServiceBuilder.buildService(ApiService::class.java)
        // A new service and call are built on every request. enqueue runs the call asynchronously.
        val requestCall = pesticideService.getPesticideList(parentId,50)

        requestCall.enqueue(object : Callback<List<PesticideApiItem>> {
            override fun onResponse(call: Call<List<PesticideApiItem>>, response: Response<List<PesticideApiItem>>) {
                // Success clears the error flag before publishing the body, which may be null. A
                // failed status sets the flag and leaves categoryList holding its previous value.
                if (response.isSuccessful) {
                    _error.value = false
                    // Assigning value directly relies on Retrofit delivering Android callbacks on
                    // the main thread.
                    _categoryList.value = response.body()
                } else {
                    _error.value = true
                }
            }

            // Network and parsing failures end here and raise the same flag as an unsuccessful
            // status.
            override fun onFailure(call: Call<List<PesticideApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }
    
}
