/*
 * Tests the usage guide's pest download, the error flag each list view model sets when the server
 * cannot be reached, the usage guide with no network, and the home grid's order and routing.
 * pestViewModel fetches the guide's PestViewModel. storedPest reads one pest row by slug from Room
 * through the DAO's LiveData. Tests that need the server read StandIn.server first; the offline
 * cases run inside StandIn.offline or clear the shadow network.
 */
package com.dranolin.agriculture

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.category.CategoryListActivity
import com.dranolin.agriculture.category.CategoryViewModel
import com.dranolin.agriculture.diesease.DiseaseViewModel
import com.dranolin.agriculture.category.PpdRoomDatabase
import com.dranolin.agriculture.firstaid.FirstAidListActivity
import com.dranolin.agriculture.ipm.IPMCategoryListActivity
import com.dranolin.agriculture.normal.NormalViewModel
import com.dranolin.agriculture.pest.PestDbItem
import com.dranolin.agriculture.pest.PestViewModel
import com.dranolin.agriculture.pest.PestViewModelFactory
import com.dranolin.agriculture.pesticide.PesticideListActivity
import com.dranolin.agriculture.rodent.RodentListActivity
import com.dranolin.agriculture.subcategory.SubCategoryListActivity
import com.dranolin.agriculture.website.WebsiteDetailActivity
import com.dranolin.agriculture.weed.WeedListActivity
import com.dranolin.agriculture.weed.WeedViewModel
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * With the guide as owner, the provider returns the instance already created for that activity
     * if there is one, so the test sees the same categoryList.
     */
    private fun pestViewModel(guide: UsageGuideActivity) =
        ViewModelProvider(guide, PestViewModelFactory(guide.application))[PestViewModel::class.java]

    /**
     * Returns null when no row has the slug. The observer is never removed.
     */
    private fun storedPest(slug: String): PestDbItem? {
        val app = RuntimeEnvironment.getApplication()
        var rows: List<PestDbItem>? = null
        PpdRoomDatabase.getDatabase(app, GlobalScope).pestDao().getAllSubCategory(slug).observeForever { rows = it }
        StandIn.idleUntil { rows != null }
        return rows!!.firstOrNull()
    }

    @Test
    fun usageGuideOnlineFillsThePestTableWithBothImageLists() {
        StandIn.server
        // Room refuses clearAllTables on the main thread, so it runs on a separate thread that is
        // joined before the guide is built.
        Thread { PpdRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).clearAllTables() }.apply { start(); join() }
        val guide = Robolectric.buildActivity(UsageGuideActivity::class.java).setup().get()
        // body2 shows the string resource with each "@" replaced by the fixed text in this
        // assertion.
        assertEquals(guide.getString(R.string.usage_body2).replace("@", "၎င်း"), guide.findViewById<TextView>(R.id.body2).text.toString())
        StandIn.idleUntil { pestViewModel(guide).categoryList.value != null }
        // Rows are stored after categoryList is set, so the test waits for the row itself.
        StandIn.idleUntil { storedPest("imidagold") != null }
        val pest = storedPest("imidagold")!!
        assertEquals("Imida-Gold", pest.title)
        assertEquals(listOf("https://example.org/images/imidagold-1.jpg", "https://example.org/images/imidagold-2.jpg"), pest.image)
        assertEquals(listOf("https://example.org/images/imidagold-other-1.jpg", "https://example.org/images/imidagold-other-2.jpg"), pest.otherimage)
        // A pest without other images stores an empty list, not null.
        assertEquals(listOf<String>(), storedPest("appleban")!!.otherimage)
        // The same holds for the main image list.
        assertEquals(listOf<String>(), storedPest("cushield")!!.image)
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("\"slug\"") })
    }

    @Test
    fun everyListReportsAnErrorWhenTheServerCannotBeReached() {
        val app = RuntimeEnvironment.getApplication()
        // The view models are built directly on the application, with no activity around them.
        val category = CategoryViewModel(app)
        val normal = NormalViewModel(app)
        val disease = DiseaseViewModel(app)
        val weed = WeedViewModel(app)
        val pest = PestViewModel(app)
        StandIn.offline {
            category.getAllCategory()
            // Parent ids are passed as strings.
            normal.getAllSubCategory("9")
            disease.getAllSubCategory("13")
            weed.getAllSubCategory("44")
            pest.getAllSubCategory()
            // The test waits until every error LiveData is true. CategoryViewModel exposes its
            // flag through getError() rather than an error property.
            StandIn.idleUntil { listOf(category.getError(), normal.error, disease.error, weed.error, pest.error).all { it.value == true } }
        }
    }

    @Test
    fun usageGuideOfflineFetchesNothing() {
        StandIn.server
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Setting a null active network makes the device report no connection before the guide is
        // built.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val guide = Robolectric.buildActivity(UsageGuideActivity::class.java).setup().get()
        // The sleep gives background work time to post, and the idle runs whatever it posted, so
        // the nulls below show that nothing was fetched and no dialog appeared.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(pestViewModel(guide).categoryList.value)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun homeGridShowsTheCategoriesInOrderAndRoutesEachTap() {
        StandIn.server
        val controller = Robolectric.buildActivity(CategoryListActivity::class.java).setup()
        val home = controller.get()
        val grid = home.findViewById<RecyclerView>(R.id.category_recyclerview)
        StandIn.idleUntil { grid.adapter!!.itemCount == 10 }
        // Zero specs are UNSPECIFIED. The 10000 px layout height gives all ten rows child views,
        // so childCount covers every category.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 10000)
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
        assertEquals(listOf("Weeds", "Rice", "Rodents", "Pesticides", "Integrated Pest Management", "First Aid",
            "Plant Protection News", "Good Practices", "Announcements", "Website"), names)
        val opened = listOf(WeedListActivity::class.java, SubCategoryListActivity::class.java, RodentListActivity::class.java,
            PesticideListActivity::class.java, IPMCategoryListActivity::class.java, FirstAidListActivity::class.java,
            PostListActivity::class.java, PostListActivity::class.java, PostListActivity::class.java, WebsiteDetailActivity::class.java)
        // Row 1 (Rice) carries its id as "ParentID", every other row as "ID".
        val ids = listOf(44, 2, 45, 46, 47, 168, 169, 198, 199, 48)
        for (row in 0 until 10) {
            // nextStartedActivity removes the Intent it returns, so each loop pass checks only the
            // Intent from its own click.
            grid.getChildAt(row).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(opened[row].name, intent.component!!.className)
            assertEquals(names[row], intent.getStringExtra("Title"))
            assertEquals(ids[row], intent.getIntExtra(if (row == 1) "ParentID" else "ID", 0))
        }
    }
}
