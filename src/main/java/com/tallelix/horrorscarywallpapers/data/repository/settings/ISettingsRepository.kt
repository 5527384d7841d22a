/*
 * Declares what the settings screen reads and changes: rating, banner, and clearing the stored
 * lists.
 */
package com.tallelix.horrorscarywallpapers.data.repository.settings

interface ISettingsRepository {

    fun shouldPromptSettingsRate(): Boolean

    fun shouldShowSettingsBanner(): Boolean

    fun onRateAccepted()

    fun clearFavorites()

    fun clearLikes()

}
