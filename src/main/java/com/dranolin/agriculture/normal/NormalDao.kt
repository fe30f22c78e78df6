/*
 * Declares Room operations on normal_table: single-row insert, update and delete, bulk delete by
 * parent, and a parent-filtered, name-sorted query returned as LiveData.
 */
package com.dranolin.agriculture.normal

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NormalDao {

    /**
     * IGNORE keeps the existing row when the id already exists, so a re-insert never overwrites
     * its name or parent.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(itemSub: NormalDbItem)

    @Update
    suspend fun update(itemSub: NormalDbItem)

    @Delete
    suspend fun delete(itemSub: NormalDbItem)

    @Query("DELETE FROM normal_table where parent = :parent")
    suspend fun deleteAll(parent: Int)

    @Query("SELECT * from normal_table where parent = :parent ORDER BY name ASC")
    fun getAllSubCategory(parent: Int): LiveData<List<NormalDbItem>>


}
