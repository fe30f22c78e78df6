/*
 * Room entity for one cached insect row, keyed by its API id and tagged with the parent id it was
 * fetched under; its list fields are stored as JSON through Converters.
 */
package com.dranolin.agriculture.insect

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "insect")
class InsectDbItem(
    @PrimaryKey
    var id:Int,

    @ColumnInfo(name = "title")
    var title:String,

    @ColumnInfo(name = "disease_shape")
    var disease_shape:String,

    @ColumnInfo(name = "pest_shapes")
    var pest_shapes:String,

    @ColumnInfo(name = "prevention_methods")
    var prevention_methods:String,


      @ColumnInfo(name = "science_name")
      var science_name:String,


    @ColumnInfo(name = "pesticides")
    var pesticides:List<String>,


    @ColumnInfo(name = "guid")
    var image:List<String?>,

    @ColumnInfo(name = "parent")
    var parent:Int

)
