/*
 * Runs the whole app in Robolectric as a demo rather than a check, and saves a PNG of each screen.
 * It starts the stub configuration server on a free port and sets up the providers the manifest
 * would. It then opens the splash, accepts the policy dialog if one appears and opens the main
 * screen, visiting every tab. run() advances the main looper while giving background threads real
 * time, so network replies arrive between steps. show() renders a view into a bitmap and writes it
 * under target/screens.
 */
package com.tallelix.horrorscarywallpapers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The README's start command (mvn test -Dtest=StartApp), not a test: Robolectric is the host. It does the host's part
 * (the configuration server, the app's setting, the manifest's providers, the launcher), taps what a user would, and
 * prints and saves (target/screens/) what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {

    /**
     * Advances the paused main looper in 50 ms steps and sleeps 10 ms of real time between steps.
     * It stops once `until` is true or `ms` real milliseconds have passed.
     */
    private fun run(ms: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun show(name: String, view: View, what: String) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use and does nothing if it already exists.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: $what\n   saved $file")
    }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.textViewTitle)?.text

    @Test
    fun start() {
        // Port 0 lets the system choose a free port, which is then read back from server.address.
        val server = ConfigurationServer.start(0, Paths.get("stubs/configserver/apps.txt"))
        // The property carries the chosen port to the configuration fetch.
        System.setProperty("configuration.server.url", "http://127.0.0.1:${server.address.port}/")
        // Robolectric does not start these manifest providers by itself, so they are set up by
        // hand before any activity.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        println("configuration server at ${System.getProperty("configuration.server.url")}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("1-splash", splash.window.decorView, "${splash.javaClass.simpleName}, " +
            splash.findViewById<TextView>(R.id.textViewSplashAnimation).text)

        val policy = { splash.supportFragmentManager.findFragmentByTag("POLICY_FRAGMENT") }
        // The wait ends on either outcome: the policy dialog shows, or the splash has already
        // started the next screen because the policy was accepted earlier.
        run(15_000) { policy()?.view != null || shadowOf(splash).peekNextStartedActivity() != null }
        policy()?.view?.let { dialog ->
            show("2-policy-dialog", dialog.rootView, "policy dialog: " + dialog.findViewById<TextView>(R.id.buttonAcceptPolicy).text +
                " / " + dialog.findViewById<TextView>(R.id.buttonLaunchPolicy).text + "; tapping accept")
            dialog.findViewById<View>(R.id.buttonAcceptPolicy).performClick()
        }

        run(15_000) { shadowOf(splash).peekNextStartedActivity() != null }
        // The main screen is built from the exact intent the splash started, so its extras reach
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayoutMain)
        val pager = main.findViewById<ViewPager2>(R.id.viewPagerMain)
        for (i in 0 until tabs.tabCount) {
            pager.setCurrentItem(i, false)
            // The condition is always false, so every tab gets the full 3 s to load its images.
            run(3_000) { false }
            // ViewPager2 tags its page fragments "f" plus the position, and `count` is null if the
            // page or list is not there yet.
            val page = main.supportFragmentManager.findFragmentByTag("f$i")?.view
            val count = page?.findViewById<RecyclerView>(R.id.recyclerViewVideoList)?.adapter?.itemCount
            show("3-main-tab-$i", main.window.decorView, "${main.javaClass.simpleName} \"${title(main)}\", " +
                "tab ${tabs.getTabAt(i)!!.text}: $count wallpapers")
        }
        server.stop(0)
    }
}
