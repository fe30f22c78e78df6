/*
 * A Room entity for the rodent table, a flattened form of RodentApiItem. Here title and content
 * are plain strings rather than nested objects, and images and pesticides are List<String> rather
 * than Any?. Room cannot store List<String> columns by itself, so the database must register a
 * TypeConverter for them.
 */
package com.dranolin.agriculture.rodent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the primary key. Under the DAO's REPLACE insert, a second item with the same id replaces
 * the stored one instead of adding a row.
 */
@Entity(tableName = "rodent")
class RodentDbItem(@PrimaryKey
                @ColumnInfo(name = "id")
                var id : Int,
                   @ColumnInfo(name = "title")
                var title : String,
                   @ColumnInfo(name = "content")
                var content : String,
                   @ColumnInfo(name = "rodent_title")
                var rodent_title : String,
                   @ColumnInfo(name = "science_name")
                var science_name : String,
                   @ColumnInfo(name = "rodent_born")
                var rodent_born : String,
                   @ColumnInfo(name = "rodent_born_time")
                var rodent_born_time : String,
                   @ColumnInfo(name = "rodent_place")
                var rodent_place : String,
                   @ColumnInfo(name = "rodent_habit")
                var rodent_habit : String,
                   @ColumnInfo(name = "destruction")
                var destruction : String,
                   @ColumnInfo(name = "images")
                var images : List<String>,
                   @ColumnInfo(name = "pesticides")
                var pesticides : List<String>
)
