/*
 * Drives SettingsActivity through Robolectric and checks each settings row. It covers back,
 * clearing favourites and likes behind a confirm dialog, rating with its store fallback and hidden
 * row, the policy screen, the external more-apps and contact intents, and the banner shown per
 * configuration. open() launches the screen and idles past the safe-click window before any tap,
 * and clearBehindDialog shares the dismiss-then-agree sequence between the two clear rows.
 */
package com.tallelix.horrorscarywallpapers

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.appbrain.AppBrainBanner
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.data.repository.image.ImageRepository
import com.tallelix.horrorscarywallpapers.ui.policy.PolicyActivity
import com.tallelix.horrorscarywallpapers.ui.settings.SettingsActivity
import com.tallelix.horrorscarywallpapers.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * Every test stores and compares this one image, so a list equal to listOf(image) means
     * nothing was cleared.
     */
    private val image = Image("Cursed Doll", "Its eyes", "http://x/images/doll.png", "http://x/p/doll.png", 1, 2)

    /** Robolectric's clock starts near 0 and the safe-click window counts from 0, so move it past 1 s. */
    private fun open() = launch(SettingsActivity::class.java).get().also { idleFor(1000) }

    /**
     * Clicks the view with the given id directly, without touch events.
     */
    private fun SettingsActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Taps [row], dismisses its dialog (nothing changes), then taps it again and agrees. */
    private fun clearBehindDialog(row: Int, tag: String, stored: (DataPreferences) -> List<Image>?) {
        val settings = open()
        // Taps the row, lets the dialog fragment commit for 100 ms, then finds the dialog by `tag`
        // and returns its button.
        fun dialogButton(button: Int): View {
            settings.tap(row)
            idleFor(100)
            val dialog = settings.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            return dialog.requireView().findViewById(button)
        }
        dialogButton(R.id.buttonDismiss).performClick()
        // The 1000 ms idle makes the second tap on the row land outside the safe-click window.
        idleFor(1000)
        assertEquals(listOf(image), stored(preferences))
        // The dialog is removed from the fragment manager after either button.
        assertNull(settings.supportFragmentManager.findFragmentByTag(tag))
        dialogButton(R.id.buttonAgree).performClick()
        idleFor(100)
        assertEquals(emptyList<Image>(), stored(preferences))
        assertNull(settings.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun backFinishes() {
        val settings = open()
        settings.tap(R.id.imageViewBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun clearFavoritesAfterConfirm() {
        ImageRepository(preferences).addImageToFavorites(image)
        clearBehindDialog(R.id.layoutFavorites, "CLEAR_FAVORITES_FRAGMENT") { it.favorites }
    }

    @Test
    fun clearLikesAfterConfirm() {
        ImageRepository(preferences).addImageToLikes(image)
        clearBehindDialog(R.id.layoutLikes, "CLEAR_LIKES_FRAGMENT") { it.likes }
    }

    @Test
    fun rateFallsBackToStorePageAndRowStaysHidden() {
        // Leaving before the review request answers: nothing opens, and the row stays for next time.
        val left = launch(SettingsActivity::class.java).also { idleFor(1000) }
        left.get().tap(R.id.layoutRate)
        // The activity is torn down before the review request answers, so no late result can start
        // an activity or mark rating as accepted.
        left.pause().stop().destroy()
        idleFor(100)
        assertNull(shadowOf(left.get()).nextStartedActivity)
        assertFalse(preferences.isRateAccepted)

        val settings = open()
        val rate = settings.findViewById<View>(R.id.layoutRate)
        assertEquals(View.VISIBLE, rate.visibility)
        rate.performClick()
        idleFor(100)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // When the review flow does not finish, the click falls back to a view intent for the
        // app's store page.
        assertEquals("market://details?id=com.tallelix.horrorscarywallpapers", intent.dataString)
        assertTrue(preferences.isRateAccepted)
        assertEquals(View.GONE, rate.visibility)
        // The hidden row is read from preferences on every open, not only in the screen that was
        // tapped.
        assertEquals(View.GONE, open().findViewById<View>(R.id.layoutRate).visibility)
    }

    @Test
    fun policyRowOpensPolicyScreen() {
        val settings = open()
        settings.tap(R.id.layoutPolicy)
        // follow turns the intent the settings screen started into a PolicyActivity and returns
        // its controller.
        val policy = follow(settings, PolicyActivity::class.java).get()
        assertEquals(app.getString(R.string.policy_title), policy.findViewById<TextView>(R.id.textViewTitle).text)
        val webView = policy.findViewById<WebView>(R.id.webViewPolicy)
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).lastLoadedUrl)
        // read() returns -1 only at end of stream, so the asset must hold at least one byte.
        app.assets.open("policy.html").use { assertTrue(it.read() >= 0) }
        policy.findViewById<View>(R.id.imageViewBack).performClick()
        assertTrue(policy.isFinishing)
    }

    @Test
    fun moreAppsAndContactStartExternalIntents() {
        val settings = open()
        settings.tap(R.id.layoutMoreApps)
        val moreApps = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, moreApps.action)
        assertEquals(SettingsFragment.DEVELOPER_URL, moreApps.dataString)

        settings.tap(R.id.layoutContact)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.settings_contact_chooser), chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the email intent as EXTRA_INTENT.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(SettingsFragment.DEVELOPER_EMAIL), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(app.getString(R.string.settings_contact_subject, app.getString(R.string.app_name)), email.getStringExtra(Intent.EXTRA_SUBJECT))
        // A mailto: selector limits the chooser to email apps while the extras carry address and
        // subject.
        assertEquals("mailto:", email.selector!!.dataString)
    }

    @Test
    fun settingsBannerFollowsConfiguration() {
        storeConfiguration("7")
        val withBanner = open()
        val layout = withBanner.findViewById<android.view.ViewGroup>(R.id.layoutBanner)
        assertEquals(View.VISIBLE, layout.visibility)
        // The banner is added in code as the only child of layoutBanner.
        assertEquals(1, layout.childCount)
        assertTrue(layout.getChildAt(0) is AppBrainBanner)

        // Leaving while the banner still loads: its late answer must not reach the closed screen.
        Robolectric.buildActivity(SettingsActivity::class.java).create().destroy()
        idleFor(100)

        storeConfiguration("12")
        // Configuration "12" has banners off, so the container is hidden.
        assertEquals(View.GONE, open().findViewById<View>(R.id.layoutBanner).visibility)
    }
}
