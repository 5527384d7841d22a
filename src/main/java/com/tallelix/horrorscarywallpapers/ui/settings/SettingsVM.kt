/*
 * Exposes the settings screen's queries and actions by passing each call straight to a settings
 * repository, keeping no state of its own.
 */
package com.tallelix.horrorscarywallpapers.ui.settings

import androidx.lifecycle.ViewModel
import com.tallelix.horrorscarywallpapers.data.repository.settings.ISettingsRepository
import com.tallelix.horrorscarywallpapers.data.repository.settings.SettingsRepository

/**
 * Because the only parameter has a default, Kotlin also emits a no-argument constructor, which the
 * default ViewModelProvider factory used by the screens relies on.
 */
class SettingsVM(private val repository: ISettingsRepository = SettingsRepository()) : ViewModel() {

    fun shouldPromptSettingsRate(): Boolean = repository.shouldPromptSettingsRate()

    fun onRateAccepted() = repository.onRateAccepted()

    fun clearFavorites() = repository.clearFavorites()

    fun clearLikes() = repository.clearLikes()

    fun shouldShowSettingsBanner(): Boolean = repository.shouldShowSettingsBanner()

}
