/*
 * Passes each call straight through to the InsectDao it was built with, using a parent id for
 * reads and bulk deletes.
 */
package com.dranolin.agriculture.insect

import androidx.lifecycle.LiveData

class InsectRepository(val itemDaoSub : InsectDao) {

    /**
     * Hands back the DAO's LiveData unchanged, and callers observe it for the rows.
     */
    suspend fun getSubCategoryByID(parent : Int) : LiveData<List<InsectDbItem>>{
        return  itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student : InsectDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student : InsectDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student : InsectDbItem) {
        itemDaoSub.delete(student)
    }

    suspend fun deleteAll(parent : Int) {
        itemDaoSub.deleteAll(parent)
    }
}
