/*
 * Room row for a sub-category; id comes from the API rather than being generated, and parent_id
 * groups rows for the DAO's queries.
 */
package com.dranolin.agriculture.subcategory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subCategory_table")
class SubCategoryDbItem(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "image")
    var image: String?,

    @ColumnInfo(name = "parent_id")
    var parent: Int,
)
