/*
 * Gives the image screen its operations by forwarding every call unchanged to an IImageRepository.
 * The calls cover a permission-denial counter, favorites membership and likes.
 */
package com.tallelix.horrorscarywallpapers.ui.image

import androidx.lifecycle.ViewModel
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.data.repository.image.IImageRepository
import com.tallelix.horrorscarywallpapers.data.repository.image.ImageRepository

/**
 * The default repository lets the class be built without arguments; passing another
 * IImageRepository replaces it.
 */
class ImageVM(private val repository: IImageRepository = ImageRepository()) : ViewModel() {
    fun incrementPermissionDeniedCount() {
        repository.incrementPermissionDeniedCount()
    }

    fun resetPermissionDeniedCount() {
        repository.resetPermissionDeniedCount()
    }

    fun shouldRequestPermissionInSettings(): Boolean {
        return repository.shouldRequestPermissionInSettings()
    }

    fun isImageFavorite(image: Image): Boolean {
        return repository.isImageFavorite(image)
    }

    fun addImageToFavorites(image: Image) {
        repository.addImageToFavorites(image)
    }

    fun removeImageFromFavorites(image: Image) {
        repository.removeImageFromFavorites(image)
    }

    fun isImageLiked(image: Image): Boolean {
        return repository.isImageLiked(image)
    }

    /**
     * Likes can only be added here; unlike favorites, this class has no call to remove one.
     */
    fun addImageToLikes(image: Image) {
        repository.addImageToLikes(image)
    }
}
