/*
 * Drives the pesticide, IPM and website screens end to end under Robolectric, against the StandIn
 * server and the app's Room database. Most tests begin on the home grid through fromHome, tap a
 * tile and check the recorded intent with assertOpens. They then start that intent and walk down
 * into lists with rows and tap, and into detail pages with html and touch. content gives the post
 * HTML each detail intent or page must carry, keyed by post id. Two tests instead seed tables with
 * sql before opening a screen and read them back with stored, to see what the screen's refresh
 * keeps and what it replaces.
 */
package com.dranolin.agriculture

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.category.CategoryListActivity
import com.dranolin.agriculture.category.CategoryListAdapter
import com.dranolin.agriculture.category.PpdRoomDatabase
import com.dranolin.agriculture.ipm.IPMCategoryListActivity
import com.dranolin.agriculture.ipm.IpmCategoryListAdapter
import com.dranolin.agriculture.ipm.IPMDetailActivity
import com.dranolin.agriculture.ipm.IPMListActivity
import com.dranolin.agriculture.pesticide.PesticideDetailActivity
import com.dranolin.agriculture.pesticide.PesticideImageActivity
import com.dranolin.agriculture.pesticide.PesticideListActivity
import com.dranolin.agriculture.website.WebsiteDetailActivity
import com.dranolin.agriculture.website.WebsiteViewModel
import com.dranolin.agriculture.website.WebsiteViewModelFactory
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Activities, views and the main looper are simulated on the JVM; StandIn.idleUntil pumps that
 * looper while answers arrive.
 */
@RunWith(RobolectricTestRunner::class)
class PesticideIpmWebsiteTest {

    /**
     * Prefix of every expected image URL; content, the hit tests and the zoom intents all build
     * full URLs from it.
     */
    private val img = "https://example.org/images/"

