/*
 * Room access to weed_table, with bulk reads and deletes scoped by parent.
 */
package com.dranolin.agriculture.weed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WeedDao  {

    /**
     * id is the only key, so inserting an existing id overwrites that row even when its parent
     * differs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: WeedDbItem)

    @Update
    suspend fun update(itemSub: WeedDbItem)

    @Delete
    suspend fun delete(itemSub: WeedDbItem)

    @Query("Delete from weed_table where parent=:parent")
    suspend fun deleteAll(parent: Int)


    /**
     * Rows come newest id first, and Room emits the list again whenever the table changes.
     */
    @Query("select * from weed_table where parent=:parent ORDER BY id DESC")
    fun getAllSubCategory(parent: Int): LiveData<List<WeedDbItem>>
}
