/*
 * Room DAO for the insect table, with rows grouped by the parent column; the list screen deletes a
 * parent's rows, inserts fresh ones and observes the result as LiveData.
 */
package com.dranolin.agriculture.insect

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface InsectDao
{
    // REPLACE overwrites any row that already has the same id, so inserting a fetched insect again
    // updates it in place.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub:InsectDbItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(itemSub:InsectDbItem)

    @Delete
    suspend fun delete(itemSub:InsectDbItem)
    
    @Query("DELETE FROM insect WHERE parent=:parent")
    suspend fun deleteAll(parent:Int)
    
    @Query("SELECT * FROM insect WHERE parent=:parent")
    fun getAllSubCategory(parent: Int):LiveData<List<InsectDbItem>>
}
