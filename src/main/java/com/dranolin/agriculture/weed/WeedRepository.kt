/*
 * Gives callers suspend functions over a WeedDao. Each method passes its argument straight to the
 * DAO method of the same name, and the read returns the DAO's LiveData unchanged.
 */
package com.dranolin.agriculture.weed

import androidx.lifecycle.LiveData

class WeedRepository(val itemDaoSub: WeedDao) {

//-------------------------------------------------------------- Read operation
    suspend fun getSubCategoryByID(parent: Int): LiveData<List<WeedDbItem>> {
        return itemDaoSub.getAllSubCategory(parent)
    }


//------------------------------------------------- Insert, Update and delete operation
    suspend fun insert(student: WeedDbItem){
        itemDaoSub.insert(student)
    }

    suspend fun update(student: WeedDbItem){
        itemDaoSub.update(student)
    }

    suspend fun delete(student: WeedDbItem){
        itemDaoSub.delete(student)
    }

    /**
     * The parent id goes to the DAO as it is, with no check here.
     */
    suspend fun deleteAll(parent: Int){
        itemDaoSub.deleteAll(parent)
    }
}
