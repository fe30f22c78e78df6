/*
 * Room row in weed_table. The caller supplies the key, and rows are grouped by parent.
 */
package com.dranolin.agriculture.weed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weed_table")
class WeedDbItem(
    @PrimaryKey
    var id: Int,
    var name: String,
    var content: String,
    var parent: Int
)
