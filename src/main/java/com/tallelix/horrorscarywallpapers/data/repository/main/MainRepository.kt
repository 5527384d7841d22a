/*
 * Answers main screen questions from the stored remote configuration and the counters in
 * DataPreferences. Each check reads the configuration afresh. A missing configuration turns every
 * flag to false and the image list to empty.
 */
package com.tallelix.horrorscarywallpapers.data.repository.main

import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences
import com.tallelix.horrorscarywallpapers.data.model.Image

class MainRepository(private val dataPreferences: DataPreferences = DataPreferences.getInstance(TalleLixApplication.context)): IMainRepository {

    override fun shouldPromptOpenRate(): Boolean {
        val configuration = dataPreferences.configuration
        // Elvis binds tighter than && and >=, so the open count is compared with homeRateCount.
        // With homeRateCount 3, the prompt is due from the third open on, until the rate is
        // accepted.
        return !dataPreferences.isRateAccepted
                && configuration?.isHomeRateEnabled ?: false
                && dataPreferences.appOpenCount >= configuration?.homeRateCount ?: Int.MAX_VALUE
    }

    override fun shouldPromptSessionNavigationsRate(): Boolean {
        val configuration = dataPreferences.configuration
        // Due when the session count is a multiple of homeRateCount: with 3, counts 0, 3 and 6
        // qualify. A missing configuration stops at the enabled check before the modulo runs.
        return !dataPreferences.isRateAccepted
                && configuration?.isHomeRateEnabled ?: false
                && dataPreferences.sessionNavigationCount % (configuration?.homeRateCount ?: Int.MAX_VALUE) == 0
    }

    override fun shouldShowNavigationsInterstitial(): Boolean {
        val configuration = dataPreferences.configuration
        return configuration?.isHomeInterstitialEnabled ?: false
    }

    override fun shouldShowHomeBanner(): Boolean {
        val configuration = dataPreferences.configuration
        return configuration?.isBannerEnabled ?: false
    }

    override fun getImageContent(): ArrayList<Image> {
        val configuration = dataPreferences.configuration
        return configuration?.imageList ?: ArrayList()
    }

    override fun getFavoritesContent(): ArrayList<Image> {
        return dataPreferences.favorites ?: ArrayList()
    }

    override fun getLikesContent(): ArrayList<Image> {
        return dataPreferences.likes ?: ArrayList()
    }

    override fun onRateAccepted() {
        dataPreferences.setRateAccepted()
    }

    override fun incrementSessionNavigationCount() {
        dataPreferences.incrementSessionNavigationCount()
    }

}
