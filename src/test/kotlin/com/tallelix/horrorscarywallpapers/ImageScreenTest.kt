/*
 * Robolectric tests that open a wallpaper from the Recent tab and drive the image screen's
 * buttons: back, favourite, like and dislike, share, set as wallpaper and flag. Each test starts
 * with openImage, which waits until Picasso fills the thumbnail. Two shadows replace framework
 * code: one records which thread builds drawing caches, the other captures the bitmap given to
 * WallpaperManager. Results are checked through preferences, toasts, started intents and the
 * content resolver's recorded statements.
 */
package com.tallelix.horrorscarywallpapers

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.ui.image.ImageActivity
import com.tallelix.horrorscarywallpapers.ui.image.ImageFragment
import com.tallelix.horrorscarywallpapers.ui.image.dialog.FlagImageFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFavoritesImageFragment
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainRecentImageFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.ByteArrayOutputStream
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ImageScreenTest : AppTest() {

    private lateinit var main: ActivityController<MainActivity>
    /**
     * The Image the screen was launched with, parsed from its imageItem extra; tests compare
     * preferences against it.
     */
    private lateinit var image: Image

    /** Opens the first wallpaper of the Recent tab as the user does; waits for its preview. */
    private fun openImage(): ImageActivity {
        storeConfiguration("7")
        main = launch(MainActivity::class.java)
        idleFor(1000) // the safe-click clock starts at 0: a tap in the first second after boot is ignored
        val recent = main.get().supportFragmentManager.fragments.first { it is MainRecentImageFragment }
        val list = recent.requireView().findViewById<RecyclerView>(R.id.recyclerViewVideoList)
        // Tapping the holder's item view goes through the adapter's own click listener, as a user
        // tap would.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = follow(main.get(), ImageActivity::class.java).get()
        // Gson round-trips the extra, so the test holds an Image equal to the one the screen
        // shows.
        image = Gson().fromJson(activity.intent.getStringExtra("imageItem"), Image::class.java)
        // Polls in 50 ms steps because Picasso decodes on its own threads and hands the drawable
        // back on the main looper.
        waitFor(stepMs = 50) { view<ImageView>(activity, R.id.imageViewImageThumbnail).drawable != null }
        return activity
    }

    private fun <V : View> view(activity: Activity, id: Int): V = activity.findViewById(id)
    private fun tap(activity: Activity, id: Int) = view<View>(activity, id).performClick()
    private fun visible(activity: Activity, id: Int) = view<View>(activity, id).visibility == View.VISIBLE
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The intent wrapped in the chooser that [activity] starts from its background work. */
    private fun sharedIntent(activity: Activity): Intent {
        // peekNextStartedActivity looks without removing, so the chooser is still there for the
        // next line to take.
        waitFor(stepMs = 10) { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; the typed getParcelableExtra is
        // deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun imageScreenShowsPreviewAndCountsAndBackFinishes() {
        val activity = openImage() // waits for Picasso to put the server's preview in the thumbnail
        assertTrue(image.previewUrl.startsWith("http://127.0.0.1:"))
        assertNotNull(view<ImageView>(activity, R.id.imageViewImageThumbnail).drawable)
        assertEquals(activity.getString(R.string.main_item_views_count, image.viewsCount.toString()),
            view<TextView>(activity, R.id.textViewImageViewsCount).text.toString())
        assertEquals(activity.getString(R.string.main_item_shares_count, image.sharesCount.toString()),
            view<TextView>(activity, R.id.textViewImageSharesCount).text.toString())
        tap(activity, R.id.imageViewBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun favouriteTogglesAndFavouritesTabFollows() {
        val activity = openImage()
        // Before the tap only the outlined star shows, because the test starts with no favourites
        // stored.
        assertTrue(visible(activity, R.id.imageViewFavoriteBorder) && !visible(activity, R.id.imageViewFavoriteFilled))
        tap(activity, R.id.imageViewFavoriteBorder)
        assertEquals(listOf(image), preferences.favorites)
        assertTrue(visible(activity, R.id.imageViewFavoriteFilled) && !visible(activity, R.id.imageViewFavoriteBorder))
        tap(activity, R.id.imageViewFavoriteFilled)
        // A second tap removes the only entry, leaving an empty list rather than null.
        assertEquals(emptyList<Image>(), preferences.favorites)
        assertTrue(visible(activity, R.id.imageViewFavoriteBorder))
        // Waits out the one-second safe-click window so that the next tap is not swallowed.
        idleFor(1000)
        tap(activity, R.id.imageViewFavoriteBorder)
        // Adds the image back and then leaves, so one favourite is stored when the main screen
        // resumes.
        tap(activity, R.id.imageViewBack)

        // Hands the main activity the result of the ImageActivity it started, as if the user came
        // back from it.
        shadowOf(main.get()).receiveResult(activity.intent, Activity.RESULT_CANCELED, null)
        main.get().findViewById<TabLayout>(R.id.tabLayoutMain).getTabAt(2)!!.select()
        idleFor(100)
        val page = main.get().supportFragmentManager.fragments.first { it is MainFavoritesImageFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewVideoList)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.layoutEmptyList).visibility)
    }

    @Test
    fun thumbUpStoresLikeAndThumbDownOnlyThanks() {
        var activity = openImage()
        // A thumb-down only shows the unliked toast and stores nothing; likes is still null, not
        // an empty list.
        tap(activity, R.id.imageThumbDown)
        assertEquals(activity.getString(R.string.image_unliked), toast())
        assertNull(preferences.likes)
        // Relaunching with the same intent checks that the screen reads its like state afresh from
        // preferences.
        activity = launch(ImageActivity::class.java, activity.intent).get()
        assertTrue(visible(activity, R.id.layoutThumbs) && !visible(activity, R.id.textLiked))
        tap(activity, R.id.imageThumbUp)
        assertEquals(listOf(image), preferences.likes)
        // After a like, the thumbs row hides and the liked label shows in its place.
        assertTrue(!visible(activity, R.id.layoutThumbs) && visible(activity, R.id.textLiked))
        activity = launch(ImageActivity::class.java, activity.intent).get()
        // A fresh launch keeps that state, so it comes from the stored likes and not from the old
        // views.
        assertTrue(!visible(activity, R.id.layoutThumbs) && visible(activity, R.id.textLiked))
    }

    /** Records, for each drawing cache built, whether it was built on the main thread, as views require. */
    @Implements(View::class)
    class DrawingCacheThreads : ShadowView() { // public: Robolectric instantiates it
        /**
         * Filled by every shadowed buildDrawingCache call for the whole run; tests clear it after
         * openImage so only their own taps count.
         */
        companion object { val onMain = mutableListOf<Boolean>() }
        @ForType(View::class) interface Real { @Direct fun buildDrawingCache(autoScale: Boolean) }

        @Implementation
        protected fun buildDrawingCache(autoScale: Boolean) {
            onMain += Looper.myLooper() == Looper.getMainLooper()
            // realView is the View being shadowed, so the real cache is still built after the
            // thread is recorded.
            reflector(Real::class.java, realView).buildDrawingCache(autoScale)
        }
    }

    @Test
    @Config(shadows = [DrawingCacheThreads::class])
    fun shareSavesImageAndOpensChooserWithoutPermissionOnAndroid13() {
        val activity = openImage()
        // Drops caches built while the preview loaded, so the check at the end sees only the share
        // path.
        DrawingCacheThreads.onMain.clear()
        // Robolectric's content resolver answers the first insert with row 1 under the given uri,
        // so this is the uri the app will write to.
        val saved = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val bytes = ByteArrayOutputStream()
        // Registering the stream lets openOutputStream on that uri succeed and captures what the
        // app writes.
        shadowOf(activity.contentResolver).registerOutputStream(saved, bytes)
        tap(activity, R.id.imageViewShare)
        // The saving toast appears at once, before the background save finishes.
        assertEquals(activity.getString(R.string.image_saving), toast())
        val send = sharedIntent(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // On this SDK level the save goes through MediaStore with no storage permission request.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // RELATIVE_PATH places the file under Pictures/Wallpapers in shared storage.
        assertEquals("Pictures/Wallpapers", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The single update clears IS_PENDING, which makes the finished file visible to other
        // apps.
        assertEquals(false, shadowOf(activity.contentResolver).updateStatements.single().contentValues.getAsBoolean(MediaStore.Images.Media.IS_PENDING))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), bytes.toByteArray().copyOf(4))
        // Non-empty proves the share path built at least one cache; all true proves none was built
        // from the background save.
        assertTrue(DrawingCacheThreads.onMain.isNotEmpty() && DrawingCacheThreads.onMain.all { it })
    }

    /** Answers the system's permission request [request] with a denial, as the permission controller does. */
    private fun deny(activity: Activity, request: Intent) = shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
        Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))

    @Test
    fun shareBeforeAndroid13AsksPermissionCountsDenialsThenSendsToSettings() {
        // SDK_INT is a static field shared by every test, so the real value is saved here and put
        // back in finally.
        val sdk = Build.VERSION.SDK_INT
        // Level 32 is just below Android 13's, so the app takes its pre-13 permission path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            val activity = openImage()
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            // Two denials in a row: each tap asks again, and the stored denial count rises by one.
            repeat(2) { denial ->
                tap(activity, R.id.imageViewShare)
                assertArrayEquals(arrayOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions)
                // The permission request is a started activity; replying to it with a denial
                // exercises the app's result handling.
                deny(activity, shadowOf(activity).nextStartedActivity)
                assertEquals(denial + 1, preferences.permissionDeniedCount)
                idleFor(1000)
            }
            // A third tap after two denials shows the explanation dialog instead of requesting
            // again.
            tap(activity, R.id.imageViewShare)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.image_permission_dialog_title),
                dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleFor(10)
            assertEquals(activity.getString(R.string.image_permission_toast), toast())
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals(Uri.parse("package:com.tallelix.horrorscarywallpapers"), settings.data)

            // Grants the permission as if the user had switched it on in settings, and prepares
            // the output stream the save will need.
            shadowOf(app).grantPermissions(permission)
            shadowOf(activity.contentResolver).registerOutputStream(
                Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream())
            shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
            // Coming back from settings with the permission granted resets the denial count to
            // zero and goes on to share.
            assertEquals(0, preferences.permissionDeniedCount)
            assertEquals(Intent.ACTION_SEND, sharedIntent(activity).action)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription (SDK 36), which the
     * SDK 35 android-all lacks, so WallpaperManager cannot even load with it; this shadow records the bitmap instead.
     */
    @Implements(WallpaperManager::class)
    class WallpaperRecorder { // public: Robolectric instantiates it
        /**
         * Static, so the test can read the bitmap and set a failure from outside the shadow
         * instance; reset before each use, since it outlives a test.
         */
        companion object { var set: Bitmap? = null; var failure: IOException? = null }

        @Implementation
        protected fun setBitmap(image: Bitmap?, crop: Rect?, allowBackup: Boolean, which: Int): Int {
            // Throwing the preset failure reaches the app just as a failing WallpaperManager call
            // would.
            failure?.let { throw it }
            set = image
            return 1
        }
    }

    @Test
    @Config(shadows = [WallpaperRecorder::class, DrawingCacheThreads::class])
    fun setAsWallpaperSetsThumbnailWithSuccessOrErrorToast() {
        val activity = openImage()
        // Only caches built by the two wallpaper taps are checked at the end.
        DrawingCacheThreads.onMain.clear()
        val thumbnail = view<View>(activity, R.id.imageViewImageThumbnail)
        WallpaperRecorder.set = null; WallpaperRecorder.failure = null
        tap(activity, R.id.imageViewWallpaper)
        waitFor(stepMs = 10) { toast() != null }
        assertEquals(activity.getString(R.string.image_wallpaper_success), toast())
        // The bitmap has the thumbnail view's size, showing that it was taken from what the view
        // displays.
        assertEquals(thumbnail.width to thumbnail.height, WallpaperRecorder.set!!.width to WallpaperRecorder.set!!.height)

        WallpaperRecorder.failure = IOException("no wallpaper")
        ShadowToast.reset()
        idleFor(1000)
        tap(activity, R.id.imageViewWallpaper)
        waitFor(stepMs = 10) { toast() != null }
        assertEquals(activity.getString(R.string.image_wallpaper_error), toast())
        assertTrue(DrawingCacheThreads.onMain.isNotEmpty() && DrawingCacheThreads.onMain.all { it })
    }

    @Test
    fun flagConfirmOpensEmailChooserNamingImageAndDismissStartsNothing() {
        val activity = openImage()
        // Each call waits out the safe-click window, taps flag and returns the dialog found by its
        // tag.
        fun flagDialog(): FlagImageFragmentDialog {
            idleFor(1000)
            tap(activity, R.id.imageViewFlag)
            idleFor(10)
            return activity.supportFragmentManager.findFragmentByTag("FLAG_IMAGE_FRAGMENT") as FlagImageFragmentDialog
        }
        // Dismiss must start nothing and remove the dialog; agree is then tried on a fresh dialog.
        flagDialog().requireView().findViewById<View>(R.id.buttonDismiss).performClick()
        idleFor(10)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.supportFragmentManager.findFragmentByTag("FLAG_IMAGE_FRAGMENT"))

        flagDialog().requireView().findViewById<View>(R.id.buttonAgree).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.image_flag_email_chooser), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(arrayOf(ImageFragment.FLAG_EMAIL), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.image_flag_email_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(activity.getString(R.string.image_flag_email_content, image.previewUrl), send.getStringExtra(Intent.EXTRA_TEXT))
        // The mailto selector limits the chooser to mail apps, while the SEND intent carries the
        // address, subject and text.
        assertEquals(Uri.parse("mailto:"), send.selector!!.data)
    }
}
