/*
 * Forwards each call unchanged to the WebsiteDao it is given, so keys, conflicts and deletes
 * follow the DAO's rules.
 */
package com.dranolin.agriculture.website

import androidx.lifecycle.LiveData

class WebsiteRepository(
        val itemDaoSub : WebsiteDao
){

    /**
     * Returns the DAO's LiveData at once; its rows load and refresh only while it is observed.
     */
    suspend fun getSubCategoryByID( parent:Int): LiveData<List<WebsiteDbItem>> {

       return itemDaoSub.getAllSubCategory(parent)
    }

    suspend fun insert(student: WebsiteDbItem){

        itemDaoSub.insert(student)
    }

    suspend fun update(student: WebsiteDbItem){

        itemDaoSub.update(student)
    }

    suspend fun delete(student: WebsiteDbItem){

        itemDaoSub.delete(student)
    }

    suspend fun deleteAll(parent:Int){

        itemDaoSub.deleteAll(parent)
    }
}
