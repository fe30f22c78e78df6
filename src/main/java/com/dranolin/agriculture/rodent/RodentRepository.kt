package com.dranolin.agriculture.rodent

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

// declares the DAO as a property in the constructor. Pass in the DAO
// instead of the whole database, because you only need access to the DAO
class RodentRepository(val itemDaoSub: RodentDao) {

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    suspend fun getSubCategoryByID(): LiveData<List<RodentDbItem>> = itemDaoSub.getAllSubCategory()

    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun insert(student: RodentDbItem) {
        itemDaoSub.insert(student)
    }

    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun update(student: RodentDbItem) {
        itemDaoSub.update(student)
    }

    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun delete(student: RodentDbItem) {
        itemDaoSub.delete(student)
    }

    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun deleteAll() {
        itemDaoSub.deleteAll()
    }

}
