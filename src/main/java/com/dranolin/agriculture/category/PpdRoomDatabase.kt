/*
 * Defines the app's Room database file, ppd_database, and hands out its DAOs. getDatabase builds
 * it on first call and caches it in INSTANCE, so later callers get that same object whatever
 * context or scope they pass. The builder attaches StudentDatabaseCallback, which keeps the first
 * caller's coroutine scope and runs each time Room opens the database.
 */
package com.dranolin.agriculture.category

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dranolin.agriculture.diesease.DiseaseDao
import com.dranolin.agriculture.firstaid.FirstAidDao
import com.dranolin.agriculture.insect.InsectDao
import com.dranolin.agriculture.ipm.IPMDao
import com.dranolin.agriculture.normal.NormalDao
import com.dranolin.agriculture.pest.PestDao
import com.dranolin.agriculture.pesticide.PesticideDao
import com.dranolin.agriculture.rodent.RodentDao
import com.dranolin.agriculture.shwesnail.ShweSnailDao
import com.dranolin.agriculture.subcategory.SubCategoryDao
import com.dranolin.agriculture.website.WebsiteDao
import com.dranolin.agriculture.weed.WeedDao
import com.dranolin.agriculture.weed.weeditem.WeedItemDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only CategoryDbItem is registered as a table; changing the entities needs a higher version and a
 * migration, and exportSchema false means no schema file is written.
 */
@Database(
    entities = [CategoryDbItem::class],
    version = 1,
    exportSchema = false
)

abstract class PpdRoomDatabase : RoomDatabase() {
    abstract fun categoryDao():CategoryDao

    abstract fun pesticideDao(): PesticideDao
    abstract fun weedDao() : WeedDao
    abstract fun weedItemDao() : WeedItemDao
    abstract fun rodentDao() : RodentDao
    abstract fun pestDao(): PestDao
    abstract fun insectDao(): InsectDao
    abstract fun diseaseDao(): DiseaseDao
    abstract fun shweSnailDao(): ShweSnailDao
    abstract fun firstAidDao(): FirstAidDao
    abstract fun ipmDao(): IPMDao
    abstract fun normalDao(): NormalDao
    abstract fun websiteDao(): WebsiteDao
    abstract fun subCategoryDao(): SubCategoryDao




    private class StudentDatabaseCallback(
        private val scope: CoroutineScope
    ) : RoomDatabase.Callback() {


        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            // Acts only once INSTANCE has been assigned, and launches into the scope captured at
            // build time instead of blocking the open.
            INSTANCE?.let { database ->
                scope.launch {





                }
            }
        }
    }
    companion object {

        /**
         * Volatile, so a thread taking the unlocked fast path sees an instance published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: PpdRoomDatabase? = null

        fun getDatabase(context: Context,  scope: CoroutineScope): PpdRoomDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Using applicationContext keeps the long-lived database from holding onto an
                // Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PpdRoomDatabase::class.java,
                    "ppd_database"
                )
                    .addCallback(StudentDatabaseCallback(scope))
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }


}
