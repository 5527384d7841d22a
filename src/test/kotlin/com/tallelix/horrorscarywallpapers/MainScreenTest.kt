/*
 * Robolectric tests of the main screen: its three tabs and their lists, the banner, interstitials
 * after returning from an image, and the rate prompt on open and after every third return. They
 * also cover interstitials when the app comes back from the background. Each test stores
 * configuration 7, with ads and prompt on, or 12, with everything off, and opens MainActivity
 * through open so closeActivities can close it. Helpers select a tab and fetch its page, or tap a
 * Recent item and send back the ImageActivity result.
 */
package com.tallelix.horrorscarywallpapers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.appbrain.AppBrainBanner
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.ui.image.ImageActivity
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFavoritesImageAdapter
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFeaturedImageAdapter
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainRecentImageAdapter
import com.tallelix.horrorscarywallpapers.ui.rate.RateFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    // ProcessLifecycleOwner is a process-wide singleton: every test closes its activities so the next starts balanced.
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Each controller is remembered so that closeActivities can close it even when the test fails
     * midway.
     */
    private fun open() = launch(MainActivity::class.java).also { opened += it }

    @After
    fun closeActivities() {
        opened.forEach { it.close() }
        // Idles past the 700 ms ON_STOP delay so the process lifecycle settles before the next
        // test.
        idleFor(1000)
    }

    private fun page(main: MainActivity, position: Int): View {
        main.findViewById<TabLayout>(R.id.tabLayoutMain).getTabAt(position)!!.select()
        idleFor(500)
        // The pager's adapter tags each page fragment f followed by its position; the 500 ms idle
        // gives it time to attach so requireView succeeds.
        return main.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.recyclerViewVideoList)
    private fun MainActivity.rateDialog() = supportFragmentManager.findFragmentByTag("RATE_FRAGMENT") as RateFragmentDialog?

    /** Taps the first Recent item and brings back the result from the ImageActivity it started. */
    private fun returnFromImage(main: MainActivity) {
        idleFor(1000)
        val list = page(main, 0).list()
        // Reads the item at the adapter position of the first visible child, so the check below
        // compares against the image actually tapped.
        val tapped = (list.adapter as MainRecentImageAdapter).imageList[list.getChildAdapterPosition(list.getChildAt(0))]
        list.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, intent.component!!.className)
        assertEquals(tapped, Gson().fromJson(intent.getStringExtra("imageItem"), Image::class.java))
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        // Gives the screen time to act on the result before the test inspects it.
        idleFor(600)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // room for two Featured cards
    fun mainScreenShowsThreeTabsLikedLabelAndOpensSettings() {
        storeConfiguration("7")
        val images = preferences.configuration!!.imageList!!
        // One liked image, so the Featured page must show the liked label on exactly that card.
        preferences.updateLikes(arrayListOf(images[0]))
        val controller = open()
        val main = controller.get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayoutMain)
        assertEquals(listOf("Recent", "Featured", "Favourites"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val recent = page(main, 0).list()
        val shown = (recent.adapter as MainRecentImageAdapter).imageList
        // Two columns, and every configured image exactly once, though possibly in a different
        // order from the configuration's.
        assertEquals(2, (recent.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(8, shown.size)
        assertEquals(images.toSet(), shown.toSet())

        val featured = page(main, 1).list()
        // Featured takes the first four images of the configuration, in order.
        assertEquals(images.subList(0, 4), (featured.adapter as MainFeaturedImageAdapter).imageList)
        // Previews load through Picasso: the liked image gets its label, the other only its star.
        fun item(position: Int) = featured.findViewHolderForAdapterPosition(position)?.itemView
        // Both visible cards count as loaded once their star is shown.
        waitFor(stepMs = 50) { (0..1).all { item(it)?.findViewById<View>(R.id.imageViewFeaturedItemStar)?.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, item(0)!!.findViewById<View>(R.id.textLiked).visibility)
        assertEquals(View.GONE, item(1)!!.findViewById<View>(R.id.textLiked).visibility)

        val favourites = page(main, 2)
        // No favourites yet, so the empty view replaces the list.
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.layoutEmptyList).visibility)
        assertEquals(View.GONE, favourites.list().visibility)
        preferences.updateFavorites(arrayListOf(images[3]))
        // The page reads the new favourites on resume, with no restart of the activity.
        controller.pause().resume()
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.layoutEmptyList).visibility)
        assertEquals(listOf(images[3]), (favourites.list().adapter as MainFavoritesImageAdapter).imageList)

        assertNull("no rate prompt before 3 app opens", main.rateDialog())
        main.findViewById<View>(R.id.imageViewSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeBannerFallsBackToAppBrainWhenEnabled() {
        storeConfiguration("7")
        val banner = open().get().findViewById<ViewGroup>(R.id.layoutBanner)
        idleFor(100)
        assertEquals(View.VISIBLE, banner.visibility)
        // Exactly one child, the AppBrain banner, because configuration 7 enables it.
        assertEquals(listOf(AppBrainBanner::class.java), (0 until banner.childCount).map { banner.getChildAt(it).javaClass })
        // Leaving while the banner still loads: its late answer must not reach the closed screen.
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
        // The idle lets any pending banner callback run against the destroyed activity; the test
        // passes if nothing throws.
        idleFor(100)
    }

    @Test
    fun appWithEverythingOffHasNoBannerInterstitialOrRatePrompt() {
        storeConfiguration("12")
        // Three opens reach the count at which configuration 7 shows the rate prompt, so its
        // absence here comes from configuration 12.
        repeat(3) { preferences.incrementAppOpenCount() }
        val main = open().get()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutBanner).visibility)
        returnFromImage(main)
        idleFor(1000)
        // No interstitial was requested after coming back from an image.
        assertNull(main.appbrainAdBuilder)
        assertNull(main.rateDialog())
    }

    @Test
    fun ratePromptOnOpenAfterOneSecondAndAcceptOpensStoreOnce() {
        storeConfiguration("7")
        repeat(3) { preferences.incrementAppOpenCount() }
        val main = open().get()
        idleFor(600)
        assertNull("not before 1 s", main.rateDialog())
        // That makes 1.1 s in all, past the one-second delay.
        idleFor(500)
        val dialog = main.rateDialog()!!
        assertTrue(dialog.dialog!!.isShowing)
        // No Play Store here: the in-app review fails and the store page opens instead.
        dialog.requireView().findViewById<View>(R.id.buttonLaunchRate).performClick()
        idleFor(100)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.tallelix.horrorscarywallpapers"), store.data)
        // The acceptance is stored, so a later open shows no prompt.
        assertTrue(preferences.isRateAccepted)

        val again = open().get()
        // Two seconds is well past the prompt's delay, so the prompt's absence is not a matter of
        // timing.
        idleFor(2000)
        assertNull(again.rateDialog())
    }

    @Test
    fun returnFromImageShowsInterstitialAndEveryThirdTheRatePromptInstead() {
        storeConfiguration("7")
        val main = open().get()
        // Opening the screen alone requests no interstitial.
        assertNull(main.appbrainAdBuilder)
        returnFromImage(main)
        assertNotNull("AdMob failed, AppBrain requested", main.appbrainAdBuilder)
        assertNull(main.rateDialog())

        returnFromImage(main)
        // Clearing the builder lets the check below tell whether the third return requested
        // another.
        main.appbrainAdBuilder = null
        returnFromImage(main)
        // Three returns in this session; the third shows the rate prompt instead of an
        // interstitial.
        assertEquals(3, preferences.sessionNavigationCount)
        assertTrue(main.rateDialog()!!.dialog!!.isShowing)
        assertNull(main.appbrainAdBuilder)
    }

    @Test
    fun comingBackFromBackgroundRequestsInterstitialOnlyWhenEnabled() {
        val listener = TalleLixApplication.lifecycleListener
        // Reads the listener's private fields by reflection, since the test checks its internal
        // state.
        fun field(name: String) = TalleLixApplicationLifecycleListener::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(listener)
        fun backgroundAndBack(controller: ActivityController<MainActivity>): Boolean {
            controller.pause().stop()
            idleFor(1000) // ProcessLifecycleOwner sends ON_STOP 700 ms after the last pause
            assertEquals(true, field("isComingFromBackground"))
            // restart then resume brings the process back to the foreground, which sends ON_START.
            controller.restart().resume()
            idleFor(100)
            return field("isComingFromBackground") as Boolean
        }
        storeConfiguration("7")
        val controller = open()
        assertFalse("ad requested, flag cleared", backgroundAndBack(controller))
        assertNotNull("AdMob failed, AppBrain preloaded", field("interstitialAppbrainBuilder"))

        // Switching to configuration 12 turns the interstitial off for the same listener.
        storeConfiguration("12")
        assertTrue("disabled: flag stays set", backgroundAndBack(controller))
    }
}
