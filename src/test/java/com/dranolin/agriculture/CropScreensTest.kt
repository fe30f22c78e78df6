/*
 * Exercises the crop screens under Robolectric: each activity is built from an explicit Intent,
 * its data arrives through StandIn, and each tap is checked by reading the next started Intent and
 * its extras. The helpers rely on list first laying the RecyclerView out at 1080x4000, so every
 * row has a view before rows or tap looks it up. The object Temp carries the chosen item and the
 * control rows between screens, so tests clear or set it before they rely on it. settleWrites and
 * fillPestsThroughUsageGuide wait for Room writes before any screen reads them.
 */
package com.dranolin.agriculture

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranolin.agriculture.category.CategoryListActivity
import com.dranolin.agriculture.category.PpdRoomDatabase
import com.dranolin.agriculture.data.Temp
import com.dranolin.agriculture.diesease.DiseaseControlActivity
import com.dranolin.agriculture.diesease.DiseaseDbItem
import com.dranolin.agriculture.diesease.DiseaseDetailActivity
import com.dranolin.agriculture.diesease.DiseaseListActivity
import com.dranolin.agriculture.firstaid.FirstAidFeatureActivity
import com.dranolin.agriculture.insect.InsectDbItem
import com.dranolin.agriculture.insect.InsectListActivity
import com.dranolin.agriculture.insectdetail.InsectControlActivity
import com.dranolin.agriculture.insectdetail.InsectDetailActivity
import com.dranolin.agriculture.insectdetail.InsectShapeActivity
import com.dranolin.agriculture.normal.NormalDbItem
import com.dranolin.agriculture.normal.NormalListActivity
import com.dranolin.agriculture.normal.NormalViewModel
import com.dranolin.agriculture.pest.PestActivity
import com.dranolin.agriculture.pest.PestViewModel
import com.dranolin.agriculture.rodent.RodentDbItem
import com.dranolin.agriculture.rodent.RodentImageActivity
import com.dranolin.agriculture.shwesnail.ShweSnailDetailActivity
import com.dranolin.agriculture.shwesnail.ShweSnailListActivity
import com.dranolin.agriculture.shwesnail.ShweSnailViewModel
import com.dranolin.agriculture.subcategory.SubCategoryListActivity
import com.dranolin.agriculture.subcategory.SubCategoryViewModel
import com.dranolin.agriculture.weed.weeditem.WeedItemListActivity
import com.jsibbold.zoomage.ZoomageView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class CropScreensTest {

    /**
     * This prefix must match the image URLs in the served data for the image assertions to hold.
     */
    private val img = "https://example.org/images/"

    /**
     * Only Int and String extras are handled: "ID" to 12 goes to putExtra(String, Int), and any
     * other type fails the String cast.
     */
    private fun intent(cls: Class<*>, vararg extras: Pair<String, Any>) =
        Intent(RuntimeEnvironment.getApplication(), cls).apply {
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as String) }
        }

    private fun open(i: Intent): Activity {
        // The bare read of StandIn.server happens before onCreate, so any setup it performs comes
        // before the activity can request data.
        StandIn.server
        // setup() drives the activity through create, start and resume, so its onCreate requests
        // have already been made when this returns.
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get()
    }

    /**
     * The 4000 px height is tall enough that every row of these short lists gets laid out. list is
     * called again before each read so that rows added later also get views.
     */
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.category_recyclerview).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Reads each adapter position's text. The !! fails if a row was not laid out within the 4000
     * px.
     */
    private fun rows(a: Activity, textId: Int): List<String> = list(a).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.layoutManager!!.findViewByPosition(it)!!.findViewById<TextView>(textId).text.toString() }
    }

    private fun waitRows(a: Activity, textId: Int, expected: List<String>) {
        // Both the count and the texts are compared, so the wait ends only when the expected rows
        // are loaded and laid out, not when stale rows merely have the right count.
        StandIn.idleUntil { list(a).adapter!!.itemCount == expected.size && rows(a, textId) == expected }
    }

    /**
     * nextStartedActivity removes the Intent it returns, so each call yields the Intent from this
     * click, or null if the click started nothing.
     */
    private fun tap(a: Activity, pos: Int): Intent {
        list(a).layoutManager!!.findViewByPosition(pos)!!.performClick()
        return shadowOf(a).nextStartedActivity
    }

    private fun click(a: Activity, id: Int): Intent {
        a.findViewById<View>(id).performClick()
        return shadowOf(a).nextStartedActivity
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString().trim()

    /**
     * Each child of controlContainer is one control row; its label is read from that child's
     * R.id.text.
     */
    private fun controlRows(a: Activity) = a.findViewById<LinearLayout>(R.id.controlContainer).let { c ->
        (0 until c.childCount).map { c.getChildAt(it).findViewById<TextView>(R.id.text) }
    }

    /**
     * A pager without an adapter counts as 0 pages.
     */
    private fun pages(a: Activity) = a.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0
    /**
     * One dot is added per image in these tests, so dots and pages agree.
     */
    private fun dots(a: Activity) = a.findViewById<LinearLayout>(R.id.SliderDots).childCount

    /**
     * Values are compared with Bundle.get, so an Int extra must be expected as an Int: "ID" to 12,
     * not "12".
     */
    private fun assertOpens(i: Intent, cls: Class<*>, vararg extras: Pair<String, Any?>) {
        assertEquals(cls.name, i.component!!.className)
        extras.forEach { (k, v) -> assertEquals(k, v, i.extras!!.get(k)) }
    }

    /**
     * Goes through the same getDatabase entry point with the application and GlobalScope, rather
     * than building a separate database.
     */
    private fun db() = PpdRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope)

    /** Waits until every write queued so far on Room's serial write executor has run. */
    private fun settleWrites() {
        val done = AtomicBoolean()
        // The marker joins the executor's queue behind writes already submitted. Writes submitted
        // after this call are not covered.
        db().transactionExecutor.execute { done.set(true) }
        StandIn.idleUntil { done.get() }
    }

    private fun insectDetail(): Activity {
        // Category 12 lists Brown planthopper first, so tap(list, 0) opens its detail.
        val list = open(intent(InsectListActivity::class.java, "Title" to "1 Field insects", "ID" to 12))
        waitRows(list, R.id.textName, listOf("Brown planthopper", "Yellow stem borer"))
        return open(tap(list, 0))
    }

    private fun fillPestsThroughUsageGuide() {
        // Building the usage guide is what starts the pest download, as HomeTest shows.
        val guide = open(Intent(RuntimeEnvironment.getApplication(), UsageGuideActivity::class.java))
        val vm = ViewModelProvider(guide as UsageGuideActivity)[PestViewModel::class.java]
        StandIn.idleUntil { vm.categoryList.value != null }
        // categoryList can be set before the rows are stored, so the queued writes are awaited
        // too. Only then can PestActivity's query find them.
        settleWrites()
    }

    @Test
    fun subCategoriesOfTheTappedHomeCategory() {
        val home = open(Intent(RuntimeEnvironment.getApplication(), CategoryListActivity::class.java))
        // The grid holds 10 categories. Rice's position is found by its text rather than fixed.
        StandIn.idleUntil { list(home).adapter!!.itemCount == 10 }
        val rice = rows(home, R.id.textView).indexOf("Rice")
        // Rice passes its id as "ParentID", not "ID".
        val sub = open(tap(home, rice).also { assertOpens(it, SubCategoryListActivity::class.java, "Title" to "Rice", "ParentID" to 2) })
        assertEquals("Rice", text(sub, R.id.title))
        waitRows(sub, R.id.textLabel, listOf("Rice field", "Rice nursery", "Stored rice"))
        val vm = ViewModelProvider(sub as SubCategoryListActivity)[SubCategoryViewModel::class.java]
        // The third subcategory has no image and keeps an empty string, not null.
        assertEquals(listOf(img + "rice-field.jpg", img + "rice-nursery.jpg", ""), vm.allcategories.value!!.map { it.image })
        assertOpens(tap(sub, 1), NormalListActivity::class.java, "Title" to "Rice nursery", "ID" to 10)
    }

    @Test
    fun childrenSortedByNameAndRoutedByRow() {
        val field = open(intent(NormalListActivity::class.java, "Title" to "Rice field", "ID" to 9))
        // Rows come out ordered by name, and the leading digits set that order.
        waitRows(field, R.id.textName, listOf("1 Field insects", "2 Field diseases", "3 Golden apple snail"))
        assertOpens(tap(field, 0), InsectListActivity::class.java, "Title" to "1 Field insects", "ID" to 12)
        // The same position opens different screens under different parents: position 1 here is
        // diseases, but under parent 10 it is weeds.
        assertOpens(tap(field, 1), DiseaseListActivity::class.java, "Title" to "2 Field diseases", "ID" to 13)
        assertOpens(tap(field, 2), ShweSnailListActivity::class.java, "Title" to "3 Golden apple snail", "ID" to 14)

        val nursery = open(intent(NormalListActivity::class.java, "Title" to "Rice nursery", "ID" to 10))
        waitRows(nursery, R.id.textName, listOf("1 Nursery insects", "2 Nursery weeds", "3 Nursery diseases"))
        assertOpens(tap(nursery, 1), WeedItemListActivity::class.java, "Title" to "2 Nursery weeds", "ID" to 16)
        assertOpens(tap(nursery, 2), DiseaseListActivity::class.java, "Title" to "3 Nursery diseases", "ID" to 17)

        val stored = open(intent(NormalListActivity::class.java, "Title" to "Stored rice", "ID" to 11))
        waitRows(stored, R.id.textName, listOf("1 Storage insects", "2 Storage moulds", "3 Storage rots"))
        // Both storage rows go to DiseaseListActivity, so only their ids tell them apart.
        assertOpens(tap(stored, 1), DiseaseListActivity::class.java, "ID" to 19)
        assertOpens(tap(stored, 2), DiseaseListActivity::class.java, "ID" to 20)
    }

    @Test
    fun insectsOfTheCategoryOpenTheirDetailThroughTemp() {
        val list = open(intent(InsectListActivity::class.java, "Title" to "1 Field insects", "ID" to 12))
        assertEquals("1 Field insects", text(list, R.id.title))
        waitRows(list, R.id.textName, listOf("Brown planthopper", "Yellow stem borer"))
        assertEquals(listOf("Nilaparvata lugens", "Scirpophaga incertulas"), rows(list, R.id.textScienceName))
        // Title2 carries the scientific name wrapped in <i> tags, while the list row shows it
        // plain.
        assertOpens(tap(list, 1), InsectDetailActivity::class.java, "Title" to "Yellow stem borer",
            "Title2" to "<i>Scirpophaga incertulas</i>", "ID" to 302)
        // The tap also stores the tapped insect in Temp.insectItem. The detail screen reads it
        // from there, since the extras carry only text and the id.
        assertEquals(302, Temp.insectItem.id)
        assertEquals(listOf(img + "ysb-1.jpg", img + "ysb-2.jpg"), Temp.insectItem.image)
    }

    @Test
    fun insectDetailShowsPagerTextsAndBothButtons() {
        val detail = insectDetail()
        // Three images give three pages and one dot per page.
        assertEquals(3, pages(detail))
        assertEquals(3, dots(detail))
        assertEquals("Brown planthopper", text(detail, R.id.title))
        assertEquals("Nilaparvata lugens", text(detail, R.id.science_title))
        assertEquals("Plants turn yellow and dry in circular patches (hopperburn).", text(detail, R.id.description))
        assertOpens(click(detail, R.id.aboutButton), InsectShapeActivity::class.java, "Title" to "Brown planthopper",
            "Description" to "Small brown hoppers, 3-4 mm long, at the base of the stems.",
            "ControlDescription" to "<p>Avoid excess nitrogen. Drain the field for 3-4 days.</p>")
        // Cleared so the check after the click sees only the rows this click put into
        // Temp.dataList.
        Temp.dataList.clear()
        assertOpens(click(detail, R.id.controlButton), InsectControlActivity::class.java,
            "Description" to "<p>Avoid excess nitrogen. Drain the field for 3-4 days.</p>")
        assertEquals(listOf("Imidacloprid 10% SL (Imida-Gold)", "Buprofezin 25% SC (Apple Ban)"), Temp.dataList)
    }

    @Test
    fun insectShapeShowsShapeAndOpensControlWithPrevention() {
        val shape = open(click(insectDetail(), R.id.aboutButton))
        assertEquals("Brown planthopper", text(shape, R.id.title))
        assertEquals("Small brown hoppers, 3-4 mm long, at the base of the stems.", text(shape, R.id.detail_body))
        // The shape screen's control button opens DiseaseControlActivity, not
        // InsectControlActivity, with the same prevention text.
        assertOpens(click(shape, R.id.controlButton), DiseaseControlActivity::class.java, "Title" to "Brown planthopper",
            "Description" to "<p>Avoid excess nitrogen. Drain the field for 3-4 days.</p>")
    }

    @Test
    fun controlScreensShowPreventionAndPesticideRowsOpeningPests() {
        val detail = insectDetail()
        val control = open(click(detail, R.id.controlButton))
        // detail_title shows the prevention text without the <p> tags carried in the extra.
        assertEquals("Avoid excess nitrogen. Drain the field for 3-4 days.", text(control, R.id.detail_title))
        val rows = controlRows(control)
        assertEquals(listOf("Imidacloprid 10% SL (Imida-Gold)", "Buprofezin 25% SC (Apple Ban)"), rows.map { it.text.toString() })
        rows[0].performClick()
        // "Imidacloprid 10% SL (Imida-Gold)" becomes the slug "imidagold": the name in
        // parentheses, lower-cased, with the hyphen dropped. Status is 1 from the insect control
        // screen.
        assertOpens(shadowOf(control).nextStartedActivity, PestActivity::class.java, "Name" to "imidagold", "Status" to 1)

        // Detail, then about, then control leads to the disease control screen for the same
        // insect.
        val diseaseControl = open(click(open(click(detail, R.id.aboutButton)), R.id.controlButton))
        assertEquals("Avoid excess nitrogen. Drain the field for 3-4 days.", text(diseaseControl, R.id.detail_title))
        controlRows(diseaseControl)[1].performClick()
        // The disease control screen sends Status 0 for the same kind of row.
        assertOpens(shadowOf(diseaseControl).nextStartedActivity, PestActivity::class.java, "Name" to "appleban", "Status" to 0)
    }

    @Test
    fun diseasesShowDetailAndControl() {
        val list = open(intent(DiseaseListActivity::class.java, "Title" to "2 Field diseases", "ID" to 13))
        waitRows(list, R.id.textName, listOf("Rice blast", "Bacterial leaf blight"))
        val blight = open(tap(list, 1).also { assertOpens(it, DiseaseDetailActivity::class.java, "Title" to "Bacterial leaf blight", "ID" to 312) })
        assertEquals("Yellow to white stripes from the leaf tips down the margins.", text(blight, R.id.description))
        // One image gives one page and one dot.
        assertEquals(1, pages(blight))
        assertEquals(1, dots(blight))
        // Bacterial leaf blight has no pesticides, so its control screen lists no rows.
        assertEquals(0, controlRows(open(click(blight, R.id.controlButton))).size)

        val blast = open(tap(list, 0))
        assertEquals("Diamond-shaped grey spots with brown edges on leaves.", text(blast, R.id.description))
        assertEquals("Magnaporthe oryzae", text(blast, R.id.science_title))
        assertEquals(2, dots(blast))
        val control = open(click(blast, R.id.controlButton))
        assertEquals(listOf("Tricyclazole 75% WP (Blast-Stop)", "Copper hydroxide 77% WP (Cu Shield)"), controlRows(control).map { it.text.toString() })
    }

    @Test
    fun snailHeadingsOpenTheFirstStoredSnailTexts() {
        val list = open(intent(ShweSnailListActivity::class.java, "Title" to "3 Golden apple snail", "ID" to 14))
        val vm = ViewModelProvider(list as ShweSnailListActivity)[ShweSnailViewModel::class.java]
        // Waits until the first stored snail is id 321, so the texts opened below come from loaded
        // data.
        StandIn.idleUntil { vm.allcategories.value?.firstOrNull()?.id == 321 }
        val headings = rows(list, R.id.textName)
        // Six headings, each opening one text of the first stored snail: position 0 shape, 1
        // reach, 5 control.
        assertEquals(6, headings.size)

        val shape = open(tap(list, 0).also { assertOpens(it, ShweSnailDetailActivity::class.java, "Title" to headings[0]) })
        assertEquals("Large snail with a golden-brown shell.", text(shape, R.id.description))
        assertEquals(2, pages(shape))
        assertEquals(2, dots(shape))

        val reach = open(tap(list, 1))
        assertEquals("Brought in with irrigation water from canals.", text(reach, R.id.description))
        // The reach text has no images, so the image card is hidden.
        assertEquals(View.GONE, reach.findViewById<View>(R.id.imageCardView).visibility)

        val control = open(tap(list, 5))
        assertEquals("Hand-pick snails and crush pink eggs. Put screens on water inlets.", text(control, R.id.description))
        val rows = controlRows(control)
        assertEquals(listOf("Niclosamide 70% WP (Snail-Kill)", "Metaldehyde 6% GB (Meta Bait)"), rows.map { it.text.toString() })
        rows[1].performClick()
        // "Metaldehyde 6% GB (Meta Bait)" turns into "metabait".
        assertOpens(shadowOf(control).nextStartedActivity, PestActivity::class.java, "Name" to "metabait")
    }

    @Test
    fun pestShowsStoredImagesAndOpensTheFirstOtherImage() {
        fillPestsThroughUsageGuide()
        val pest = open(intent(PestActivity::class.java, "Name" to "imidagold", "Title" to "Imidacloprid 10% SL (Imida-Gold)", "Status" to 1))
        // Pest images load asynchronously, so the test waits for two dots before it counts pages.
        StandIn.idleUntil { dots(pest) == 2 }
        assertEquals(2, pages(pest))
        val button = pest.findViewById<Button>(R.id.continueButton)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(pest.getString(R.string.insectControlMore), button.text.toString())
        // The continue button opens the first of the pest's other images, not one of its main
        // images.
        assertOpens(click(pest, R.id.continueButton), ZoomImageActivity::class.java, "ImageURL" to img + "imidagold-other-1.jpg")
    }

    @Test
    fun zoomShowsTheImageUrl() {
        val zoom = open(intent(ZoomImageActivity::class.java, "ImageURL" to img + "imidagold-other-1.jpg"))
        val view = zoom.findViewById<ZoomageView>(R.id.myZoomageView)
        // The tag Glide sets on the view holds its request. The request's private model field is
        // read by reflection to compare it with the URL extra.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        assertEquals(img + "imidagold-other-1.jpg", model)
    }

    @Test
    fun emptyAnswerKeepsAParentsRowsWhileANonEmptyOneReplacesThem() {
        StandIn.server
        runBlocking {
            // 9001 sits under parent 500, which the server returns no rows for.
            db().normalDao().insert(NormalDbItem(9001, "Kept row", 500))
            // The stale row sits under parent 9. Its "0" prefix would sort it first if it
            // survived.
            db().normalDao().insert(NormalDbItem(9002, "0 Stale row", 9))
        }
        val empty = open(intent(NormalListActivity::class.java, "Title" to "None", "ID" to 500))
        val vm = ViewModelProvider(empty as NormalListActivity)[NormalViewModel::class.java]
        StandIn.idleUntil { vm.categoryList.value != null }
        // An empty answer sets categoryList to an empty list, not null.
        assertEquals(emptyList<Any>(), vm.categoryList.value)
        settleWrites()
        // After the writes settle, the stored row for parent 500 is still shown: an empty answer
        // deletes nothing.
        waitRows(empty, R.id.textName, listOf("Kept row"))

        val field = open(intent(NormalListActivity::class.java, "Title" to "Rice field", "ID" to 9))
        // For parent 9, the non-empty answer replaced the stored rows, so "0 Stale row" no longer
        // heads the list.
        waitRows(field, R.id.textName, listOf("1 Field insects", "2 Field diseases", "3 Golden apple snail"))
    }

    @Test
    fun pesticideRowNameBecomesThePestSlugOnEveryControlScreen() {
        val names = listOf("Chlorantraniliprole 18.5% SC (Stem Guard)", "Tricyclazole 75% WP (Blast-Stop)", "Neem oil")
        val screens = listOf(InsectControlActivity::class.java, DiseaseControlActivity::class.java)
        for (cls in screens) {
            Temp.dataList.clear()
            // Control screens build their rows from Temp.dataList, not from the extras passed
            // below.
            Temp.dataList.addAll(names)
            val a = open(intent(cls, "Title" to "t", "ScienceTitle" to "s", "Description" to "d"))
            // Each click's Intent is taken before the next click, so the slugs stay in row order.
            val slugs = controlRows(a).map { it.performClick(); shadowOf(a).nextStartedActivity.getStringExtra("Name") }
            // The class name is used as the message, so a failure names the screen.
            assertEquals(cls.simpleName, listOf("stemguard", "blaststop", "neemoil"), slugs)
        }
        Temp.dataList.clear()
        Temp.dataList.addAll(names)
        // The snail detail screen also builds its rows from Temp.dataList and uses the same slug
        // rule.
        val snail = open(intent(ShweSnailDetailActivity::class.java, "Title" to "t", "Description" to "d"))
        assertEquals(listOf("stemguard", "blaststop", "neemoil"), controlRows(snail).map { it.performClick(); shadowOf(snail).nextStartedActivity.getStringExtra("Name") })
    }

    @Test
    fun imageScreensOpenForAnItemWithoutImages() {
        // Every item has empty image lists, and imageList is cleared, so each screen opens with
        // nothing to page through.
        Temp.diseaseItem = DiseaseDbItem(1, "Leaf spot", "Spots.", "s", "p", listOf(), listOf(), 13)
        Temp.insectItem = InsectDbItem(2, "Thrips", "Curled leaves.", "Tiny.", "p", "s", listOf(), listOf(), 12)
        Temp.rodentItem = RodentDbItem(3, "Rat", "", "About", "s", "", "", "", "", "", listOf(), listOf())
        Temp.imageList.clear()
        for (cls in listOf(DiseaseDetailActivity::class.java, InsectDetailActivity::class.java, RodentImageActivity::class.java, FirstAidFeatureActivity::class.java)) {
            assertEquals(cls.simpleName, 0, dots(open(intent(cls, "Title" to "t", "Description" to "d"))))
        }
    }

    @Test
    fun snailHeadingTappedBeforeAnythingIsStoredOpensAnEmptyText() {
        // The stored snails are deleted, and the block below runs without the server, so nothing
        // refills the table.
        runBlocking { db().shweSnailDao().deleteAll() }
        StandIn.offline {
            val list = open(intent(ShweSnailListActivity::class.java, "Title" to "3 Golden apple snail", "ID" to 14))
            // With no stored snail, the heading still opens the detail, with an empty description.
            assertOpens(tap(list, 0), ShweSnailDetailActivity::class.java, "Description" to "")
        }
    }

    @Test
    fun pestWithoutOtherImagesKeepsItsButtonHidden() {
        fillPestsThroughUsageGuide()
        // Each slug is expected to have one main image and no other images, so the continue button
        // must stay GONE.
        for ((slug, count) in listOf("appleban" to 1, "stemguard" to 1)) {
            val pest = open(intent(PestActivity::class.java, "Name" to slug, "Title" to "titleName", "Status" to 0))
            StandIn.idleUntil { dots(pest) == count }
            assertEquals(slug, View.GONE, pest.findViewById<View>(R.id.continueButton).visibility)
        }
    }
}
