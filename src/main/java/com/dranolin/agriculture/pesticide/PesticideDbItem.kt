/*
 * Caches one pesticide entry; id is the primary key and parent holds the category ID it was
 * fetched under.
 */
package com.dranolin.agriculture.pesticide

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pesticide_table")
class PesticideDbItem(@PrimaryKey var id: Int, @ColumnInfo(name = "name") var name:String,
                   @ColumnInfo(name = "content") var content:String, @ColumnInfo(name = "parent") var parent:Int)
