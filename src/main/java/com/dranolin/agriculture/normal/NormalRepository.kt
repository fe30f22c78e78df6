/*
 * Passes each call straight to NormalDao. The read returns Room's LiveData, so callers observe it
 * instead of receiving a snapshot.
 */
package com.dranolin.agriculture.normal

import androidx.lifecycle.LiveData

class NormalRepository(val itemDaoSub: NormalDao) {
    /**
     * The DAO query itself does not suspend, so this function returns the LiveData at once and the
     * rows load later.
     */
    suspend fun getSubCategoryByID(parent: Int): LiveData<List<NormalDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student: NormalDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: NormalDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: NormalDbItem) {
        itemDaoSub.delete(student)
    }

    suspend fun deleteAll(parent: Int) {
        itemDaoSub.deleteAll(parent)
    }


}
