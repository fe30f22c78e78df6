/*
 * Room access to Subcategory_table. One query returns rows by slug as LiveData that re-emits when
 * the table changes. Suspend calls insert, update, delete or clear rows.
 */
package com.dranolin.agriculture.pest

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PestDao {
    @Query("SELECT * FROM Subcategory_table Where slug = :name")
    fun getAllSubCategory(name: String?): LiveData<List<PestDbItem>>

    @Insert
    suspend fun insert(itemSub: PestDbItem)

    @Update
    suspend fun update(itemSub: PestDbItem)

    @Delete
    suspend fun delete(itemSub: PestDbItem)

    @Query("Delete from Subcategory_table")
    suspend fun deleteAll()
}
