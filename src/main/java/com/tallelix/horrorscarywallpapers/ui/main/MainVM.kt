/*
 * Gives the main screen its decisions and content by forwarding each call to an IMainRepository.
 * The calls cover rating and banner prompts, navigation-driven rate and interstitial flags, and
 * the favorites, likes and image lists. They also record an accepted rating and count session
 * navigations.
 */
package com.tallelix.horrorscarywallpapers.ui.main

import androidx.lifecycle.ViewModel
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.data.repository.main.IMainRepository
import com.tallelix.horrorscarywallpapers.data.repository.main.MainRepository

class MainVM(private val repository: IMainRepository = MainRepository()) : ViewModel() {

    fun shouldPromptOpenRate() = repository.shouldPromptOpenRate()

    fun shouldShowHomeBanner() = repository.shouldShowHomeBanner()

    /**
     * These names differ from the repository methods they call: the two navigation flags map to
     * the session rate prompt and the navigation interstitial.
     */
    fun isNavigationsRateEnabled() = repository.shouldPromptSessionNavigationsRate()

    fun isNavigationsAdEnabled() = repository.shouldShowNavigationsInterstitial()

    fun getFavoritesContent(): ArrayList<Image> = repository.getFavoritesContent()

    fun getLikesContent(): ArrayList<Image> = repository.getLikesContent()

    fun getImageContent(): ArrayList<Image> = repository.getImageContent()

    fun onRateAccepted() {
        repository.onRateAccepted()
    }

    fun incrementSessionNavigationCount() {
        repository.incrementSessionNavigationCount()
    }
}
