/*
 * Backs the category screens from two sources: CategoryDbItem rows from Room, exposed as LiveData,
 * and a network fetch of CategoryApiItem objects. The constructor opens the shared database and
 * wraps its category DAO in a CategoryRepository. Each write method launches a coroutine that
 * forwards to that repository. getAllCategory enqueues a Retrofit call, and its outcome fills the
 * LiveData read through getCategoryList and getError.
 */
package com.dranolin.agriculture.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jaltefen.user.data.api.ApiService
import com.jaltefen.user.data.api.ApiServiceBuilder
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: CategoryRepository
    val allcategories: LiveData<List<CategoryDbItem>>
    private val _categoryList = MutableLiveData<List<CategoryApiItem>>()
    private val _error = MutableLiveData<Boolean>()
    /**
     * viewModelScope is passed to the database callback, but the singleton keeps the scope of
     * whichever ViewModel built it first.
     */
    init {
        val categoryDao = PpdRoomDatabase.getDatabase(application, viewModelScope)
            .categoryDao()
        repository = CategoryRepository(categoryDao)
        allcategories = repository.allCategory

    }

     /**
      * Returns the launched Job; the coroutine is cancelled with viewModelScope when the ViewModel
      * is cleared.
      */
     fun insert(student: CategoryDbItem) = viewModelScope.launch {
        repository.insert(student)
    }

    fun update(student: CategoryDbItem) = viewModelScope.launch {
        repository.update(student)
    }

    fun delete(student: CategoryDbItem) = viewModelScope.launch {
        repository.delete(student)
    }

    fun deleteAll() = viewModelScope.launch {
        repository.deleteAll()

    }
    fun getCategoryList(): LiveData<List<CategoryApiItem>> {
        return _categoryList
    }

    fun getError(): LiveData<Boolean> {
        return _error
    }
    fun getAllCategory() {

        val apiService = ApiServiceBuilder.buildService(ApiService::class.java)
        val requestCall = apiService.getCategoryList("0",50)

        requestCall.enqueue(object : Callback<List<CategoryApiItem>> {
            override fun onResponse(
                call: Call<List<CategoryApiItem>>,
                response: Response<List<CategoryApiItem>>
            ) {
                // Retrofit delivers these callbacks on the main thread, so setting value directly
                // is allowed; a successful response can still carry a null body, which is stored
                // as is.
                if (response.isSuccessful) {
                    _error.value = false
                    _categoryList.value = response.body()

                } else {
                    _error.value = true
                }
            }

            // Network or conversion failures end here and leave the previously stored list
            // unchanged.
            override fun onFailure(call: Call<List<CategoryApiItem>>, t: Throwable) {
                _error.value = true
            }
        })
    }
    lateinit var student: LiveData<CategoryDbItem>
    lateinit var informationListByCategory:LiveData<List<CategoryDbItem>>
}
