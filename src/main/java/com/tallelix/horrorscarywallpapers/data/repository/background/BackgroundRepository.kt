/*
 * Answers whether the background interstitial should show, using the configuration held by
 * DataPreferences.
 */
package com.tallelix.horrorscarywallpapers.data.repository.background

import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences

class BackgroundRepository(
    private val dataPreferences: DataPreferences = DataPreferences.getInstance(TalleLixApplication.context)
) : IBackgroundRepository {

    /**
     * When no configuration is stored, the result is false rather than null.
     */
    override fun shouldShowBackgroundInterstitial() =
        dataPreferences.configuration?.isBackgroundInterstitialEnabled ?: false
}
