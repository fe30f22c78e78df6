/*
 * Room access to subCategory_table, scoped by parent_id: a LiveData query that Room re-runs when
 * the table changes, plus suspend writes.
 */
package com.dranolin.agriculture.subcategory

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SubCategoryDao {

    @Query("SELECT * FROM subCategory_table where parent_id = :parent")
    fun getAllSubCategory(parent: Int):LiveData<List<SubCategoryDbItem>>

    /**
     * With IGNORE, inserting a row whose id already exists leaves the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(itemSub: SubCategoryDbItem)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(itemSub: SubCategoryDbItem)

    @Delete
    suspend fun delete(itemSub: SubCategoryDbItem)


    /**
     * Clears only the given parent's rows, leaving other parents' sub-categories intact.
     */
    @Query("DELETE FROM subCategory_table where parent_id = :parent")
    suspend fun deleteAll(parent: Int)

}
