/*
 * Gives the rodent screen two data sources: rows stored locally through RodentRepository, and a
 * list fetched from the network through ApiService. Each database write runs as its own coroutine
 * in viewModelScope, so unfinished writes are cancelled when the ViewModel is cleared.
 * allcategories is only assigned inside getAllSubCategorybyDb, so that call must come before the
 * property is read. Network results reach observers through categoryList and error.
 */
package com.dranolin.agriculture.rodent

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

class RodentViewModel (application: Application) : AndroidViewModel(application) {

    private val repositorySub: RodentRepository

    // LiveData gives us updated sub categories when they change.
    lateinit var allcategories: LiveData<List<RodentDbItem>>

    init {
        val rodentDao = PpdRoomDatabase.getDatabase(application, viewModelScope).rodentDao()
        repositorySub = RodentRepository(rodentDao)
    }

    /**
     * Each call replaces allcategories with a new LiveData object, so observers still attached to
     * the earlier object are not moved to the new one.
     */
    fun getAllSubCategorybyDb() = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID()
    }
    fun insert(student: RodentDbItem) = viewModelScope.launch { repositorySub.insert(student) }
    fun update(student: RodentDbItem) = viewModelScope.launch { repositorySub.update(student) }
    fun delete(student: RodentDbItem) = viewModelScope.launch { repositorySub.delete(student) }
    fun deleteAll() = viewModelScope.launch { repositorySub.deleteAll() }

    private val _categoryList= MutableLiveData<List<RodentApiItem>>()
    private val _error = MutableLiveData<Boolean>()
    val categoryList: LiveData<List<RodentApiItem>>
        get() = _categoryList
    val error: LiveData<Boolean>
        get() = _error

    /**
     * enqueue runs the request asynchronously, and Retrofit on Android delivers both callbacks on
     * the main thread, which is why setValue is used here rather than postValue.
     */
    fun getAllSubCategory(parentId : String) {
        ApiServiceBuilder.buildService(ApiService::class.java)
            .getRodentList(parentId ,50)
            .enqueue(object : Callback<List<RodentApiItem>> {
                override fun onResponse(
                    call: Call<List<RodentApiItem>>,
                    response: Response<List<RodentApiItem>>
                ) {
                    if (response.isSuccessful) {
                        // The flag is reset on every success. A successful response with no body
                        // sets categoryList to null.
                        _error.value = false
                        _categoryList.value = response.body()
                    } else {
                        // A non-2xx response sets error. categoryList keeps its previous value.
                        _error.value = true
                    }
                }

                // Failures such as having no connection, or a response that cannot be converted,
                // also set error and leave categoryList unchanged.
                override fun onFailure(call: Call<List<RodentApiItem>>, t: Throwable) {
                    _error.value = true
                }
            })
    }


}
