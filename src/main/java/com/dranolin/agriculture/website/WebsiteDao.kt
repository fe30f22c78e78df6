/*
 * Room generates these queries over website_table rows, which are grouped by their parent number;
 * the read returns LiveData that emits again after the table changes.
 */
package com.dranolin.agriculture.website

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WebsiteDao{


    @Query("SELECT * FROM website_table WHERE parent =:parent")
    fun getAllSubCategory(parent : Int) :LiveData<List<WebsiteDbItem>>



    /**
     * A row whose id already exists is overwritten rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun  insert(itemSub: WebsiteDbItem)

    @Update
    suspend fun  update(itemSub : WebsiteDbItem)

    @Delete
    suspend fun  delete(itemSub : WebsiteDbItem)

    @Query("DELETE FROM website_table WHERE parent = :parent")
    suspend fun  deleteAll(parent:Int)

}
