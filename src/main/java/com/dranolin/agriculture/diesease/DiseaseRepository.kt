/*
 * Thin layer over DiseaseDao: each suspend function forwards a single call.
 */
package com.dranolin.agriculture.diesease

import androidx.lifecycle.LiveData

class DiseaseRepository(val itemDaoSub: DiseaseDao) {

    /**
     * Returns the DAO's LiveData for rows with this parent ID.
     */
    suspend fun getSubCategoryByID(parent: Int): LiveData<List<DiseaseDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student: DiseaseDbItem)
    {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: DiseaseDbItem)
    {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: DiseaseDbItem)
    {
        itemDaoSub.delete(student)
    }

    /**
     * Removes every stored row whose parent ID matches.
     */
    suspend fun deleteAll(parent: Int)
    {
        itemDaoSub.deleteAll(parent)
    }
}
