/*
 * Room access to table_name rows, grouped by parent_id. Inserts overwrite a row with the same id,
 * and deleteAll clears one parent's rows. getAllSubCategory returns LiveData that Room refreshes
 * when the table changes.
 */
package com.dranolin.agriculture.ipm

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface IPMDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: IPMDbItem)
    @Update
    suspend fun update(itemSub: IPMDbItem)
    @Delete
    suspend fun delete(itemSub: IPMDbItem)
    @Query("DELETE FROM table_name Where parent_id =:parent")
    suspend fun deleteAll( parent: Int)
    @Query("SELECT * from table_name where parent_id =:parent")
    fun getAllSubCategory(parent: Int): LiveData<List<IPMDbItem>>
}
