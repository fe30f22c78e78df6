/*
 * Room entity for one row of the disease table. The primary key is the caller-supplied id, because
 * autoGenerate is left off.
 */
package com.dranolin.agriculture.diesease

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "disease")
class DiseaseDbItem(
        @PrimaryKey()
        @ColumnInfo(name = "id")
        var id : Int,
        @ColumnInfo(name = "title")
        var title : String,
        @ColumnInfo(name = "description")
        var disease: String,
        @ColumnInfo(name = "science_name")
        var science_name:String,
        @ColumnInfo(name = "prevention_methods")
        var prevention_methods:String,
        @ColumnInfo(name = "pesticides")
        var pesticides: List<String>,
        @ColumnInfo(name = "images")
        var image:List<String>,
        @ColumnInfo(name = "parentId")
        var parent:Int
)
