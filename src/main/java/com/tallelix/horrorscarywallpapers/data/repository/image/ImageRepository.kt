/*
 * Keeps the favorites list, the likes list and the permission denial count in DataPreferences.
 * Each change reads the whole stored list, edits it in memory and writes it back. Images are
 * matched by url alone, and a missing stored list is treated as empty.
 */
package com.tallelix.horrorscarywallpapers.data.repository.image

import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences
import com.tallelix.horrorscarywallpapers.data.model.Image

/**
 * The default argument takes the shared DataPreferences from getInstance; another instance can be
 * passed in instead.
 */
class ImageRepository(private val dataPreferences: DataPreferences = DataPreferences.getInstance(TalleLixApplication.context)): IImageRepository {

    override fun incrementPermissionDeniedCount() {
        dataPreferences.incrementPermissionDeniedCount()
    }

    override fun resetPermissionDeniedCount() {
        dataPreferences.resetPermissionDeniedCount()
    }

    override fun shouldRequestPermissionInSettings(): Boolean {
        // True from the second recorded denial on, until the count is reset: counts 0 and 1 give
        // false, and 2 or more give true.
        return dataPreferences.permissionDeniedCount >= 2
    }

    override fun isImageFavorite(image: Image): Boolean {
        val favorites = dataPreferences.favorites ?: ArrayList()
        val found = favorites.any {
            it.url == image.url
        }
        return found
    }

    override fun addImageToFavorites(image: Image) {
        val favorites = dataPreferences.favorites ?: ArrayList()
        // Appends without checking the url, then writes the whole list back.
        favorites.add(image)
        dataPreferences.updateFavorites(favorites)
    }

    override fun removeImageFromFavorites(image: Image) {
        val favorites = dataPreferences.favorites ?: ArrayList()
        // A list without the image, empty or not, is left as it is and not written back.
        when(favorites.isNotEmpty()) {
            true -> {
                var indexToRemove = -1
                // The loop runs to the end, so with matches at indexes 0 and 2 only index 2 is
                // removed.
                for(index in 0 until favorites.size) {
                    if(favorites[index].url == image.url) {
                        indexToRemove = index
                    }
                }
                if (indexToRemove >= 0) {
                    favorites.removeAt(indexToRemove)
                    dataPreferences.updateFavorites(favorites)
                }
            }
            false -> {}
        }
    }

    override fun isImageLiked(image: Image): Boolean {
        val likes = dataPreferences.likes ?: ArrayList()
        val found = likes.any {
            it.url == image.url
        }
        return found
    }

    override fun addImageToLikes(image: Image) {
        val likes = dataPreferences.likes ?: ArrayList()
        likes.add(image)
        dataPreferences.updateLikes(likes)
    }

}
