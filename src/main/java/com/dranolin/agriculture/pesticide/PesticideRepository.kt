package com.dranolin.agriculture.pesticide

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

// Declares the DAO as a property in the constructor. Pass in the DAO
// instead of the whole database, because you only need access to the DAO
class PesticideRepository(val itemDaoSub: PesticideDao) {

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
     suspend fun getSubCategoryByID(parent: Int): LiveData<List<PesticideDbItem>> =  itemDaoSub.getAllSubCategory(parent)

    /**
     * Each write suspends until the DAO call returns; PesticideViewModel launches these from
     * viewModelScope.
     */
    @WorkerThread
    suspend fun insert(student: PesticideDbItem) {
        itemDaoSub.insert(student)
    }

    @WorkerThread
    suspend  fun update(student: PesticideDbItem) {
        itemDaoSub.update(student)
    }

    @WorkerThread
    suspend  fun delete(student: PesticideDbItem) {
        itemDaoSub.delete(student)
    }

    @WorkerThread
    suspend fun deleteAll(parent:Int)  {
        itemDaoSub.deleteAll(parent)
    }


}
