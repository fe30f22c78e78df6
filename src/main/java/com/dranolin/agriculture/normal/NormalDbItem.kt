/*
 * Room entity for normal_table, keyed by id, where each row records the parent id it was stored
 * under.
 */
package com.dranolin.agriculture.normal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "normal_table")
class NormalDbItem(
    @PrimaryKey
    var id: Int,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "parent")
    var parent: Int
)
