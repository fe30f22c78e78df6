/*
 * Exercises the weed, news, first-aid and rodent screens under Robolectric, mostly starting from
 * the home grid and following each recorded intent into the next screen. fromHome, openList and
 * tapRow pass intents along, and list lays each RecyclerView out tall enough to bind every row.
 * html and tapWeb read and drive each detail web view. Expected rows, HTML and extras come from
 * the StandIn server plus the two fixed rows held below. Some tests seed Room or clear Temp first,
 * because that state is shared between screens.
 */
package com.dranolin.agriculture

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.category.CategoryListActivity
import com.dranolin.agriculture.category.CategoryListAdapter
import com.dranolin.agriculture.category.PpdRoomDatabase
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.firstaid.FirstAidDetailActivity
import com.dranolin.agriculture.firstaid.FirstAidFeatureActivity
import com.dranolin.agriculture.firstaid.FirstAidListActivity
import com.dranolin.agriculture.pest.PestActivity
import com.dranolin.agriculture.rodent.RodentDetailActivity
import com.dranolin.agriculture.rodent.RodentDetailImageActivity
import com.dranolin.agriculture.rodent.RodentImageActivity
import com.dranolin.agriculture.rodent.RodentListActivity
import com.dranolin.agriculture.weed.WeedDetailActivity
import com.dranolin.agriculture.weed.WeedDbItem
import com.dranolin.agriculture.weed.WeedListActivity
import com.dranolin.agriculture.weed.WeedListAdapter
import com.dranolin.agriculture.weed.weeditem.WeedItemDetailActivity
import com.dranolin.agriculture.weed.weeditem.WeedItemListActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WeedRodentScreensTest {

    /**
     * Prefix of every expected image URL in the posts and zoom intents.
     */
    private val img = "https://example.org/images/"
    /**
     * Rule the detail screens put before the post HTML; style + content is compared as the exact
     * page.
     */
    private val style = "<style>img{max-width: 100%; width:auto; height: auto;}</style>"
    /**
     * Expected text of the fixed weed row with id 167, kept as escapes; it must match the app's
     * text character for character.
     */
    private val fixed167 = "\u101e\u102e\u1038\u1014\u103e\u1036\u1021\u101c\u102d\u102f\u1000\u103a \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u1004\u103a\u101e\u1031\u102c \u1015\u1031\u102b\u1004\u103a\u1038\u101e\u1010\u103a\u1006\u1031\u1038\u104f\u1021\u1006\u102d\u1015\u103a\u101b\u103e\u102d\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u103b\u102c\u1038\u1014\u103e\u1004\u1037\u103a \u1014\u103e\u102d\u1019\u103a\u1014\u1004\u103a\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c \u1015\u1031\u102b\u1004\u103a\u1038\u1019\u103b\u102c\u1038"
    /**
     * Expected text of the fixed row with id 190, listed after the row of 167.
     */
    private val fixed190 = "\u1021\u1015\u1004\u103a\u101f\u1031\u102c\u103a\u1019\u102f\u1014\u103a\u1038\u1019\u103b\u102c\u1038"

    /** Taps the home grid's tile of category [id] and returns the intent it starts. */
    private fun fromHome(id: Int): Intent {
        // Reading the property starts the StandIn server before the home grid's first request.
        StandIn.server
        val home = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        val adapter = home.findViewById<RecyclerView>(R.id.category_recyclerview).adapter as CategoryListAdapter
        // Waits for the ten tiles, then chooses the tile by id; first throws if none has it.
        StandIn.idleUntil { adapter.itemCount == 10 }
        return tapRow(home, (0 until 10).first { adapter.getItem(it).id == id })
    }

    /**
     * Class.forName gives Class<*>, so a wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * A 20000 px height binds every row of these short lists, so any position has a holder without
     * scrolling. The layout reruns on each call and picks up new adapter data.
     */
    private fun list(a: Activity): RecyclerView = a.findViewById<RecyclerView>(R.id.category_recyclerview).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** Opens [intent]'s list screen and waits until it shows [count] rows; returns the rows' [textId] texts. */
    private fun <T : Activity> openList(intent: Intent, count: Int, textId: Int = R.id.textName): Pair<T, List<String>> {
        val a = open<T>(intent)
        // Calls list inside the wait, so layout reruns after each looper pass until the adapter
        // reaches count.
        StandIn.idleUntil { list(a).adapter!!.itemCount == count }
        val rv = list(a)
        // Reads positions 0 until count, so texts come in adapter order; a position without a
        // holder throws at the !!.
        return a to (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(textId).text.toString() }
    }

    /**
     * All extras go in as Strings, so callers add an Int ID afterwards with putExtra.
     */
    private fun screen(cls: Class<*>, vararg extras: Pair<String, String>): Intent =
        Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } }

    private fun tapRow(a: Activity, position: Int): Intent {
        list(a).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns the oldest unread started intent, or null if the click started nothing.
        return shadowOf(a).nextStartedActivity
    }

    private fun click(a: Activity, view: View): Intent { view.performClick(); return shadowOf(a).nextStartedActivity }

    /**
     * Throws if the web view has had no loadDataWithBaseURL call yet, since the result is used
     * without a null check.
     */
    private fun html(a: Activity): String = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data

    /** One tap (DOWN + UP) on the web view over an item of [type] with [url]; returns what it started, if anything. */
    private fun tapWeb(a: Activity, url: String, type: Int = WebView.HitTestResult.IMAGE_TYPE): Intent? {
        val web = a.findViewById<WebView>(R.id.webView)
        // Set before the touches so that the view's touch handling sees this type and URL.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, url))
        // The UP comes 50 ms after the DOWN, one short press.
        val t = SystemClock.uptimeMillis()
        web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // One read after both events, so a start from either event is returned; a start from the
        // DOWN would be read only here.
        return shadowOf(a).nextStartedActivity
    }

    /**
     * A null intent fails at the !! rather than as a failed assertion. Extras compare with equals,
     * so Int 44 does not match "44".
     */
    private fun assertOpens(cls: Class<*>, intent: Intent?, vararg extras: Pair<String, Any?>) {
        assertEquals(cls.name, intent!!.component!!.className)
        extras.forEach { (k, v) -> assertEquals(k, v, intent.extras!!.get(k)) }
    }

    /**
     * Pairs the pager's page count with the number of dots, for example 2 to 2 for two images.
     */
    private fun pager(a: Activity) = a.findViewById<ViewPager>(R.id.viewPager).adapter!!.count to a.findViewById<LinearLayout>(R.id.SliderDots).childCount

    /**
     * Each child of controlContainer is a pesticide row whose R.id.text shows its name; clicking a
     * row opens PestActivity.
     */
    private fun controlRows(a: Activity): List<TextView> {
        val box = a.findViewById<LinearLayout>(R.id.controlContainer)
        return (0 until box.childCount).map { box.getChildAt(it).findViewById<TextView>(R.id.text) }
    }

    @Test
    fun weedsFromHomeListPostsNewestFirstThenTheFixedRowsAndARowOpensItsDetail() {
        val intent = fromHome(44)
        assertOpens(WeedListActivity::class.java, intent, "ID" to 44, "Title" to "Weeds")
        // Five rows: three server posts, newest first, then the fixed rows 167 and 190.
        val (weeds, rows) = openList<WeedListActivity>(intent, 5)
        assertEquals("Weeds", weeds.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Pre-emergence herbicides", "Hand weeding", "Weed control in rice", fixed167, fixed190), rows)
        // A post row opens the plain detail screen with the post's title and HTML.
        assertOpens(WeedDetailActivity::class.java, tapRow(weeds, 0),
            "Title" to "Pre-emergence herbicides", "Description" to "<p>Apply within 3 days of sowing.</p>")
    }

    @Test
    fun fixedWeedRowOpensItsItemListWhoseItemShowsItsHtmlAndZoomsAnImageTappedTwice() {
        val (weeds, _) = openList<WeedListActivity>(fromHome(44), 5)
        // Row 3, the first fixed row, opens an item list keyed by the Int id 167 instead of a
        // detail page.
        val itemsIntent = tapRow(weeds, 3)
        assertOpens(WeedItemListActivity::class.java, itemsIntent, "ID" to 167, "Title" to fixed167)
        val (items, rows) = openList<WeedItemListActivity>(itemsIntent, 2)
        assertEquals(fixed167, items.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Choosing a herbicide", "Spraying herbicides safely"), rows)
        val content = "<p>Read the label before use.</p><img src=\"${img}herbicide-label.jpg\" alt=\"herbicide-label\" />"
        val detailIntent = tapRow(items, 0)
        assertOpens(WeedItemDetailActivity::class.java, detailIntent, "Title" to "Choosing a herbicide", "Description" to content)
        val detail = open<WeedItemDetailActivity>(detailIntent)
        assertEquals("Choosing a herbicide", detail.findViewById<TextView>(R.id.title).text.toString())
        // Exact page: the style rule then the HTML, with no paragraph wrapper.
        assertEquals(style + content, html(detail))
        // The first tap on an image starts nothing; the second opens ZoomImageActivity with the
        // tapped URL.
        assertNull(tapWeb(detail, "${img}herbicide-label.jpg"))
        assertOpens(ZoomImageActivity::class.java, tapWeb(detail, "${img}herbicide-label.jpg"), "ImageURL" to "${img}herbicide-label.jpg")
    }

    @Test
    fun weedDetailShowsThePostHtmlAndItsSecondTapZoomsTheTappedImage() {
        val (weeds, _) = openList<WeedListActivity>(fromHome(44), 5)
        val detail = open<WeedDetailActivity>(tapRow(weeds, 1))
        assertEquals("Hand weeding", detail.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(style + "<p>Weed twice, at 20 and 40 days.</p><img src=\"${img}hand-weeding.jpg\" alt=\"hand-weeding\" />", html(detail))
        assertNull(tapWeb(detail, "${img}hand-weeding.jpg"))
        assertOpens(ZoomImageActivity::class.java, tapWeb(detail, "${img}hand-weeding.jpg"), "ImageURL" to "${img}hand-weeding.jpg")
    }

    @Test
    fun newsFromHomeListsItsPostsNewestFirstAndARowOpensTheWeedDetail() {
        // Tile 169 opens PostListActivity, yet its rows still open WeedDetailActivity.
        val intent = fromHome(169)
        assertOpens(PostListActivity::class.java, intent, "ID" to 169, "Title" to "Plant Protection News")
        val (posts, rows) = openList<PostListActivity>(intent, 2)
        assertEquals("Plant Protection News", posts.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Training day", "New pest alert"), rows)
        assertOpens(WeedDetailActivity::class.java, tapRow(posts, 1), "Title" to "New pest alert",
            "Description" to "<p>Planthoppers reported in the delta.</p><img src=\"${img}news-alert.jpg\" alt=\"news-alert\" />")
    }

    @Test
    fun aPostFiledUnderTwoCategoriesIsListedUnderTheSecondOneOpenedToo() {
        StandIn.server
        // The post "New app version" belongs to both 198 and 199, so opening 199 after 198 must
        // still list it under both.
        assertEquals(listOf("New app version", "Clean seed"), openList<PostListActivity>(screen(PostListActivity::class.java).putExtra("ID", 198), 2).second)
        assertEquals(listOf("Helpline", "New app version"), openList<PostListActivity>(screen(PostListActivity::class.java).putExtra("ID", 199), 2).second)
    }

    @Test
    fun firstAidListLeadsToDetailFeaturesAndPreventionWithPesticideRows() {
        val intent = fromHome(168)
        assertOpens(FirstAidListActivity::class.java, intent, "ID" to 168, "Title" to "First Aid")
        val (aid, rows) = openList<FirstAidListActivity>(intent, 2)
        assertEquals(listOf("Pesticide poisoning", "Eye splash"), rows)
        val rv = list(aid)
        // Each first-aid row also shows a second text in R.id.textScienceName.
        assertEquals("Organophosphate poisoning", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textScienceName).text.toString())

        val content = "<p>Move the person to fresh air and call a doctor.</p><img src=\"${img}first-aid-poison.jpg\" alt=\"first-aid-poison\" />"
        val prevention = "<p>Wear protective clothing when spraying.</p><img src=\"${img}ppe.jpg\" alt=\"ppe\" />"
        val features = "Headache, sweating, vomiting and blurred vision."
        val detailIntent = tapRow(aid, 0)
        // Four String extras under these exact keys carry the content, the features and the
        // prevention HTML.
        assertOpens(FirstAidDetailActivity::class.java, detailIntent, "Title" to "Pesticide poisoning",
            "Description" to content, "Features" to features, "Preventation" to prevention)
        val detail = open<FirstAidDetailActivity>(detailIntent)
        assertEquals("Pesticide poisoning", detail.findViewById<TextView>(R.id.title).text.toString())
        // Here the content sits inside a justified, styled paragraph, so only containment is
        // checked.
        assertTrue(html(detail).contains("<p align=\"justify\" style=\"font-size: 22px; font-family: spqr;\">$content</p>"))
        assertNull(tapWeb(detail, "${img}first-aid-poison.jpg"))
        assertOpens(ZoomImageActivity::class.java, tapWeb(detail, "${img}first-aid-poison.jpg"), "ImageURL" to "${img}first-aid-poison.jpg")

        // The feature button opens a screen with the plain features text and a pager of two pages
        // with two dots.
        val feature = open<FirstAidFeatureActivity>(click(detail, detail.findViewById<Button>(R.id.featureButton)))
        assertEquals("Pesticide poisoning", feature.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(features, feature.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(2 to 2, pager(feature))

        // The control button is labelled with R.string.preventation and opens
        // RodentDetailImageActivity with the prevention HTML.
        val controlButton = detail.findViewById<Button>(R.id.controlButton)
        assertEquals(detail.getString(R.string.preventation), controlButton.text.toString())
        val controlIntent = click(detail, controlButton)
        assertOpens(RodentDetailImageActivity::class.java, controlIntent, "Title" to "Pesticide poisoning", "Description" to prevention)
        val control = open<RodentDetailImageActivity>(controlIntent)
        assertTrue(html(control).contains(prevention))
        val pests = controlRows(control)
        assertEquals(listOf("Imidacloprid 10% SL (Imida-Gold)"), pests.map { it.text.toString() })
        // A pesticide row passes its short name, the screen title and Status as Int 1.
        assertOpens(PestActivity::class.java, click(control, pests[0]), "Name" to "imidagold", "Title" to "Pesticide poisoning", "Status" to 1)
    }

    @Test
    fun rodentsListOpensImagesAboutAndControlWithPesticideRows() {
        val intent = fromHome(45)
        assertOpens(RodentListActivity::class.java, intent, "ID" to 45, "Title" to "Rodents")
        // Rodent rows show their names in R.id.textLabel, hence the third argument.
        val (rodents, rows) = openList<RodentListActivity>(intent, 3, R.id.textLabel)
        assertEquals(listOf("Lesser bandicoot rat", "Ricefield rat", "Rodent control"), rows)
        assertEquals("Bandicota bengalensis", list(rodents).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.scienceLabel).text.toString())

        val imagesIntent = tapRow(rodents, 0)
        // Both taps happen before either screen opens, so the two intents are popped in tap order.
        val controlIntent = tapRow(rodents, 2)
        val images = open<RodentImageActivity>(imagesIntent.also { assertOpens(RodentImageActivity::class.java, it) })
        assertEquals("Lesser bandicoot rat", images.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(2 to 2, pager(images))
        val about = images.findViewById<Button>(R.id.aboutButton)
        assertEquals("About the lesser bandicoot rat", about.text.toString())
        val detail = open<RodentDetailActivity>(click(images, about).also { assertOpens(RodentDetailActivity::class.java, it) })
        // The about page shows the title, a heading and five fields in this fixed order.
        assertEquals(listOf("Lesser bandicoot rat", "About the lesser bandicoot rat", "6-8 young per litter", "Every 2 months",
            "Bunds and field edges", "Active at night, digs long burrows", "Cuts tillers and hoards grain"),
            listOf(R.id.title, R.id.rodentTitle, R.id.field1, R.id.field2, R.id.field3, R.id.field4, R.id.field5).map { detail.findViewById<TextView>(it).text.toString() })

        val content = "<p>Trap and bait together across the whole village.</p><img src=\"${img}rodent-trap.jpg\" alt=\"rodent-trap\" />"
        assertOpens(RodentDetailImageActivity::class.java, controlIntent, "Title" to "Rodent control", "Description" to content)
        val control = open<RodentDetailImageActivity>(controlIntent)
        assertEquals("Rodent control", control.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(html(control).contains(content))
        // RodentListActivity gathers every rodent's pesticides in one list, so the control row shows them all.
        val pests = controlRows(control)
        assertEquals(listOf("Zinc phosphide 80% (Zinc-Phos)", "Bromadiolone 0.005% (Bromo Bait)"), pests.map { it.text.toString() })
        // The second pesticide row passes its own short name, bromobait.
        assertOpens(PestActivity::class.java, click(control, pests[1]), "Name" to "bromobait", "Title" to "Rodent control", "Status" to 1)
    }

    @Test
    fun weedRowsReplaceTheStoredOnesNewestFirstWithFixedRowsAfterThemExceptUnder169() {
        StandIn.server
        // Weed rows are seeded through the DAO, against the same database the screen reads.
        val dao = PpdRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope).weedDao()
        val expected = listOf("Pre-emergence herbicides", "Hand weeding", "Weed control in rice", fixed167, fixed190)
        // Runs twice: a stale row 360 is inserted before each opening, and both times the list
        // must end up as exactly the five expected rows.
        repeat(2) {
            runBlocking { dao.insert(WeedDbItem(360, "Stale", "", 44)) }
            val weeds = open<WeedListActivity>(screen(WeedListActivity::class.java).putExtra("ID", 44))
            val adapter = list(weeds).adapter as WeedListAdapter
            // Waits on the exact names, since the count alone could be met while the stale row
            // still shows.
            StandIn.idleUntil { (0 until adapter.itemCount).map { adapter.getItem(it).name } == expected }
            // Row 4, the second fixed row, opens the item list for 190.
            assertOpens(WeedItemListActivity::class.java, tapRow(weeds, 4), "ID" to 190, "Title" to fixed190)
        }
        // Under 169 the same screen shows only the two news posts and no fixed rows.
        val (news, rows) = openList<WeedListActivity>(screen(WeedListActivity::class.java).putExtra("ID", 169), 2)
        assertEquals(listOf("Training day", "New pest alert"), rows)
        assertOpens(WeedDetailActivity::class.java, tapRow(news, 1), "Title" to "New pest alert")
    }

    @Test
    fun onlyTheLastRodentRowOpensTheControlScreenTheOthersTheImageScreen() {
        val (rodents, rows) = openList<RodentListActivity>(fromHome(45), 3, R.id.textLabel)
        // Pairs the class each tap opens with Temp.rodentItem.title read right after that tap.
        val opened = rows.indices.map { tapRow(rodents, it).component!!.className to Temp.rodentItem.title }
        val image = RodentImageActivity::class.java.name
        // Rows 0 and 1 open the image screen and row 2 the control screen; the title read after
        // the third tap is expected to be rows[1].
        assertEquals(listOf(image to rows[0], image to rows[1], RodentDetailImageActivity::class.java.name to rows[1]), opened)
        // Temp.dataList ends with the last rodent's second pesticide, the same row the control
        // screen lists last.
        assertEquals("Bromadiolone 0.005% (Bromo Bait)", Temp.dataList.last())
    }

    @Test
    fun clickableWebViewsZoomOnEverySecondTapAnywhereTouchListenersOnEverySecondImageTap() {
        // Empties the shared Temp.dataList before these screens open with only a title and a
        // description.
        Temp.dataList.clear()
        val link = "https://example.org/"
        // On these two screens every tap counts toward the pair, whatever its type: an image tap
        // followed by an anchor tap zooms the anchor's URL.
        for (cls in listOf(WeedDetailActivity::class.java, RodentDetailImageActivity::class.java)) {
            val a = open<Activity>(screen(cls, "Title" to "T", "Description" to "<p>T</p>"))
            assertNull(tapWeb(a, "${img}a.jpg"))
            assertOpens(ZoomImageActivity::class.java, tapWeb(a, link, WebView.HitTestResult.SRC_ANCHOR_TYPE), "ImageURL" to link)
            // After a zoom the count starts over, so the next pair again needs two taps.
            assertNull(tapWeb(a, "${img}a.jpg"))
            assertOpens(ZoomImageActivity::class.java, tapWeb(a, "${img}b.jpg"), "ImageURL" to "${img}b.jpg")
        }
        // On these two screens only image taps count: the anchor tap starts nothing and is not
        // counted, so the zoom comes on the second image tap.
        for (cls in listOf(WeedItemDetailActivity::class.java, FirstAidDetailActivity::class.java)) {
            val a = open<Activity>(screen(cls, "Title" to "T", "Description" to "<p>T</p>"))
            assertNull(tapWeb(a, link, WebView.HitTestResult.SRC_ANCHOR_TYPE))
            assertNull(tapWeb(a, "${img}a.jpg"))
            assertOpens(ZoomImageActivity::class.java, tapWeb(a, "${img}b.jpg"), "ImageURL" to "${img}b.jpg")
        }
    }
}
