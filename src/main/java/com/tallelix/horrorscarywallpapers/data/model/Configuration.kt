/*
 * Groups five on/off flags, a rate count and an image list that may be null.
 */
package com.tallelix.horrorscarywallpapers.data.model

data class Configuration(
    val isBannerEnabled: Boolean,
    val isSplashInterstitialEnabled: Boolean,
    val isHomeInterstitialEnabled: Boolean,
    val isBackgroundInterstitialEnabled: Boolean,
    val isHomeRateEnabled: Boolean,
    val homeRateCount: Int,
    val imageList: ArrayList<Image>?
)
