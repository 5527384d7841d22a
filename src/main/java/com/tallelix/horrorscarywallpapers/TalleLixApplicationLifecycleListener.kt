/*
 * Shows a full-screen ad when the app returns from the background. A process ON_STOP sets a flag
 * unless an ad click is marked as leaving the app. On the next ON_START, if the repository also
 * allows it, the flag is cleared and an AdMob app-open ad is loaded. That ad is shown on the
 * attached activity. A load failure, a show failure or a missing activity falls through to an
 * AppBrain interstitial. Ad clicks set the exit flag and dismissals clear it, so leaving for an ad
 * and coming back does not count as a return.
 */
package com.tallelix.horrorscarywallpapers

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.appbrain.InterstitialBuilder
import com.appbrain.InterstitialListener
import com.tallelix.horrorscarywallpapers.data.repository.background.BackgroundRepository
import com.tallelix.horrorscarywallpapers.data.repository.background.IBackgroundRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class TalleLixApplicationLifecycleListener(val context: Context) : LifecycleObserver {

    private val repository: IBackgroundRepository = BackgroundRepository()
    /**
     * Set on ON_STOP and consumed on ON_START only when the repository check passes; otherwise it
     * stays true for the next start.
     */
    private var isComingFromBackground: Boolean = false
    /**
     * True while a click on an ad has sent the user out of the app, so that stop is not treated as
     * going to the background.
     */
    private var isAppOnExit: Boolean = false
    /**
     * Kept in a field so the load callback can call show on the same builder; each fallback
     * replaces it.
     */
    private var interstitialAppbrainBuilder: InterstitialBuilder? = null
    /**
     * Needed to show the AdMob ad; when it is null at show time, the AppBrain fallback is used
     * instead. Set through attachActivity.
     */
    var activity: Activity? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppToForeground() {
        if (repository.shouldShowBackgroundInterstitial() && isComingFromBackground) {
            isComingFromBackground = false
            loadAdmobInterstitialAd()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppToBackground() {
        if (!isAppOnExit) {
            isComingFromBackground = true
        }
    }

    fun attachActivity(attachedActivity: Activity) {
        this.activity = attachedActivity
    }

    fun updateExitStatus(exitStatus: Boolean) {
        isAppOnExit = exitStatus
    }

    private fun loadAdmobInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(context, context.getString(R.string.admob_background_interstitial_id), adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                showAdmobInterstitialAd(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                showAppbrainInterstitialAd()
            }
        })
    }

    private fun showAdmobInterstitialAd(ad: AppOpenAd) {
        activity?.let { activity ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    updateExitStatus(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showAppbrainInterstitialAd()
                }

                override fun onAdDismissedFullScreenContent() {
                    updateExitStatus(false)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            ad.show(activity)
        } ?: run {
            showAppbrainInterstitialAd()
        }
    }

    private fun showAppbrainInterstitialAd() {
        interstitialAppbrainBuilder = InterstitialBuilder.create().setListener(object : InterstitialListener {
            override fun onAdLoaded() {
                interstitialAppbrainBuilder?.show(context)
            }

            override fun onAdFailedToLoad(error: InterstitialListener.InterstitialError?) {
                // interstitial failed to load
            }

            override fun onPresented() {
                // show interstitial success
            }

            override fun onClick() {
                updateExitStatus(true)
            }

            override fun onDismissed(clicked: Boolean) {
                updateExitStatus(false)
            }
        }).preload(context)
    }
}
