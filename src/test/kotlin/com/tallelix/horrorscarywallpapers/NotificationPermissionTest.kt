/*
 * Checks that opening the main screen with notifications turned off makes OneSignal start its own
 * permission screen about a second later, and that this screen then asks Android for
 * POST_NOTIFICATIONS. The test first waits in real time for the started activity, then builds that
 * activity from the captured intent.
 */
package com.tallelix.horrorscarywallpapers

import android.Manifest
import android.app.NotificationManager
import com.onesignal.core.activities.PermissionsActivity
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In its own JVM, so OneSignal initialises with this test's Application. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest : AppTest() {

    @Test
    fun mainScreenAsksNotificationPermissionThroughOneSignal() {
        // Notifications start switched off in the shadow NotificationManager, so there is a
        // permission left to ask for.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launched = System.currentTimeMillis()
        val main = launch(MainActivity::class.java).get()
        // About 1 s (real time) after onCreate, OneSignal starts its own permission screen (Android 13+)...
        waitFor(stepMs = 50) { shadowOf(main).peekNextStartedActivity() != null }
        // The delay is measured in wall-clock time, because OneSignal's timer runs outside
        // Robolectric's paused clock.
        assertTrue(System.currentTimeMillis() - launched >= 1000)
        val prompt = shadowOf(main).nextStartedActivity
        assertEquals(PermissionsActivity::class.java.name, prompt.component!!.className)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, prompt.getStringExtra("INTENT_EXTRA_ANDROID_PERMISSION_STRING"))
        // ...which asks Android for the notification permission.
        val permissions = Robolectric.buildActivity(PermissionsActivity::class.java, prompt).setup().get()
        // The only permission requested must be POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(permissions).lastRequestedPermission.requestedPermissions.toList())
    }
}
