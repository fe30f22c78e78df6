/*
 * Passes calls straight to CategoryDao. allCategory is fetched once at construction, so all
 * readers share one LiveData, and the suspend methods must be called from a coroutine.
 */
package com.dranolin.agriculture.category

import androidx.lifecycle.LiveData

class CategoryRepository(val itemDao: CategoryDao) {

    val allCategory: LiveData<List<CategoryDbItem>> = itemDao.getAllCategory()

    suspend fun insert(student: CategoryDbItem) {
        itemDao.insert(student)
    }

    suspend fun update(student: CategoryDbItem) {
        itemDao.update(student)
    }

    suspend fun delete(student: CategoryDbItem) {
        itemDao.delete(student)
    }

    suspend fun deleteAll() {
        itemDao.deleteAll()
    }
}
