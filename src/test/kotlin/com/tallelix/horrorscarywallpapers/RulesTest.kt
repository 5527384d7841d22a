/*
 * Checks the app's data rules against a live stub configuration server and real DataPreferences.
 * It covers fetching and falling back to the stored configuration, ad and rate-prompt flags,
 * favourites and likes, permission-denial counting, preference round trips and the featured page.
 * It also covers the safe-click window, ApiLevelHelpers and resource ids. Each test shares the
 * `preferences`, `serve`, `storeConfiguration`, `launch` and `idleFor` helpers inherited from
 * AppTest. Configurations are chosen by number: "12" holds two images with ads and rate off, and
 * "7" has ads on and homeRateCount 3.
 */
package com.tallelix.horrorscarywallpapers

import android.app.job.JobInfo
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.appbrain.c.ApiLevelHelpers
import com.tallelix.horrorscarywallpapers.data.model.Configuration
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.data.repository.image.ImageRepository
import com.tallelix.horrorscarywallpapers.data.repository.main.MainRepository
import com.tallelix.horrorscarywallpapers.data.repository.settings.SettingsRepository
import com.tallelix.horrorscarywallpapers.data.repository.splash.SplashRepository
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFeaturedImageAdapter
import com.tallelix.horrorscarywallpapers.utilities.OnSafeClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTest() {

    /**
     * Builds an Image from a url, a title that defaults to "t", and a preview url made by
     * appending ".p". The other fields are fixed, so two images differ only in url and title.
     */
    private fun image(url: String, title: String = "t") = Image(title, "d", url, "$url.p", 1, 2)
    /**
     * Each call builds a fresh SplashRepository over the shared preferences, so results depend
     * only on what is stored and served.
     */
    private fun fetch(number: String) = SplashRepository(dataPreferences = preferences).getRemoteConfiguration(number)

    @Test
    fun configurationWithImagesIsStoredAndResponsesWithoutImagesFallBackToIt() {
        // Fetching "12" both returns the configuration and writes it to preferences.
        val stored = fetch("12").blockingGet()
        assertEquals(2, stored.imageList!!.size)
        assertEquals(stored, preferences.configuration)
        // "99" fails on the server, and the call returns the stored configuration instead of an
        // error.
        assertEquals(stored, fetch("99").blockingGet())
        // An app whose configuration has an empty image list must not replace the stored one.
        serve("app 5 banner=true splashInterstitial=true homeInterstitial=true " +
            "backgroundInterstitial=true homeRate=true homeRateCount=1\n")
        // App 5's response parses but has an empty image list, so the fetch returns the stored
        // configuration and leaves preferences unchanged.
        assertEquals(stored, fetch("5").blockingGet())
        assertEquals(stored, preferences.configuration)
    }

    @Test
    fun fetchErrorsWithNothingStoredOrNoNetwork() {
        // With nothing stored, the failed fetch of "99" reaches the subscriber as exactly one
        // error.
        assertEquals(1, fetch("99").test().await().errorCount())
        storeConfiguration("12")
        // Stopping the server makes even a known number fail, and a stored configuration does not
        // turn a network failure into success.
        server.stop(0)
        assertEquals(1, fetch("12").test().await().errorCount())
    }

    @Test
    fun withoutConfigurationPromptsAndAdsAreOffAndContentEmpty() {
        val main = MainRepository(preferences)
        // Three opens would pass most thresholds, so a false here comes from the missing
        // configuration rather than from the count.
        repeat(3) { preferences.incrementAppOpenCount() }
        assertFalse(main.shouldPromptOpenRate() || main.shouldPromptSessionNavigationsRate())
        assertFalse(main.shouldShowNavigationsInterstitial() || main.shouldShowHomeBanner())
        assertTrue(main.getImageContent().isEmpty() && main.getFavoritesContent().isEmpty() && main.getLikesContent().isEmpty())
    }

    @Test
    fun adsFollowTheirFlags() {
        val main = MainRepository(preferences)
        storeConfiguration("7")
        assertTrue(main.shouldShowNavigationsInterstitial() && main.shouldShowHomeBanner())
        storeConfiguration("12")
        assertFalse(main.shouldShowNavigationsInterstitial() || main.shouldShowHomeBanner())
    }

    @Test
    fun openRateNeedsEnabledUnacceptedAndEnoughOpens() {
        val main = MainRepository(preferences)
        storeConfiguration("7") // homeRateCount 3
        repeat(2) { preferences.incrementAppOpenCount() }
        assertFalse(main.shouldPromptOpenRate())
        preferences.incrementAppOpenCount()
        // With homeRateCount 3, the prompt is false after two opens and true after the third.
        assertTrue(main.shouldPromptOpenRate())
        storeConfiguration("12") // rate off, homeRateCount 0
        assertFalse(main.shouldPromptOpenRate() || main.shouldPromptSessionNavigationsRate())
        storeConfiguration("7")
        // Acceptance overrides the count, so even with three opens and rating on, the prompt stays
        // off.
        main.onRateAccepted()
        assertFalse(main.shouldPromptOpenRate())
    }

    @Test
    fun navigationRateFiresEachHomeRateCountthNavigationUntilAccepted() {
        val main = MainRepository(preferences)
        storeConfiguration("7")
        // Each answer is read before the count is bumped, so counts 0 to 6 are checked. With
        // homeRateCount 3 the prompt is true at 0, 3 and 6.
        val prompts = (0..6).map { main.shouldPromptSessionNavigationsRate().also { main.incrementSessionNavigationCount() } }
        assertEquals(listOf(true, false, false, true, false, false, true), prompts)
        // The count is reset to 0, a value that would prompt, so the false that follows comes only
        // from onRateAccepted.
        preferences.resetSessionNavigationCount()
        main.onRateAccepted()
        assertFalse(main.shouldPromptSessionNavigationsRate())
    }

    @Test
    fun favoritesAndLikesMatchByUrl() {
        val repo = ImageRepository(preferences)
        // Removing from a list that was never created leaves favorites null rather than writing an
        // empty list.
        repo.removeImageFromFavorites(image("a"))
        assertNull(preferences.favorites)
        repo.addImageToFavorites(image("a"))
        repo.addImageToFavorites(image("b"))
        // Matching uses only the url, so an image with another title still counts as favourite.
        assertTrue(repo.isImageFavorite(image("b", title = "other object")))
        assertFalse(repo.isImageFavorite(image("c")))
        repo.removeImageFromFavorites(image("b", title = "other object"))
        assertEquals(listOf(image("a")), preferences.favorites)
        repo.removeImageFromFavorites(image("b")) // a repeated unfavourite leaves the others
        assertEquals(listOf(image("a")), preferences.favorites)
        assertFalse(repo.isImageLiked(image("a")))
        repo.addImageToLikes(image("a"))
        assertTrue(repo.isImageLiked(image("a", title = "other object")) && !repo.isImageLiked(image("b")))
    }

    @Test
    fun settingsAppearFromSecondPermissionDenialUntilReset() {
        val repo = ImageRepository(preferences)
        // Answers are read at denial counts 0, 1 and 2, giving false, false, true. Settings are
        // suggested only from the second recorded denial on.
        val answers = (0..2).map { repo.shouldRequestPermissionInSettings().also { repo.incrementPermissionDeniedCount() } }
        assertEquals(listOf(false, false, true), answers)
        repo.resetPermissionDeniedCount()
        assertEquals(0, preferences.permissionDeniedCount)
        assertFalse(repo.shouldRequestPermissionInSettings())
    }

    @Test
    fun preferencesDefaultsAndRoundTrips() {
        val p = preferences
        assertNull(p.configuration)
        assertEquals(listOf(0, 0, 0), listOf(p.appOpenCount, p.sessionNavigationCount, p.permissionDeniedCount))
        assertFalse(p.isPolicyAccepted || p.isRateAccepted)
        // The constructor arguments are positional flags plus homeRateCount 3 and one image, and
        // the round trip must return an equal object.
        val configuration = Configuration(true, false, true, false, true, 3, arrayListOf(image("x")))
        p.updateConfiguration(configuration)
        assertEquals(configuration, p.configuration)
        p.updateFavorites(arrayListOf(image("a")))
        p.updateLikes(arrayListOf(image("b"), image("c")))
        assertEquals("a", p.favorites!![0].url)
        assertEquals(listOf("b", "c"), p.likes!!.map { it.url })
        p.incrementAppOpenCount(); p.incrementAppOpenCount(); p.incrementSessionNavigationCount()
        p.setPolicyAccepted(); p.setRateAccepted()
        assertEquals(listOf(2, 1), listOf(p.appOpenCount, p.sessionNavigationCount))
        assertTrue(p.isPolicyAccepted && p.isRateAccepted)
    }

    @Test
    fun settingsClearStoresEmptyListsAndRateRowHidesOnceAccepted() {
        val settings = SettingsRepository(preferences)
        // Both lists hold an image before the clear, so an empty result shows the clear ran.
        ImageRepository(preferences).apply { addImageToFavorites(image("a")); addImageToLikes(image("a")) }
        settings.clearFavorites()
        settings.clearLikes()
        // A clear writes an empty list, not null, unlike an untouched list.
        assertEquals(emptyList<Image>(), preferences.favorites)
        assertEquals(emptyList<Image>(), preferences.likes)
        assertTrue(settings.shouldPromptSettingsRate())
        settings.onRateAccepted()
        assertFalse(settings.shouldPromptSettingsRate())
    }

    @Test
    fun featuredListsFirstHalfOfStoredImages() {
        storeConfiguration("12")
        val main = launch(MainActivity::class.java).get()
        // Page 1 of the pager is the featured page, and ViewPager2 tags its fragments "f" plus the
        // position.
        main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem = 1
        // The 100 ms idle lets the fragment transaction and the adapter binding run before the
        // view is read.
        idleFor(100)
        val featured = main.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        val adapter = featured.findViewById<RecyclerView>(R.id.recyclerViewVideoList).adapter as MainFeaturedImageAdapter
        // With two stored images, the featured list is the first half, subList(0, 1).
        assertEquals(preferences.configuration!!.imageList!!.subList(0, 1), adapter.imageList)
    }

    @Test
    fun safeClickIgnoresTapsWithinOneSecondOfTheLastRunOne() {
        // The safe-click window counts from time 0, so the clock first moves past 1000 ms.
        idleFor(1000)
        var runs = 0
        val view = View(app).apply { setOnClickListener(OnSafeClickListener { runs++ }) }
        val start = SystemClock.elapsedRealtime()
        // At `start` the tap runs. At start+999 it is ignored. At start+1000 it runs again, which
        // gives 2 runs.
        view.performClick()
        idleFor(999)
        view.performClick()
        idleFor(1)
        assertEquals(start + 1000, SystemClock.elapsedRealtime())
        view.performClick()
        assertEquals(2, runs)
    }

    @Test
    fun apiModelOutlineHelpers() {
        // Each ApiLevelHelpers call must hand back an object carrying exactly the values passed
        // in.
        assertEquals("news", ApiLevelHelpers.createNotificationBuilder(app, "news").build().channelId)
        val uri = Uri.parse("content://media/external")
        val trigger = ApiLevelHelpers.createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
        assertEquals(uri, trigger.uri)
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.flags)
        val parent = javaClass.classLoader
        // Only the returned loader's parent is checked, and the apk path given does not exist.
        assertSame(parent, ApiLevelHelpers.createDelegateLastClassLoader("/none.apk", parent).parent)
        val params = WindowManager.LayoutParams()
        ApiLevelHelpers.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode)
    }

    @Test
    fun resourcesKeepTheIdsThatRJavaGives() {
        val unused = setOf("admob_app_id") // named in R.java, used by no job, not written
        for (type in listOf(R.id::class.java, R.layout::class.java, R.string::class.java, R.dimen::class.java))
            // R classes hold their ids in static int fields, read here with getInt(null). Names
            // listed in `unused` are skipped.
            for (field in type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name !in unused })
                // Each id must resolve to a resource entry with the same name as its field.
                assertEquals(field.name, app.resources.getResourceEntryName(field.getInt(null)))
    }
}
