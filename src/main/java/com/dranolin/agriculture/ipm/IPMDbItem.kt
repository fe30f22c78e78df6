/*
 * A Room row of table_name whose id is given by the caller, not generated, so inserting an
 * existing id replaces that row. parent_id groups rows for IPMDao.
 */
package com.dranolin.agriculture.ipm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_name")
class IPMDbItem(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "content")
    var content: String,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "parent_id")
    var parent: Int
)
