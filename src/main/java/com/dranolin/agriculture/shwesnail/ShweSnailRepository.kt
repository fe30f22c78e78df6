/*
 * Passes every call straight to the ShweSnailDao it is built with, exposing the stored rows as
 * LiveData and the insert, update, delete and delete-all writes as suspend functions.
 */
package com.dranolin.agriculture.shwesnail

import androidx.lifecycle.LiveData

class ShweSnailRepository(val itemDaoSub: ShweSnailDao) {

    suspend fun getSubCategoryByID(): LiveData<List<ShweSnailDbItem>> = itemDaoSub.getAllSubCategory()

    suspend fun insert(student: ShweSnailDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: ShweSnailDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: ShweSnailDbItem) {
        itemDaoSub.delete(student)
    }

    suspend fun deleteAll() {
        itemDaoSub.deleteAll()
    }

}
