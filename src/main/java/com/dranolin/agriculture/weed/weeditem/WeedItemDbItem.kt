/*
 * A Room row of table itemsub: one weed item's name and HTML content, keyed by id, with parent
 * holding the id it was fetched under.
 */
package com.dranolin.agriculture.weed.weeditem

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "itemsub")
class WeedItemDbItem(@PrimaryKey @NonNull  @ColumnInfo(name = "id") var id: Int
                            , @ColumnInfo(name = "name") var name: String
                            , @ColumnInfo(name = "content") var content: String
                            , @ColumnInfo(name = "parent") var parent: Int)
