/*
 * Room generates the queries for pesticide_table; writes suspend, and reads come back as LiveData
 * filtered by the parent category ID.
 */
package com.dranolin.agriculture.pesticide

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PesticideDao {
    /**
     * A row whose id already exists is overwritten, so refetched items never duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: PesticideDbItem)
    @Update
    suspend fun update(itemSub: PesticideDbItem)
    @Delete
    suspend fun delete(itemSub: PesticideDbItem)
    @Query("DELETE FROM pesticide_table where parent=:parent")
    suspend fun deleteAll(parent: Int)
    @Query("SELECT * FROM pesticide_table where parent=:parent")
    fun getAllSubCategory(parent: Int):LiveData<List<PesticideDbItem>>
}
