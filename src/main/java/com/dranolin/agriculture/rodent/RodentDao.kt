/*
 * Room generates the implementation of this interface. Write operations are suspend functions and
 * must be called from a coroutine, while the read returns LiveData.
 */
package com.dranolin.agriculture.rodent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

/**
 * Database access for stored rodent entries.
 */
@Dao
interface RodentDao {

    /**
     * With REPLACE, inserting an item whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(itemSub: RodentDbItem)

    @Update
    suspend fun update(itemSub: RodentDbItem)

    @Delete
    suspend fun delete(itemSub: RodentDbItem)

    /**
     * Room re-runs this query and pushes a new list to observers whenever the rodent table
     * changes.
     */
    @Query("select * from rodent")
    fun getAllSubCategory(): LiveData<List<RodentDbItem>>

    /**
     * Clears every row, so observers of getAllSubCategory then receive an empty list.
     */
    @Query("DELETE FROM rodent")
    suspend fun deleteAll()

}
