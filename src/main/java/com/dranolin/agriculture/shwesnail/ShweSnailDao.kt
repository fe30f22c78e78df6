/*
 * Room data access for shwesnail_table: suspend calls that write rows, and one query that reads
 * them. The read returns LiveData, so observers see the table again after each write.
 */
package com.dranolin.agriculture.shwesnail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ShweSnailDao {

    /**
     * A row with an existing id is replaced, not rejected, so inserting the same item twice leaves
     * one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: ShweSnailDbItem)

    @Update
    suspend fun update(itemSub: ShweSnailDbItem)

    @Delete
    suspend fun delete(itemSub: ShweSnailDbItem)

    @Query("DELETE FROM shwesnail_table")
    suspend fun deleteAll()

    /**
     * Room runs this query off the main thread and emits the full list again whenever the table
     * changes; an empty table gives an empty list.
     */
    @Query("SELECT * FROM shwesnail_table")
    fun getAllSubCategory(): LiveData<List<ShweSnailDbItem>>

}
