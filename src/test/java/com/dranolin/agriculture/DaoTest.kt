/*
 * Checks each DAO of PpdRoomDatabase by inserting rows and reading them back through its LiveData
 * query, verifying the filter by parent id or slug, the sort order, and that list columns come
 * back intact. read subscribes with observeForever and returns once a value has arrived. The
 * database is built on a file that already holds an unrelated table and is opened before any DAO
 * is used.
 */
package com.dranolin.agriculture

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dranolin.agriculture.category.PpdRoomDatabase
import com.dranolin.agriculture.firstaid.FirstAidDbItem
import com.dranolin.agriculture.insect.InsectDbItem
import com.dranolin.agriculture.ipm.IPMDbItem
import com.dranolin.agriculture.normal.NormalDbItem
import com.dranolin.agriculture.pest.PestDbItem
import com.dranolin.agriculture.pesticide.PesticideDbItem
import com.dranolin.agriculture.rodent.RodentDbItem
import com.dranolin.agriculture.website.WebsiteDbItem
import com.dranolin.agriculture.weed.WeedDbItem
import com.dranolin.agriculture.weed.weeditem.WeedItemDbItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    /**
     * The observer is never removed. The value returned is whatever was set when the wait saw it
     * non-null.
     */
    private fun <T> read(live: LiveData<List<T>>): List<T> {
        var rows: List<T>? = null
        live.observeForever { rows = it }
        StandIn.idleUntil { rows != null }
        return rows!!
    }

    @Test
    fun eachDaoWritesAndReadsItsRowsByParentAndOrder() = runBlocking {
        // A file that already holds a table makes Room check all fourteen tables against the schema on open.
        val app = RuntimeEnvironment.getApplication()
        val file = app.getDatabasePath("check.db").apply { parentFile!!.mkdirs() }
        // The unrelated table is written with plain SQLite and the file is closed before Room
        // opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { execSQL("CREATE TABLE other (x INTEGER)"); close() }
        val db = Room.databaseBuilder(app, PpdRoomDatabase::class.java, "check.db").build()
        // Touching writableDatabase opens the file here, so a schema mismatch fails at this line
        // rather than inside a later query.
        db.openHelper.writableDatabase

        val firstAid = db.firstAidDao()
        firstAid.insert(FirstAidDbItem(2, "b", "s", "c", "f", listOf("i1", "i2"), "p", listOf("x (A-b)"), 168))
        firstAid.insert(FirstAidDbItem(1, "a", "s", "c", "f", listOf(), "p", listOf(), 168))
        firstAid.insert(FirstAidDbItem(3, "c", "s", "c", "f", listOf(), "p", listOf(), 7))
        // Parent 7's row is left out. Ids 2 and 1 come back as 1, 2, an order that here matches
        // both id and name.
        val aid = read(firstAid.getAllSubCategory(168))
        assertEquals(listOf(1, 2), aid.map { it.id })
        // The list columns image and pesticides come back with their elements and order intact.
        assertEquals(listOf("i1", "i2"), aid[1].image)
        assertEquals(listOf("x (A-b)"), aid[1].pesticides)

        val insect = db.insectDao()
        insect.insert(InsectDbItem(5, "t", "d", "p", "m", "s", listOf("q"), listOf("g1"), 12))
        insect.insert(InsectDbItem(6, "t", "d", "p", "m", "s", listOf(), listOf(), 15))
        val insects = read(insect.getAllSubCategory(12))
        // Id 6 has parent 15, so only 5 matches parent 12.
        assertEquals(listOf(5), insects.map { it.id })
        assertEquals(listOf("g1"), insects[0].image)

        val ipm = db.ipmDao()
        ipm.insert(IPMDbItem(8, "n", "c", "t", 50))
        ipm.insert(IPMDbItem(9, "n", "c", "t", 51))
        assertEquals(listOf(8), read(ipm.getAllSubCategory(50)).map { it.id })

        val normal = db.normalDao()
        normal.insert(NormalDbItem(1, "b", 9))
        normal.insert(NormalDbItem(2, "a", 9))
        normal.insert(NormalDbItem(3, "c", 10))
        // "b" was inserted first, yet "a" comes first, so parent 9's rows are ordered by name.
        assertEquals(listOf("a", "b"), read(normal.getAllSubCategory(9)).map { it.name })

        val pest = db.pestDao()
        pest.insert(PestDbItem(1, "Apple Ban", "appleban", listOf("p1"), listOf("o1", "o2")))
        pest.insert(PestDbItem(2, "Other", "other", listOf(), listOf()))
        // Pests are selected by slug, not by a numeric parent.
        val pests = read(pest.getAllSubCategory("appleban"))
        assertEquals(listOf("Apple Ban"), pests.map { it.title })
        assertEquals(listOf("o1", "o2"), pests[0].otherimage)

        val pesticide = db.pesticideDao()
        pesticide.insert(PesticideDbItem(4, "n", "c", 46))
        pesticide.insert(PesticideDbItem(5, "n", "c", 47))
        assertEquals(listOf(4), read(pesticide.getAllSubCategory(46)).map { it.id })

        val rodent = db.rodentDao()
        rodent.insert(RodentDbItem(12, "b", "c", "r", "s", "b", "t", "p", "h", "d", listOf("i"), listOf("z")))
        rodent.insert(RodentDbItem(11, "a", "c", "r", "s", "b", "t", "p", "h", "d", listOf(), listOf()))
        // The rodent query takes no parent, so both rows return, 11 before 12.
        val rodents = read(rodent.getAllSubCategory())
        assertEquals(listOf(11, 12), rodents.map { it.id })
        assertEquals(listOf("z"), rodents[1].pesticides)

        val website = db.websiteDao()
        website.insert(WebsiteDbItem(7, "n", "c", 48))
        website.insert(WebsiteDbItem(8, "n", "c", 49))
        assertEquals(listOf(7), read(website.getAllSubCategory(48)).map { it.id })

        val weed = db.weedDao()
        weed.insert(WeedDbItem(1, "old", "c", 44))
        weed.insert(WeedDbItem(3, "new", "c", 44))
        weed.insert(WeedDbItem(2, "other", "c", 169))
        // 3 comes before 1, which matches both descending id and ascending name ("new" before
        // "old").
        assertEquals(listOf(3, 1), read(weed.getAllSubCategory(44)).map { it.id })

        val weedItem = db.weedItemDao()
        weedItem.insert(WeedItemDbItem(9, "n", "c", 167))
        weedItem.insert(WeedItemDbItem(8, "n", "c", 167))
        weedItem.insert(WeedItemDbItem(7, "n", "c", 190))
        // Both rows are named "n", and 8 comes before 9, so ties come back in ascending id.
        assertEquals(listOf(8, 9), read(weedItem.getAllSubCategory(167)).map { it.id })
        db.close()
    }
}
