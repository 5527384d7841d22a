/*
 * Before each test, starts a local HTTP server on a free port from the stub file and exposes its
 * address through the configuration.server.url property; after each test, stops it and clears the
 * property. Subclasses use serve to swap the served data and idleFor and waitFor to drive the main
 * looper while background threads run. storeConfiguration fetches and saves a configuration before
 * screens open, and launch and follow open an activity or the one another activity started.
 */
package com.tallelix.horrorscarywallpapers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences
import com.tallelix.horrorscarywallpapers.data.repository.splash.SplashRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/**
 * Does the host's part for each test: the configuration server from stubs/ on 127.0.0.1, the app's
 * setting pointing at it, and the manifest's providers, which Robolectric does not install.
 */
abstract class AppTest {
    lateinit var server: HttpServer
    val app get() = RuntimeEnvironment.getApplication() as TalleLixApplication
    val preferences get() = DataPreferences(app)

    @Before
    fun startHost() {
        // Port 0 lets the server take any free port; the number is read back later from
        // server.address.
        server = ConfigurationServer.start(0, Paths.get("stubs/configserver/apps.txt"))
        System.setProperty("configuration.server.url", "http://127.0.0.1:${server.address.port}/")
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /** Restarts the server on the same port with [data] in the data file's format (no images). */
    fun serve(data: String) {
        val port = server.address.port
        server.stop(0)
        val file = Files.createTempFile("apps", ".txt")
        Files.writeString(file, data)
        // Reusing the old port keeps the configuration.server.url property set in startHost valid.
        server = ConfigurationServer.start(port, file)
    }

    @After
    fun stopHost() {
        server.stop(0)
        System.clearProperty("configuration.server.url")
    }

    /** Moves the main looper's clock by [ms], running what falls due. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, [stepMs] of its clock a round, while background threads work, until [done]. */
    fun waitFor(stepMs: Long = 0, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            idleFor(stepMs)
            // The real sleep gives background threads time to post results before the next looper
            // round.
            Thread.sleep(10)
        }
        // Checked once more so that a timeout fails the test instead of returning silently.
        assertTrue("timed out waiting", done())
    }

    /** Stores app [number]'s configuration from the server, as the splash does. */
    fun storeConfiguration(number: String = "7") {
        // blockingGet waits on the calling thread and rethrows any fetch error, so a bad
        // configuration fails the test at this call.
        SplashRepository().getRemoteConfiguration(number).blockingGet()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The activity that [from] started last, launched from its intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent, so a second follow sees the activity started
        // after it.
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
        return launch(type, intent)
    }
}
