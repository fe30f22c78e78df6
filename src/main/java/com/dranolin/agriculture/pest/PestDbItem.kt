/*
 * Room row of Subcategory_table keyed by id. Room stores its two List<String> columns only through
 * a type converter.
 */
package com.dranolin.agriculture.pest

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Subcategory_table")
class PestDbItem(
    @PrimaryKey
    @ColumnInfo(name = "id") var id : Int,
    @ColumnInfo(name = "name") var title : String,
    @ColumnInfo(name = "slug") var slug: String,
    @ColumnInfo(name = "image") var image: List<String>,
    @ColumnInfo(name = "otherimage") var otherimage: List<String>
)
