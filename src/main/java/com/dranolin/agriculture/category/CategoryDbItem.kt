/*
 * Room entity for one stored category row. The id comes from the API rather than being generated,
 * and pp_order is stored in the post_order column.
 */
package com.dranolin.agriculture.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
class CategoryDbItem constructor(
        @ColumnInfo(name = "id")
        @PrimaryKey
        var id: Int,
        @ColumnInfo(name = "name")
        var name: String,
        @ColumnInfo(name = "image")
        var image: String?,
        @ColumnInfo(name = "post_order")
        var pp_order: Int
)
