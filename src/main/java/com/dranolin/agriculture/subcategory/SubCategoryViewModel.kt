/*
 * Holds sub-category data from two sources: Room rows, reached through a SubCategoryRepository
 * built once in init, and an API list fetched through a Retrofit callback. Database writes run as
 * coroutines in viewModelScope, so they are cancelled when the ViewModel is cleared. API results
 * flow into categoryList and error, which observers read.
 */
package com.dranolin.agriculture.subcategory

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

class SubCategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val repositorySub: SubCategoryRepository

    /**
     * Assigned only inside the coroutine that getAllSubCategorybyDb starts. Reading it before that
     * coroutine runs throws. Each call swaps in a new LiveData, which observers of the old one do
     * not see.
     */
    lateinit var allcategories: LiveData<List<SubCategoryDbItem>>

    init {
        val subCategoryDao = PpdRoomDatabase.getDatabase(application, viewModelScope).subCategoryDao()
        repositorySub = SubCategoryRepository(subCategoryDao)

    }


    fun getAllSubCategorybyDb(parentId: Int) = viewModelScope.launch {
        allcategories = repositorySub.getSubCategoryByID(parentId)
    }


    /**
     * Returns the Job so a caller can join or cancel the write.
     */
    fun insert(student: SubCategoryDbItem): Job = viewModelScope.launch {
        repositorySub.insert(student)
    }
    fun update(student: SubCategoryDbItem): Job = viewModelScope.launch {
        repositorySub.update(student)
    }
    fun delete(student: SubCategoryDbItem): Job = viewModelScope.launch {
        repositorySub.delete(student)
    }

    fun deleteAll(parentId: Int): Job = viewModelScope.launch {
        repositorySub.deleteAll(parentId)
    }




    private val _categoryList = MutableLiveData<List<SubCategoryApiItem>>()

    val categoryList: LiveData<List<SubCategoryApiItem>>
        get() = _categoryList

    private val _error = MutableLiveData<Boolean>()

    val error: LiveData<Boolean>
        get() = _error

    fun getAllSubCategory(parentId: String) {

        val apiService = ApiServiceBuilder.buildService(ApiService::class.java)
        // A new service is built on every call, and the request passes parentId with a fixed 50.
        apiService.getSubCategoryList(parentId, 50)
                .enqueue(object : Callback<List<SubCategoryApiItem>> {
                    // A network failure sets error and leaves categoryList at its previous value.
                    override fun onFailure(call: Call<List<SubCategoryApiItem>>, t: Throwable) {
                        _error.value = true
                    }
                    override fun onResponse(call: Call<List<SubCategoryApiItem>>, response: Response<List<SubCategoryApiItem>>) {
                        if (response.isSuccessful) {
                            _error.value = false
                            // A successful response with no body publishes null to categoryList.
                            _categoryList.value = response.body()

                        } else {
                            // An HTTP error status keeps the previous list and only raises error.
                            _error.value = true
                        }
                    }
                })
    }

}
