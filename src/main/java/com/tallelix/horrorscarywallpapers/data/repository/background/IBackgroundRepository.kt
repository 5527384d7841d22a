/*
 * Declares one check: whether the background interstitial should be shown.
 */
package com.tallelix.horrorscarywallpapers.data.repository.background

interface IBackgroundRepository {

    fun shouldShowBackgroundInterstitial(): Boolean

}
