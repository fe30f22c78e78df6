/*
 * Passes sub-category reads and writes straight through to SubCategoryDao. The view model reaches
 * the table this way. Reads and the parent-scoped delete both filter on parent_id.
 */
package com.dranolin.agriculture.subcategory

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

class SubCategoryRepository(val itemDaoSub: SubCategoryDao) {

    /**
     * Only returns Room's LiveData, which runs its own query off the main thread.
     */
    suspend fun getSubCategoryByID(parent: Int) :LiveData<List<SubCategoryDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }

    @WorkerThread
    suspend fun insert(student: SubCategoryDbItem) {
        itemDaoSub.insert(student)
    }

    @WorkerThread
    suspend fun update(student: SubCategoryDbItem) {
        itemDaoSub.update(student)
    }

    @WorkerThread
    suspend fun delete(student: SubCategoryDbItem) {
        itemDaoSub.delete(student)
    }

    @WorkerThread
    suspend fun deleteAll(parent: Int) {
        itemDaoSub.deleteAll(parent)
    }

}
