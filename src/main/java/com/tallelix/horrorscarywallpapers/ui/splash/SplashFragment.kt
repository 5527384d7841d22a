/*
 * Runs the splash sequence. It first asks the User Messaging Platform for consent status, then
 * initializes Mobile Ads and requests remote configuration. When the view model reports the data
 * as loaded, it settles the privacy policy and shows an app-open ad or an AppBrain interstitial as
 * a fallback. It then starts MainActivity and finishes the host activity. Shared state connects
 * the steps: appOpenAd is filled by an asynchronous load and read after fixed delays,
 * consentInformation is set before the policy decision reads it, and admobInterstitialAdDelayed
 * allows one retry.
 */
package com.tallelix.horrorscarywallpapers.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.appbrain.InterstitialBuilder
import com.appbrain.InterstitialListener
import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.databinding.FragmentSplashBinding
import com.tallelix.horrorscarywallpapers.ui.main.MainActivity
import com.tallelix.horrorscarywallpapers.ui.policy.PolicyActivity
import com.tallelix.horrorscarywallpapers.ui.policy.dialog.IPolicyFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.policy.dialog.PolicyFragmentDialog
import com.tallelix.horrorscarywallpapers.utilities.customizeSnackbarLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid between onCreateView and onDestroy; reading it while _binding is null throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the host activity rather
     * than to this fragment.
     */
    private lateinit var viewModel: SplashVM
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Holds the preloaded AppBrain builder so that the listener's onAdLoaded can show it.
     */
    var appbrainAdBuilder: InterstitialBuilder? = null
    /**
     * Assigned in connectViewModel before the consent request; onDataLoaded reads it later and
     * depends on that order.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * One-shot flag: lets onPolicyDismissed wait a single extra cycle for the AdMob ad before
     * falling back.
     */
    private var admobInterstitialAdDelayed = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(SplashVM::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun connectViewModel() {
        // Only a true value starts the flow, and consumeDataLoaded is called before the ad and
        // policy steps begin.
        viewModel.isDataLoaded().observe(viewLifecycleOwner) {
            if (it) {
                viewModel.consumeDataLoaded()
                onDataLoaded()
            }
        }
        viewModel.getOnDataError().observe(viewLifecycleOwner) {
            if (it) showError()
        }
        // Both counters are updated each time the splash view is created, before any consent or
        // network work.
        viewModel.incrementAppOpenCount()
        viewModel.resetSessionNavigationCount()
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
        // Every path, whether consent is not required, some other status, or a failed request,
        // ends in getRemoteConfiguration, so data loading waits until consent handling is done.
        consentInformation.requestConsentInfoUpdate(requireActivity(), params, {
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                MobileAds.initialize(requireContext()) {}
                viewModel.getRemoteConfiguration(getString(R.string.app_number))
            } else {
                onConsentInfoRequested()
            }
        }, {
            onConsentInfoRequested()
        })
    }

    private fun onConsentInfoRequested() {
        // The completion callback ignores any form error and continues with ad initialization and
        // configuration loading.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(requireActivity()) {
            MobileAds.initialize(requireContext()) {}
            viewModel.getRemoteConfiguration(getString(R.string.app_number))
        }
    }

    private fun onDataLoaded() {
        if (viewModel.isSplashInterstitialEnabled()) {
            loadAdmobInterstitial()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            // If the policy is already accepted, the flow proceeds. If consent is NOT_REQUIRED,
            // the app's own policy dialog is shown. Otherwise the UMP consent step stands in for
            // acceptance, which is recorded before proceeding.
            if (viewModel.isPolicyAccepted()) {
                onPolicyDismissed()
            } else if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                showPolicy()
            } else {
                viewModel.onPolicyAccepted()
                onPolicyDismissed()
            }
        }
    }

    private fun onPolicyDismissed() {
        // Example with the interstitial enabled: data loaded, then 1000 ms, then 2000 ms here. If
        // appOpenAd is still null, a second 2000 ms pass follows, so about 5000 ms in total,
        // before displayAppbrainInterstitial.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            if (viewModel.isSplashInterstitialEnabled()) {
                if (appOpenAd != null) {
                    displayAdmobInterstitial()
                } else {
                    // Give the AdMob ad one more delay to load before falling back to AppBrain
                    if (admobInterstitialAdDelayed) {
                        admobInterstitialAdDelayed = false
                        onPolicyDismissed()
                    } else {
                        displayAppbrainInterstitial()
                    }
                }
            } else {
                // With the splash interstitial disabled, no ad is loaded or shown.
                loadMainActivity(0)
            }
        }
    }

    private fun showPolicy() {
        val dialog = PolicyFragmentDialog.newInstance()
        dialog.setCallback(object : IPolicyFragmentDialog {
            override fun onPolicyAccepted() {
                viewModel.onPolicyAccepted()
                onPolicyDismissed()
            }

            override fun launchPolicyView() {
                startActivity(Intent(requireActivity(), PolicyActivity::class.java))
            }
        })
        // This runs inside a delayed coroutine, possibly after state was saved;
        // commitAllowingStateLoss avoids the exception that commit would throw in that case.
        parentFragmentManager.beginTransaction().apply {
            add(dialog, "POLICY_FRAGMENT")
            commitAllowingStateLoss()
        }
    }

    private fun showError() {
        // The indefinite Snackbar stays until the user acts; retrying requests the configuration
        // again, which drives the same observers.
        Snackbar.make(binding.layoutParent, R.string.splash_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.splash_try_again) {
                viewModel.getRemoteConfiguration(getString(R.string.app_number))
            }.setActionTextColor(resources.getColor(R.color.yellow)).customizeSnackbarLayout(requireContext()).show()
    }

    /**
     * Finishing the splash activity removes it from the back stack, so Back does not return to it.
     */
    private fun loadMainActivity(delayTime: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayTime)
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * Loading starts right after data arrives and runs during the policy and delay steps; only the
     * callback stores the result.
     */
    private fun loadAdmobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            requireContext(),
            getString(R.string.admob_splash_interstitial_id),
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                }
            },
        )
    }

    private fun displayAdmobInterstitial() {
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dismissal records false and a click records true with updateExitStatus; both ad
                // paths follow this pattern.
                TalleLixApplication.lifecycleListener.updateExitStatus(false)
                // Waits 300 ms after the ad closes before starting MainActivity.
                loadMainActivity(300)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // If the app-open ad cannot be shown, the AppBrain interstitial is tried instead.
                displayAppbrainInterstitial()
            }

            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdClicked() {
                TalleLixApplication.lifecycleListener.updateExitStatus(true)
            }
        }
        appOpenAd?.show(requireActivity())
    }

    private fun displayAppbrainInterstitial() {
        val interstitialListener = object : InterstitialListener {
            override fun onAdLoaded() {
                // The interstitial is shown as soon as its preload completes.
                appbrainAdBuilder?.show(requireActivity())
            }

            override fun onAdFailedToLoad(error: InterstitialListener.InterstitialError?) {
                // If AppBrain also fails, MainActivity starts with no delay, so the splash does
                // not stall.
                loadMainActivity(0)
            }

            override fun onPresented() {
            }

            override fun onClick() {
                TalleLixApplication.lifecycleListener.updateExitStatus(true)
            }

            override fun onDismissed(clicked: Boolean) {
                TalleLixApplication.lifecycleListener.updateExitStatus(false)
                loadMainActivity(300)
            }
        }
        // preload returns the builder, which is stored in the field that onAdLoaded uses to show
        // the ad.
        appbrainAdBuilder = InterstitialBuilder.create().setListener(interstitialListener).preload(requireActivity())
    }
}
