/*
 * One stored page row: its title, HTML body and the parent number that groups it.
 */
package com.dranolin.agriculture.website

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "website_table")
class WebsiteDbItem (
    @PrimaryKey(autoGenerate = true)
var id:Int,
var name:String,
var content:String,
var parent:Int)
