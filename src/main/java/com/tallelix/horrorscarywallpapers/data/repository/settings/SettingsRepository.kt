/*
 * Serves the settings screen from DataPreferences. Unlike the main screen checks, the rating
 * prompt here looks only at whether the rate was accepted, not at the configuration or any count.
 */
package com.tallelix.horrorscarywallpapers.data.repository.settings

import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences

import java.util.ArrayList

class SettingsRepository(private val dataPreferences: DataPreferences = DataPreferences.getInstance(TalleLixApplication.context)): ISettingsRepository {

    override fun shouldPromptSettingsRate(): Boolean {
        return !dataPreferences.isRateAccepted
    }

    override fun shouldShowSettingsBanner(): Boolean {
        val configuration = dataPreferences.configuration
        return configuration?.isBannerEnabled ?: false
    }

    override fun onRateAccepted() {
        dataPreferences.setRateAccepted()
    }

    override fun clearFavorites() {
        // Clearing stores an empty list in place of the old one.
        dataPreferences.updateFavorites(ArrayList())
    }

    override fun clearLikes() {
        dataPreferences.updateLikes(ArrayList())
    }

}
