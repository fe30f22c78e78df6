/*
 * Passes each call straight to the given PestDao. The slug lookup returns the DAO's LiveData, so
 * callers observe updates rather than receive rows once.
 */
package com.dranolin.agriculture.pest

import androidx.lifecycle.LiveData

class PestRepository(val itemDaoSub: PestDao) {

    suspend fun getSubCategoryByID(name: String?): LiveData<List<PestDbItem>> {
        return itemDaoSub.getAllSubCategory(name)
    }
    suspend fun insert(student: PestDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: PestDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: PestDbItem) {
        itemDaoSub.delete(student)
    }

    suspend fun deleteAll() {
        itemDaoSub.deleteAll()
    }
}
