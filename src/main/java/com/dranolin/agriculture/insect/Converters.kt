/*
 * Room type converters that store a list of strings as a Gson JSON array and read it back into a
 * list.
 */
package com.dranolin.agriculture.insect

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters
{
    @TypeConverter
    fun listToJson(value: List<String>?): String? {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        return Gson().fromJson(value,  Array<String>::class.java).toList()
    }
}
