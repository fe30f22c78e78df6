/*
 * Room entity that stores one first-aid record per id in firstaid_db, with parent tying it to the
 * group the DAO filters on.
 */
package com.dranolin.agriculture.firstaid

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "firstaid_db")
class FirstAidDbItem(
    @PrimaryKey @ColumnInfo(name = "id") var  id: Int,
    @ColumnInfo(name="title") var title: String,
    @ColumnInfo(name="science_name") var science_name: String,
    @ColumnInfo(name = "content") var content: String,
    @ColumnInfo(name = "features") var features: String,
    @ColumnInfo(name = "image") var image: List<String>,
    @ColumnInfo(name = "prevention_methods") var prevention_methods: String,
    @ColumnInfo(name = "pesticides") var pesticides: List<String>,
    @ColumnInfo(name="parent") var parent: Int
)