    /**
     * Builds the activity named by the intent's component and runs it to resumed, so an intent
     * taken from nextStartedActivity can be fed straight back in; a missing component throws at
     * the !!.
     */
    private fun <T : Activity> start(intent: Intent): T {
        // Class.forName returns Class<*>, so the cast is unchecked and a wrong T only fails where
        // the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Int values go in as Int extras and anything else as its toString. So "ID" to 47 reads back
     * as Int 47, while titles read back as Strings.
     */
    private fun intentFor(cls: Class<*>, vararg extras: Pair<String, Any>) =
        Intent(RuntimeEnvironment.getApplication(), cls).apply {
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        }

    /**
     * Fixed 1080 x 1920 measure and layout make RecyclerView bind rows into child views that can
     * be read or clicked.
     */
    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Waits until the list shows [count] rows and returns the rows' texts. */
    private fun rows(a: Activity, count: Int): List<String> {
        val rv = a.findViewById<RecyclerView>(R.id.category_recyclerview)
        // Waits on the adapter count rather than on children, because the rows arrive through the
        // looper from the server and Room.
        StandIn.idleUntil { rv.adapter!!.itemCount == count }
        rv.lay()
        // Reads only the children bound inside the 1920 px height, so a longer list would yield
        // fewer texts than count.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.textName).text.toString() }
    }

    /** Taps the list row at adapter position [pos] and returns the intent it started. */
    private fun tap(a: Activity, pos: Int): Intent {
        val rv = a.findViewById<RecyclerView>(R.id.category_recyclerview)
        // Scrolls and lays out again so a position below the first screenful gets a bound view
        // holder before it is looked up.
        rv.scrollToPosition(pos)
        rv.lay()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // Pops the oldest intent the activity's shadow recorded, or null if the click started
        // nothing; so each tap should be followed by exactly one read.
        return shadowOf(a).nextStartedActivity
    }

    /** Taps category [id] in the home grid, as filled from the stand-in, and returns the started intent. */
    private fun fromHome(id: Int): Intent {
        // Reading the property forces StandIn to initialise before the home screen makes its first
        // request.
        StandIn.server
        val home = start<Activity>(intentFor(CategoryListActivity::class.java))
        val adapter = home.findViewById<RecyclerView>(R.id.category_recyclerview).adapter as CategoryListAdapter
        // Waits for the ten tiles, then picks the tile by id rather than by position; first throws
        // when no tile has that id.
        StandIn.idleUntil { adapter.itemCount == 10 }
        return tap(home, (0 until 10).first { adapter.getItem(it).id == id })
    }

    /**
     * Checks the component class, then each listed extra, with the key as the failure message;
     * extras that are not listed go unchecked. Values compare with equals, so "ID" to 46 fails
     * against a String "46".
     */
    private fun assertOpens(intent: Intent, cls: Class<*>, vararg extras: Pair<String, Any>) {
        assertEquals(cls.name, intent.component!!.className)
        extras.forEach { (k, v) -> assertEquals(k, v, intent.extras!!.get(k)) }
    }

    /**
     * Data of the last loadDataWithBaseURL call on the page's web view, or null before any such
     * call.
     */
    private fun html(a: Activity): String? = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data

    /** One touch down and up where the web view reports [url] of [type]; returns what each touch started. */
    private fun touch(a: Activity, url: String?, type: Int = WebView.HitTestResult.IMAGE_TYPE): List<Intent?> {
        val web = a.findViewById<WebView>(R.id.webView)
        // The shadow answers every hit test with this result, so the page needs no real content
        // under the touch point (10, 10).
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, url))
        // Reads the started intent after the DOWN and again after the UP, which shows which of the
        // two events started an activity.
        return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map {
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0))
            shadowOf(a).nextStartedActivity
        }
    }

    /**
     * Expected post HTML by id. 421 holds two images, counted below as two pager pages and two
     * dots; any other id, such as 441 in the website test, falls to the else branch.
     */
    private fun content(id: Int) = when (id) {
        421 -> "<p>Look at the colour band.</p><img src=\"${img}label-1.jpg\" alt=\"label-1\" /><img src=\"${img}label-2.jpg\" alt=\"label-2\" />"
        422 -> "<p>Spray with the wind at your back.</p><img src=\"${img}safe-spraying.jpg\" alt=\"safe-spraying\" />"
        431 -> "<p>IPM combines several methods.</p><img src=\"${img}ipm-cycle.jpg\" alt=\"ipm-cycle\" />"
        else -> "<p>Plant protection advice for farmers.</p><img src=\"${img}about-app.jpg\" alt=\"about-app\" /><p><a href=\"https://example.org/\">example.org</a></p>"
    }

    /**
     * Runs raw SQL on the database from PpdRoomDatabase.getDatabase, bypassing the DAOs, so a test
     * can place rows that the server never returns.
     */
    private fun sql(statement: String) = PpdRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope)
        .openHelper.writableDatabase.execSQL(statement)

    /**
     * Joins each row's columns with "|". For example, id 50, name "IPM principles", an empty image
     * and parent 47 give "50|IPM principles||47".
     */
    private fun stored(query: String): List<String> = PpdRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope)
        .openHelper.readableDatabase.query(query).use { c -> List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString("|") { i -> c.getString(i) } } }

    @Test
    fun pesticidesFromHomeOpenTheLabelPagesAndTheDetailPages() {
        // Tile 46 must open the pesticide list with its title and its id as an Int.
        val toList = fromHome(46)
        assertOpens(toList, PesticideListActivity::class.java, "Title" to "Pesticides", "ID" to 46)
        val list = start<PesticideListActivity>(toList)
        assertEquals("Pesticides", list.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Reading a pesticide label", "Safe spraying", "Storing pesticides"), rows(list, 3))

        // Row 0 opens the image page while rows 1 and 2 open the text detail page, so the screen a
        // row starts depends on the row.
        val toImages = tap(list, 0)
        assertOpens(toImages, PesticideImageActivity::class.java, "Title" to "Reading a pesticide label", "Description" to content(421))
        val images = start<PesticideImageActivity>(toImages)
        assertEquals("Reading a pesticide label", images.findViewById<TextView>(R.id.title).text.toString())
        // The two images in content(421) become two pager pages and two SliderDots children.
        assertEquals(2, images.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(2, images.findViewById<LinearLayout>(R.id.SliderDots).childCount)

        val toDetail = tap(list, 1)
        assertOpens(toDetail, PesticideDetailActivity::class.java, "Title" to "Safe spraying", "Description" to content(422))
        val detail = start<PesticideDetailActivity>(toDetail)
        assertEquals("Safe spraying", detail.findViewById<TextView>(R.id.title).text.toString())
        // Only checks that the post ends a styled paragraph, not the whole page.
        assertTrue(html(detail)!!.contains("font-size: 22px; font-family: spqr;\">${content(422)}</p>"))
        assertOpens(tap(list, 2), PesticideDetailActivity::class.java, "Title" to "Storing pesticides")
    }

    @Test
    fun ipmFromHomeThroughSubCategoriesAndPostsToThePageWhoseImagesZoom() {
        val toSubs = fromHome(47)
        assertOpens(toSubs, IPMCategoryListActivity::class.java, "Title" to "Integrated Pest Management", "ID" to 47)
        val subs = start<IPMCategoryListActivity>(toSubs)
        assertEquals(listOf("IPM principles", "IPM in rice"), rows(subs, 2))

        val toPosts = tap(subs, 0)
        // The sub-category row passes its own id, 50, so the post list is keyed by the
        // sub-category rather than by 47.
        assertOpens(toPosts, IPMListActivity::class.java, "Title" to "IPM principles", "ID" to 50)
        val posts = start<IPMListActivity>(toPosts)
        assertEquals(listOf("What is IPM", "Field monitoring"), rows(posts, 2))
        assertEquals("IPM principles", posts.findViewById<TextView>(R.id.title).text.toString())
        val label = posts.findViewById<TextView>(R.id.bodyLabel)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Integrated Pest Management basics", label.text.toString())

        val toDetail = tap(posts, 0)
        assertOpens(toDetail, IPMDetailActivity::class.java, "Title" to "What is IPM", "Description" to content(431))
        val detail = start<IPMDetailActivity>(toDetail)
        assertEquals("What is IPM", detail.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(html(detail)!!.contains("font-size: 22px; font-family: spqr;\">${content(431)}</p>"))
        // The first touch pair starts nothing at all. On the second pair only the UP opens
        // ZoomImageActivity, so a single tap never zooms.
        assertEquals(listOf(null, null), touch(detail, "${img}ipm-cycle.jpg"))
        val (first, second) = touch(detail, "${img}ipm-cycle.jpg")
        assertNull(first)
        // The zoom intent carries the URL reported by the hit test.
        assertOpens(second!!, ZoomImageActivity::class.java, "ImageURL" to "${img}ipm-cycle.jpg")
    }

    @Test
    fun websiteFromHomeShowsItsPostWhoseImageZoomsOnTheSecondTap() {
        val toWebsite = fromHome(48)
        assertOpens(toWebsite, WebsiteDetailActivity::class.java, "Title" to "Website", "ID" to 48)
        val website = start<WebsiteDetailActivity>(toWebsite)
        assertEquals("Website", website.findViewById<TextView>(R.id.title).text.toString())
        // The website page loads its post after start; waits until the HTML holds text from
        // content's else branch.
        StandIn.idleUntil { html(website)?.contains("farmers") == true }
        // Unlike the detail pages, this page is the image style rule followed directly by the
        // post, with no paragraph wrapper, so the whole string is compared.
        assertEquals("<style>img{max-width: 100%; width:auto; height: auto;}</style>" + content(441), html(website))
        // A touch with UNKNOWN_TYPE and no URL starts nothing, and two further image touches are
        // still needed before a zoom opens.
        assertEquals(listOf(null, null), touch(website, null, WebView.HitTestResult.UNKNOWN_TYPE))
        assertEquals(listOf(null, null), touch(website, "${img}about-app.jpg"))
        val (first, second) = touch(website, "${img}about-app.jpg")
        assertNull(first)
        assertOpens(second!!, ZoomImageActivity::class.java, "ImageURL" to "${img}about-app.jpg")
    }

    @Test
    fun websitePageShowsSevenLabelsWithTappableLinks() {
        // Opened directly with a String title; the page shows fixed labels and links.
        val page = start<WebsitePageActivity>(intentFor(WebsitePageActivity::class.java, "Title" to "Websites"))
        assertEquals("Websites", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Useful websites", page.findViewById<TextView>(R.id.websiteLabelTitle).text.toString())
        // Labels and links pair by index: link i must show urls[i] and open it.
        val labels = listOf(R.id.websiteLabel1, R.id.websiteLabel2, R.id.websiteLabel3, R.id.websiteLabel4, R.id.websiteLabel5, R.id.websiteLabel6, R.id.websiteLabel7)
        val links = listOf(R.id.link1, R.id.link2, R.id.link3, R.id.link4, R.id.link5, R.id.link6, R.id.link7)
        assertEquals(listOf("Food and Agriculture Organization (FAO)", "International Plant Protection Convention (IPPC)", "CABI",
            "International Rice Research Institute (IRRI)", "European and Mediterranean Plant Protection Organization (EPPO)", "CGIAR",
            "International Maize and Wheat Improvement Center (CIMMYT)"), labels.map { page.findViewById<TextView>(it).text.toString() })
        val urls = listOf("fao.org", "ippc.int", "cabi.org", "irri.org", "eppo.int", "cgiar.org", "cimmyt.org").map { "https://www.$it/" }
        links.map { page.findViewById<TextView>(it) }.forEachIndexed { i, link ->
            assertEquals(urls[i], link.text.toString())
            // LinkMovementMethod lets a tap on the text reach its URLSpan; here the span is
            // clicked directly instead.
            assertTrue(link.movementMethod is LinkMovementMethod)
            // single() requires exactly one URLSpan per link view; its onClick starts an
            // ACTION_VIEW intent for the span's URL, which the shadow records.
            link.urls.single().onClick(link)
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(urls[i], opened.dataString)
        }
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun ipmSubCategoriesReplaceOnlyTheRowsStoredUnder47() {
        StandIn.server
        // Seeds a stale row under parent 47 and one under parent 3. After the refresh, 998 must be
        // gone and 997 untouched, while the server's rows 50 and 51 are stored.
        sql("INSERT OR REPLACE INTO subcategory_table VALUES (998, 'Old IPM topic', '', 47), (997, 'Other parent', 'x.jpg', 3)")
        val subs = start<IPMCategoryListActivity>(intentFor(IPMCategoryListActivity::class.java, "Title" to "IPM", "ID" to 47))
        val adapter = subs.findViewById<RecyclerView>(R.id.category_recyclerview).adapter as IpmCategoryListAdapter
        // Also waits for id 51 at position 1, since a list of two that still holds 998 would meet
        // the count alone.
        StandIn.idleUntil { adapter.itemCount == 2 && adapter.getItem(1).id == 51 }
        assertEquals(listOf("50|IPM principles||47", "51|IPM in rice||47", "997|Other parent|x.jpg|3"),
            stored("SELECT id, name, image, parent FROM subcategory_table WHERE id IN (50, 51, 997, 998) ORDER BY id"))
    }

    @Test
    fun websiteShowsTheFirstStoredPostOfItsIdAndKeepsItWhenTheAnswerIsEmpty() {
        StandIn.server
        // Seeds two posts under 49, 447 written before 446, and one under 47; the server answers
        // 49 with an empty list.
        sql("INSERT OR REPLACE INTO website_table VALUES (447, 'Later', '<p>later</p>', 49), (446, 'First', '<p>first</p>', 49), (440, 'Else', '<p>else</p>', 47)")
        val website = start<WebsiteDetailActivity>(intentFor(WebsiteDetailActivity::class.java, "Title" to "Links", "ID" to 49))
        // Gets the ViewModel instance the activity holds, since ViewModelProvider keys it to the
        // activity's ViewModelStore.
        val model = ViewModelProvider(website, WebsiteViewModelFactory(website.application)).get(WebsiteViewModel::class.java)
        // Waits for both the network answer and a page load, as either may finish first.
        StandIn.idleUntil { model.categoryList.value != null && html(website) != null }
        assertEquals(emptyList<Any>(), model.categoryList.value)
        // Post 446 is shown, though 447 was written first in the INSERT.
        assertEquals("<style>img{max-width: 100%; width:auto; height: auto;}</style><p>first</p>", html(website))
        // The empty answer removes nothing: both seeded rows for 49 remain.
        assertEquals(listOf("446", "447"), stored("SELECT id FROM website_table WHERE parent = 49"))
    }
}
