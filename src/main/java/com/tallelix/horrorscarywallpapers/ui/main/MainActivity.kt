/*
 * Runs the main screen: a three-tab image pager, a settings button, a bottom banner ad, and
 * interstitial and rating prompts gated by MainVM checks. onCreate inflates the binding and gets
 * the view model before the init steps, because every step reads one or both. Tapping an image
 * opens ImageActivity with the image as JSON, and each return from it counts a navigation and then
 * shows either the rate dialog or an interstitial, with rating taking priority. Interstitials use
 * a preloaded AdMob ad when one is held, else AppBrain, and banners switch from AdMob to AppBrain
 * when AdMob fails to load.
 */
package com.tallelix.horrorscarywallpapers.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appbrain.AppBrainBanner
import com.appbrain.BannerListener
import com.appbrain.InterstitialBuilder
import com.appbrain.InterstitialListener
import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.ActivityMainBinding
import com.tallelix.horrorscarywallpapers.ui.image.ImageActivity
import com.tallelix.horrorscarywallpapers.ui.rate.IRateFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.rate.RateFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.settings.SettingsActivity
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), IMainPagerCallback {

    /**
     * Holds the view binding only between inflation in onCreate and onDestroy; the binding getter
     * throws outside that window, so only use it while the activity is alive.
     */
    private var _binding: ActivityMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by a successful load and cleared after dismissal or a failed show; the result
     * launcher treats null as "use AppBrain instead".
     */
    private var admobInterstitialAd: InterstitialAd? = null
    // Destroyed with the activity, so a late load result no longer reaches the cleared binding.
    private var adView: AdView? = null
    /**
     * Kept as a field so the listener's onAdLoaded can show the same builder that was preloaded.
     */
    var appbrainAdBuilder: InterstitialBuilder? = null

    private lateinit var viewModel: MainVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        // Obtained before the init calls below, since they all query it to decide what to show.
        viewModel = ViewModelProvider(this)[MainVM::class.java]
        setContentView(binding.root)
        TalleLixApplication.lifecycleListener.attachActivity(this)
        // Waits one second, then requests permission if OneSignal is initialized and permission is
        // missing, or stops if permission is already granted; otherwise it waits one more second
        // and checks once more. For example, if initialization ends at 1.5 s, the request happens
        // on the second check at 2 s.
        CoroutineScope(Dispatchers.IO).launch {
            // Ask for notification permission once OneSignal is ready, retrying once after a short wait
            delay(1000)
            if (OneSignal.isInitialized && !OneSignal.Notifications.permission) {
                OneSignal.Notifications.requestPermission(true)
            } else if (OneSignal.Notifications.permission) {
                return@launch
            } else {
                delay(1000)
                if (OneSignal.isInitialized && !OneSignal.Notifications.permission) {
                    OneSignal.Notifications.requestPermission(true)
                }
            }
        }
        // Banner, interstitial preload and open-rate prompt each decide from the view model
        // whether to do anything at all.
        initMainViewPager()
        initMainButtons()
        initMainBanner()
        initMainInterstitial()
        initHomeRate()
    }

    override fun onDestroy() {
        // The banner is destroyed before super and before the binding is cleared, while its parent
        // layout is still reachable.
        adView?.destroy()
        super.onDestroy()
        _binding = null
    }

    override fun onImageClicked(imageItem: Image) {
        val intent = Intent(this, ImageActivity::class.java)
        // The image goes through Gson as a string extra under "imageItem", so the receiving screen
        // has to parse the same key back into an Image.
        intent.putExtra("imageItem", Gson().toJson(imageItem))
        activityResultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires. The result itself is ignored: every return
     * from ImageActivity counts as one navigation.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.incrementSessionNavigationCount()
            // Rating wins over ads: an interstitial is considered only when the rate prompt is not
            // due. The 500 ms delay lets the returning screen settle before the dialog is added.
            if (viewModel.isNavigationsRateEnabled()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    showHomeRateDialog()
                }
            } else if (viewModel.isNavigationsAdEnabled()) {
                // Falls back to AppBrain whenever no AdMob ad is held, whether it is still
                // loading, failed, or was already used.
                if (admobInterstitialAd != null) {
                    displayAdmobInterstitial()
                } else {
                    displayAppbrainInterstitial()
                }
            }
        }

    private fun initMainViewPager() {
        val mainImagePagerAdapter = MainImagePagerAdapter(this)
        binding.viewPagerMain.adapter = mainImagePagerAdapter
        // Position 0 and any position above 2 take the else branch, so the first tab is the recent
        // list, then featured, then favourites.
        TabLayoutMediator(binding.tabLayoutMain, binding.viewPagerMain) { tab, position ->
            when (position) {
                1 -> {
                    tab.icon =
                        ContextCompat.getDrawable(
                            this@MainActivity,
                            R.drawable.baseline_featured
                        )
                    tab.text = getString(R.string.main_page_featured_title)
                }

                2 -> {
                    tab.icon =
                        ContextCompat.getDrawable(
                            this@MainActivity,
                            R.drawable.twotone_favorite_border_24
                        )
                    tab.text = getString(R.string.main_page_favourites_title)
                }

                else -> {
                    tab.icon =
                        ContextCompat.getDrawable(
                            this@MainActivity,
                            R.drawable.baseline_recent
                        )
                    tab.text = getString(R.string.main_page_recent_title)
                }

            }
        }.attach()
    }

    private fun initMainButtons() {
        binding.imageViewSettings.setSafeClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initMainBanner() {
        // When no banner is wanted, the container is hidden so it takes no space.
        if (viewModel.shouldShowHomeBanner()) {
            showHomeBannerAdmob()
        } else {
            binding.layoutBanner.visibility = View.GONE
        }
    }

    private fun initMainInterstitial() {
        // The AdMob interstitial is only preloaded when navigation ads are on; otherwise the field
        // stays null and no interstitial is loaded here.
        if (viewModel.isNavigationsAdEnabled()) {
            loadAdmobInterstitial()
        }
    }

    /**
     * The load is asynchronous: the field is filled only when onAdLoaded arrives, so a navigation
     * that returns before that gets the AppBrain path. A failed load is not retried here.
     */
    private fun loadAdmobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_home_interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    admobInterstitialAd = interstitialAd
                }
            })
    }

    private fun initHomeRate() {
        // Prompt on open is delayed one second after creation.
        if (viewModel.shouldPromptOpenRate()) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                showHomeRateDialog()
            }
        }
    }

    private fun showHomeRateDialog() {
        val rateDialog =
            RateFragmentDialog.newInstance()
        // Only acceptance is handled; declining leaves state to the dialog and view model.
        rateDialog.setCallback(object : IRateFragmentDialog {
            override fun onRateAccepted() {
                // Tries the in-app review first. Completion of the launched flow always records
                // acceptance, because its result does not tell whether a review was left; only a
                // failed request sends the user to the store page.
                val reviewManager = ReviewManagerFactory.create(this@MainActivity)
                val request = reviewManager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = reviewManager.launchReviewFlow(this@MainActivity, reviewInfo)
                        flow.addOnCompleteListener { _ ->
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            viewModel.onRateAccepted()
                        }
                    } else {
                        // There was some problem, fall back to the Play Store page.
                        launchRateView()
                    }
                }
            }
        })
        val ft = supportFragmentManager.beginTransaction()
        ft.add(rateDialog, "RATE_FRAGMENT")
        // Allowing state loss keeps the commit from throwing when the delayed launch runs after
        // state is saved, at the cost of the dialog not being restored.
        ft.commitAllowingStateLoss()
    }

    private fun launchRateView() {
        try {
            //Launches Google Play Store
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            // Reached only if startActivity did not throw, so acceptance is recorded only when a
            // store app actually opened.
            viewModel.onRateAccepted()
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // With no handler for the market scheme, nothing opens and acceptance is not recorded.
            activityNotFoundException.printStackTrace()
        }
    }

    private fun showHomeBannerAdmob() {
        val adView = AdView(this)
        this.adView = adView
        // Computed from the container width, which is 0 before layout, hence the screen-width
        // fallback in getBannerSize.
        adView.setAdSize(getBannerSize())
        adView.adUnitId = getString(R.string.admob_home_banner_id)
        adView.adListener = object : AdListener() {

            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                //show appbrain
                binding.layoutBanner.removeAllViews()
                showHomeBannerAppbrain()
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
                TalleLixApplication.lifecycleListener.updateExitStatus(true)
            }

            override fun onAdClosed() {
                TalleLixApplication.lifecycleListener.updateExitStatus(false)
            }
        }
        binding.layoutBanner.addView(adView)
        binding.layoutBanner.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun showHomeBannerAppbrain() {
        val banner = AppBrainBanner(this)
        banner.setBannerListener(object : BannerListener {
            override fun onAdRequestDone(success: Boolean) {
            }

            override fun onClick() {
                TalleLixApplication.lifecycleListener.updateExitStatus(true)
            }
        })
        binding.layoutBanner.addView(banner)
    }

    /**
     * Converts the available width from pixels to density-independent units for an anchored
     * adaptive banner. Example: container not laid out yet, screen 1080 px wide at density 2.625,
     * giving 1080 / 2.625 = 411 dp.
     */
    private fun getBannerSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.layoutBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@MainActivity, adWidth)
    }

    private fun displayAdmobInterstitial() {
        // The callback must be set before show so dismissal and failure are caught. If the field
        // is null, both safe calls do nothing.
        admobInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    TalleLixApplication.lifecycleListener.updateExitStatus(false)
                    // Cleared and reloaded on dismissal so the next navigation has a fresh ad
                    // ready.
                    admobInterstitialAd = null
                    //reload again
                    loadAdmobInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    admobInterstitialAd = null
                    loadAdmobInterstitial()
                    // A failed show reloads AdMob for later and shows AppBrain now, so this
                    // navigation still gets one interstitial attempt.
                    displayAppbrainInterstitial()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }

                override fun onAdClicked() {
                    TalleLixApplication.lifecycleListener.updateExitStatus(true)
                    super.onAdClicked()
                }
            }
        admobInterstitialAd?.show(this)
    }

    private fun displayAppbrainInterstitial() {
        // Every call builds and preloads a new builder, and the ad is shown from onAdLoaded, so it
        // appears only once loading finishes; a load failure shows nothing.
        appbrainAdBuilder =
            InterstitialBuilder.create().setListener(object : InterstitialListener {
                override fun onAdLoaded() {
                    appbrainAdBuilder?.show(this@MainActivity)
                }

                override fun onAdFailedToLoad(error: InterstitialListener.InterstitialError) {
                }

                override fun onPresented() {}

                override fun onDismissed(clicked: Boolean) {
                    TalleLixApplication.lifecycleListener.updateExitStatus(false)
                }

                override fun onClick() {
                    TalleLixApplication.lifecycleListener.updateExitStatus(true)
                }
            }).preload(this)

    }

}
