/*
 * Room entity for shwesnail_table, one row per record keyed by id, with a column for each property
 * named after it. It flattens the API shape, so title is plain text and pesticides is a list of
 * strings.
 */
package com.dranolin.agriculture.shwesnail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shwesnail_table")
class ShweSnailDbItem(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "pest_shapes")
    var pest_shapes: String,
    @ColumnInfo(name = "disease_reach")
    var disease_reach: String,
    @ColumnInfo(name = "disease_characteristic")
    var disease_characteristic: String,
    @ColumnInfo(name = "disease_spread")
    var disease_spread: String,
    @ColumnInfo(name = "diseases")
    var diseases: String,
    @ColumnInfo(name = "prevention_methods")
    var prevention_methods: String,
    @ColumnInfo(name = "pesticides")
    var pesticides: List<String>,
)
