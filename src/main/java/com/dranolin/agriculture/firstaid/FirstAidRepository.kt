/*
 * Wraps FirstAidDao in suspend methods, each forwarding one call, with list and bulk-delete calls
 * keyed by parent category id.
 */
package com.dranolin.agriculture.firstaid

import androidx.lifecycle.LiveData

class FirstAidRepository (val itemDaoSub : FirstAidDao) {

    //category list base on parent id
    suspend fun getSubCategoryByID(parent : Int): LiveData<List<FirstAidDbItem>> {
        return  itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student: FirstAidDbItem) {
        itemDaoSub.insert(student)
    }

    suspend fun update(student: FirstAidDbItem){
        itemDaoSub.update(student)
    }


    suspend fun delete(student: FirstAidDbItem) {
        itemDaoSub.delete(student)
    }


    /**
     * The parent value matches the category id that the list screen stores in each item.
     */
    suspend fun deleteAll(parent : Int){
        itemDaoSub.deleteAll(parent)
    }
}
