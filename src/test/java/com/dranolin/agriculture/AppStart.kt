/*
 * Drives the app through the screens a user first meets: it starts the package's launcher
 * activity, waits for the splash to finish, then taps through the advertisement, the usage guide
 * and the home grid into a category. Every screen goes through show, which waits for its
 * RecyclerViews to fill, lays the window out at 1080x1920, prints its visible non-blank texts and
 * writes a PNG. tap and collect walk the view tree. Each step reads the next Intent from the
 * previous activity's shadow, so the steps must run in this order.
 */
package com.dranolin.agriculture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): runs the app from its launcher activity against the WordPress stand-in,
 * as a user goes through it, printing each screen's text and saving a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // StandIn.server is read before any activity is built, as open in CropScreensTest also
        // does, so whatever that access sets up comes before the first screen asks for data.
        println("WordPress stand-in on ${StandIn.server.url()}")
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the package manager. The !! fails the test if the
        // manifest declares none.
        val splash = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "1-splash")
        // The splash moves on without input. Once it is finishing, its shadow holds the Intent it
        // started.
        StandIn.idleUntil { splash.isFinishing }
        val advertisement = show(shadowOf(splash).nextStartedActivity, "2-advertisement")
        // The button is found by its label string, not by an id, so tap walks up to the clickable
        // view.
        tap(advertisement, app.getString(R.string.continuebutton))
        val guide = show(shadowOf(advertisement).nextStartedActivity, "3-usage-guide")
        guide.findViewById<Button>(R.id.continueButton).performClick()
        val home = show(shadowOf(guide).nextStartedActivity, "4-home-grid")
        // "Rice" is matched by the text shown in the grid, so this step depends on the category
        // names the server returns.
        tap(home, "Rice")
        show(shadowOf(home).nextStartedActivity, "5-category")
    }

    private fun show(intent: Intent, name: String): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val lists = ArrayList<View>()
        // The lists are collected once, before waiting. On a screen without a RecyclerView, all()
        // over the empty list is true at once, so the wait ends immediately.
        collect(activity.window.decorView, lists) { it is RecyclerView }
        StandIn.idleUntil { lists.all { (it as RecyclerView).adapter!!.itemCount > 0 } }
        val root = activity.window.decorView
        // Exact specs give every view a real size, so isShown reflects the layout and the draw
        // below fills the same 1080x1920 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = ArrayList<View>()
        collect(root, texts) { it is TextView && it.isShown && it.text.isNotBlank() }
        println("== $name: ${type.simpleName}")
        texts.forEach { println("   " + (it as TextView).text) }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory. mkdirs is a no-op when the folder
        // already exists.
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    private fun tap(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first() throws NoSuchElementException when no view shows the text.
        var view = found.first()
        // A matched label is often a TextView inside a clickable row, so the loop climbs to the
        // nearest ancestor that has a listener. If the top of the tree is reached first, the cast
        // to View fails.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Depth-first, parent before children, children in index order, so printed texts follow the
     * order of the view tree.
     */
    private fun collect(view: View, into: MutableList<View>, wanted: (View) -> Boolean) {
        if (wanted(view)) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into, wanted)
    }
}
