/*
 * Forwards each call unchanged to IPMDao. The query and the bulk delete are scoped by the parent
 * id, while single-item calls act on one IPMDbItem.
 */
package com.dranolin.agriculture.ipm

import androidx.lifecycle.LiveData

class IPMRepository (val itemDaoSub: IPMDao) {

    suspend fun getSubCategoryByID(parent: Int): LiveData<List<IPMDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student: IPMDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: IPMDbItem) {
        itemDaoSub.update(student)
    }

    suspend fun delete(student: IPMDbItem) {
        itemDaoSub.delete(student)
    }

    suspend fun deleteAll(parent : Int) {
        itemDaoSub.deleteAll(parent)
    }

}
