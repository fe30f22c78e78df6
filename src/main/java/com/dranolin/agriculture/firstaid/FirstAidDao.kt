/*
 * Room data-access interface for firstaid_db rows, grouped by their parent value.
 */
package com.dranolin.agriculture.firstaid

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FirstAidDao {

    /**
     * Room re-runs this query and emits a new list whenever the table changes, with rows sorted by
     * id.
     */
    @Query("SELECT * from firstaid_db WHERE `parent` = :parent  ORDER BY `id`")
    fun getAllSubCategory(parent: Int): LiveData<List<FirstAidDbItem>>

    /**
     * A row with an existing id is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itemSub: FirstAidDbItem)

    /**
     * Clears only one parent's rows and leaves other groups intact.
     */
    @Query("DELETE from firstaid_db WHERE `parent` = :parent")
    suspend fun deleteAll(parent: Int)

    @Update
    suspend fun update(itemSub: FirstAidDbItem)

    @Delete
    suspend fun delete(itemSub: FirstAidDbItem)
}
