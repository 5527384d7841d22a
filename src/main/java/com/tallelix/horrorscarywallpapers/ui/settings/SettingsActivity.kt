package com.tallelix.horrorscarywallpapers.ui.settings

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.appbrain.AppBrainBanner
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.databinding.ActivitySettingsBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Hosts the settings screen and, when the repository allows it, an AdMob banner that is replaced
 * by an AppBrain banner if loading fails.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var viewModel: SettingsVM

    private var _binding: ActivitySettingsBinding? = null
    /**
     * Throws if used before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    // Destroyed with the activity, so a late load result no longer reaches the cleared binding.
    private var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySettingsBinding.inflate(layoutInflater)
        // Scoped to this activity, so SettingsFragment gets the same instance through
        // requireActivity().
        viewModel = ViewModelProvider(this).get(SettingsVM::class.java)
        setContentView(binding.root)
        // Runs before the first layout pass, so the container width is still 0 and bannerSize
        // falls back to the screen width.
        initSettingsBanner()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
        _binding = null
    }

    private fun initSettingsBanner() {
        // Determine whether the banner should be shown at all
        if (viewModel.shouldShowSettingsBanner()) {
            showSettingsBannerAdmob()
        } else {
            binding.layoutBanner.visibility = View.GONE
        }
    }

    private fun showSettingsBannerAdmob() {
        // Create the banner view
        val adView = AdView(this)
        this.adView = adView
        // Set the banner size
        adView.adSize = bannerSize
        // Set the ad unit ID
        adView.adUnitId = getString(R.string.admob_home_banner_id)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Admob banner has been loaded and shown to the user
            }

            // Clearing the container drops the failed AdView so only the AppBrain banner occupies
            // it; the container stays VISIBLE.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Remove any previous view from the layout
                binding.layoutBanner.removeAllViews()
                // Show AppBrain banner
                showSettingsBannerAppbrain()
            }

            override fun onAdOpened() {
                // Banner view was opened, potentially covering the user interface
            }

            override fun onAdClicked() {
                // Called when a click is recorded for an ad
            }

            override fun onAdClosed() {
                // Called when the user is about to return to the application after clicking on an ad
            }
        }

        // Add the banner to its container and make it visible
        binding.layoutBanner.addView(adView)
        binding.layoutBanner.visibility = View.VISIBLE

        // Start loading the ad in the background
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * This appends, so the caller must empty the container first.
     */
    private fun showSettingsBannerAppbrain() {
        val banner = AppBrainBanner(this)
        binding.layoutBanner.addView(banner)
    }

    /**
     * Banner size according to current orientation
     */
    private val bannerSize: AdSize
        get() {
            // Determine the width to use for the ad: the container's, or the screen's if not measured yet
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = binding.layoutBanner.width.toFloat()

            // The container has no width until it is measured.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Converts pixels to dp, truncating: 1080 px at density 2.625 gives 411 dp.
            val adWidth = (adWidthPixels / density).toInt()

            // The SDK picks the banner height for this width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

}
