/*
 * Walks the start-up chain under Robolectric. The splash finishes and opens the advertisement,
 * whose continue button opens the usage guide, whose button opens the home grid. Each step builds
 * the next activity from the intent the previous one recorded, and checks that the screen being
 * left finishes. The second test recreates the splash once and checks that only one advertisement
 * start follows.
 */
package com.dranolin.agriculture

import android.view.View
import android.widget.Button
import com.dranolin.agriculture.category.CategoryListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLeadsThroughAdvertisementAndUsageGuideToTheHomeGrid() {
        StandIn.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes on its own through work on the main looper, so the test idles until
        // isFinishing.
        StandIn.idleUntil { splash.isFinishing }
        val advertisementIntent = shadowOf(splash).nextStartedActivity
        assertEquals(AdvertisementActivity::class.java.name, advertisementIntent.component!!.className)

        val advertisement = Robolectric.buildActivity(AdvertisementActivity::class.java, advertisementIntent).setup().get()
        val found = ArrayList<View>()
        // Finds the continue button by its string resource text; single() fails if no view or
        // several views show it.
        advertisement.window.decorView.findViewsWithText(found, advertisement.getString(R.string.continuebutton), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        val guideIntent = shadowOf(advertisement).nextStartedActivity
        assertEquals(UsageGuideActivity::class.java.name, guideIntent.component!!.className)
        assertTrue(advertisement.isFinishing)

        val guide = Robolectric.buildActivity(UsageGuideActivity::class.java, guideIntent).setup().get()
        guide.findViewById<Button>(R.id.continueButton).performClick()
        assertEquals(CategoryListActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun splashRotatedOnceStillOpensTheAdvertisementOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate().get()
        StandIn.idleUntil { splash.isFinishing }
        // Leaves time for a second start from the recreated splash to be recorded before the queue
        // is checked for it.
        Thread.sleep(300)
        assertEquals(AdvertisementActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
