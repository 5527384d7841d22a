/*
 * Declares what the main screen needs: rating prompt and ad decisions, the image, favorite and
 * liked lists to show, and the counters and flags those decisions read.
 */
package com.tallelix.horrorscarywallpapers.data.repository.main

import com.tallelix.horrorscarywallpapers.data.model.Image

interface IMainRepository {

    fun shouldPromptOpenRate(): Boolean

    fun shouldPromptSessionNavigationsRate(): Boolean

    fun shouldShowNavigationsInterstitial(): Boolean

    fun shouldShowHomeBanner(): Boolean

    fun getImageContent(): ArrayList<Image>

    fun getFavoritesContent(): ArrayList<Image>

    fun getLikesContent(): ArrayList<Image>

    fun onRateAccepted()

    fun incrementSessionNavigationCount()

}
