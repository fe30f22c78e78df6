/*
 * Room DAO for the category table, used through CategoryRepository.
 */
package com.dranolin.agriculture.category

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CategoryDao {

    /**
     * REPLACE makes a second insert with the same id overwrite the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CategoryDbItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: CategoryDbItem)

    @Delete
    suspend fun delete(item: CategoryDbItem)

    @Query("DELETE FROM category")
    suspend fun deleteAll()

    /**
     * Room runs this query again and emits a new list, ordered by id, each time the category table
     * changes.
     */
    @Query("SELECT * FROM category ORDER BY category.id ASC")
    fun getAllCategory(): LiveData<List<CategoryDbItem>>
}
