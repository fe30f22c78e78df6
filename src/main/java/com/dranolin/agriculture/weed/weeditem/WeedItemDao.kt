/*
 * Room queries the itemsub table by parent id and returns LiveData, which emits again after writes
 * to the table. It also offers suspend insert, update and delete, plus a bulk delete per parent.
 */
package com.dranolin.agriculture.weed.weeditem

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface WeedItemDao {
    @Query("SELECT * FROM itemsub WHERE parent = :parent ORDER BY id")
    fun getAllSubCategory(parent: Int): LiveData<List<WeedItemDbItem>>

    /**
     * IGNORE skips a row whose id already exists instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(itemSub: WeedItemDbItem)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(itemSub: WeedItemDbItem)

    @Delete
    suspend fun delete(itemSub: WeedItemDbItem)

    @Transaction
    @Query("DELETE FROM itemsub WHERE parent = :parent")
    suspend fun deleteAll(parent: Int)
}
