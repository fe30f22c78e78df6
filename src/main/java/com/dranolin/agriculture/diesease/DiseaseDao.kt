/*
 * Room DAO for the disease table. The write methods suspend and must run in a coroutine.
 * getAllSubCategory returns LiveData, which Room re-queries and re-emits whenever the table
 * changes.
 */
package com.dranolin.agriculture.diesease

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DiseaseDao {
    /**
     * With REPLACE, inserting a row whose id already exists removes the old row and stores the new
     * one.
     */
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: DiseaseDbItem)
    @Update(onConflict=OnConflictStrategy.REPLACE)
    suspend fun update(itemSub: DiseaseDbItem)
    @Delete
    suspend fun delete(itemSub: DiseaseDbItem)
    @Query("delete from disease where parent = :parent")
    suspend fun deleteAll(parent:Int)
    @Query("select * from disease where parent = :parent")
    fun getAllSubCategory(parent : Int): LiveData<List<DiseaseDbItem>>
}
