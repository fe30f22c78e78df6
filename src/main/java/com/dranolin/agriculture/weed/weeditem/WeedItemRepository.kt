/*
 * Passes each call straight to WeedItemDao, giving the view model one point of access to the
 * itemsub table. Reads return Room LiveData, and writes are suspend calls run in the caller's
 * coroutine.
 */
package com.dranolin.agriculture.weed.weeditem

import androidx.lifecycle.LiveData

class WeedItemRepository(val itemDaoSub: WeedItemDao) {

    suspend fun getSubCategoryByID(parent: Int): LiveData<List<WeedItemDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }
    suspend fun insert(student: WeedItemDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: WeedItemDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: WeedItemDbItem) {
        itemDaoSub.delete(student)
    }

    suspend  fun deleteAll(parent: Int) {
        itemDaoSub.deleteAll(parent)
    }
}
