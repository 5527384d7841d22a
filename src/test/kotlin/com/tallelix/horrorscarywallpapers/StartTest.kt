/*
 * Checks the start-up path, from the application's own setup through the splash screen, the
 * configuration fetch and the policy dialog, to the main screen. Each test serves the stub apps
 * file, or an edited copy of it, through the inherited serve helper. It then launches the splash
 * and waits on the real and Robolectric clocks for the dialog or the next activity. The edited
 * copies produce a failed fetch or switch off the splash interstitial, and the idle times check
 * the 2 s and 4 s hand-over delays.
 */
package com.tallelix.horrorscarywallpapers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.R as MaterialR
import com.onesignal.OneSignal
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.policy.PolicyActivity
import com.tallelix.horrorscarywallpapers.ui.splash.SplashActivity
import com.tallelix.horrorscarywallpapers.ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * The stub file is read once per test so that tests can serve edited copies of it.
     */
    private val apps = Files.readString(Paths.get("stubs/configserver/apps.txt"))

    /**
     * single() fails if the splash holds no SplashFragment or more than one.
     */
    private fun splashFragment(splash: SplashActivity) =
        splash.supportFragmentManager.fragments.single { it is SplashFragment } as SplashFragment

    /** Waits for the policy dialog, which shows 1 s after the configuration loads, and returns its view. */
    private fun policyDialog(splash: SplashActivity): View {
        // Both the wait and the return look up the dialog through the fragment's parent manager,
        // where it is added under POLICY_FRAGMENT.
        waitFor(stepMs = 50) { splashFragment(splash).parentFragmentManager.findFragmentByTag("POLICY_FRAGMENT")?.view != null }
        return splashFragment(splash).parentFragmentManager.findFragmentByTag("POLICY_FRAGMENT")!!.requireView()
    }

    @Test
    fun applicationStartsAndLauncherHostsSplash() {
        assertEquals(app.applicationContext, TalleLixApplication.context)
        assertTrue(OneSignal.isInitialized)
        // At least one observer on the process lifecycle shows the application registered itself
        // at start.
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount >= 1)
        val splash = launch(SplashActivity::class.java).get()
        assertNotNull(splashFragment(splash).view)
        // Launching the splash counts one app open.
        assertEquals(1, preferences.appOpenCount)
    }

    @Test
    fun firstStartStoresConfigurationAsksPolicyThenGoesOn() {
        val splash = launch(SplashActivity::class.java).get()
        val dialog = policyDialog(splash)
        // The stub configuration holds eight images, stored before the dialog shows.
        assertEquals(8, preferences.configuration!!.imageList!!.size)

        dialog.findViewById<View>(R.id.buttonLaunchPolicy).performClick()
        assertEquals(PolicyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(dialog.isAttachedToWindow)
        // Opening the policy starts only PolicyActivity, and the dialog stays up.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.findViewById<View>(R.id.buttonAcceptPolicy).performClick()
        assertTrue(preferences.isPolicyAccepted)
        waitFor(stepMs = 100) { shadowOf(splash).peekNextStartedActivity() != null }
        follow(splash, MainActivity::class.java)
        // After acceptance the splash starts the main screen and finishes itself.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun acceptedPolicyIsNotAskedAgain() {
        preferences.setPolicyAccepted()
        val splash = launch(SplashActivity::class.java).get()
        waitFor(stepMs = 100) { shadowOf(splash).peekNextStartedActivity() != null }
        // With the policy already accepted, the dialog fragment is never added.
        assertNull(splashFragment(splash).parentFragmentManager.findFragmentByTag("POLICY_FRAGMENT"))
        follow(splash, MainActivity::class.java)
    }

    @Test
    fun failedFetchShowsErrorAndTryAgainFetchesAgain() {
        // The edited file has no "app 7 " entry, so the app's fetch fails.
        serve(apps.replace("app 7 ", "app 70 "))
        val splash = launch(SplashActivity::class.java).get()
        waitFor { splash.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
        assertEquals(splash.getString(R.string.splash_error), splash.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString())
        assertNull(preferences.configuration)

        serve(apps)
        // The snackbar's action fetches again against the restored file.
        splash.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        policyDialog(splash)
        assertEquals(8, preferences.configuration!!.imageList!!.size)
    }

    @Test
    fun splashInterstitialWaitsForAdMobThenFallsBackToAppBrain() {
        val splash = launch(SplashActivity::class.java).get()
        policyDialog(splash).findViewById<View>(R.id.buttonAcceptPolicy).performClick()
        // 2 s, then one more 2 s for the AdMob ad, before AppBrain, whose failure goes on at once.
        idleFor(3900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertNull(splashFragment(splash).appbrainAdBuilder)
        idleFor(200)
        assertNotNull(splashFragment(splash).appbrainAdBuilder)
        follow(splash, MainActivity::class.java)
    }

    @Test
    fun withoutSplashInterstitialMainFollowsPolicyAfterTwoSeconds() {
        // Only the splash interstitial flag is switched off, and the banner flag stays as served.
        serve(apps.replace("app 7 banner=true splashInterstitial=true", "app 7 banner=true splashInterstitial=false"))
        val splash = launch(SplashActivity::class.java).get()
        policyDialog(splash).findViewById<View>(R.id.buttonAcceptPolicy).performClick()
        // The hand-over after acceptance comes at 2 s: nothing at 1900 ms, and the main screen by
        // 2100 ms.
        idleFor(1900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleFor(200)
        follow(splash, MainActivity::class.java)
        // No AppBrain builder is made when the splash interstitial is off.
        assertNull(splashFragment(splash).appbrainAdBuilder)
    }
}
